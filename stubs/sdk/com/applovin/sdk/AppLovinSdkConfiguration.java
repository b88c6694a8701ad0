// Stand-in for the AppLovin SDK's AppLovinSdkConfiguration (not served).
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {
}
