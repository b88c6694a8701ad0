package network;

import org.json.JSONException;

/**
 * Result of an API call: the parsed model on success, the error text on failure.
 */
public interface ApiCallback {
    /**
     * May throw JSONException when the response model cannot be read.
     */
    void onSuccess(Object response) throws JSONException;

    void onError(String message);
}
