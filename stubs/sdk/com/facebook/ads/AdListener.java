// Stand-in for Meta Audience Network's AdListener (not served).
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, String errorMessage);
}
