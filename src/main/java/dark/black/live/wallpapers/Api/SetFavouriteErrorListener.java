package dark.black.live.wallpapers.Api;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Receives Volley errors for the favourite request; it reports nothing to any callback.
 */
public final class SetFavouriteErrorListener implements Response.ErrorListener {
    @Override
    public void onErrorResponse(VolleyError error) {
        error.getMessage();
    }
}
