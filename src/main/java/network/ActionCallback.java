package network;

import android.content.Context;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The app's single Volley request queue.
 */
public class ActionCallback {
    public static ActionCallback instance;
    public RequestQueue callback;
    private final Context context;

    private ActionCallback(Context context) {
        Context app = context.getApplicationContext();
        this.context = app != null ? app : context;
    }

    public static synchronized ActionCallback getInstance(Context context) {
        if (instance == null) {
            instance = new ActionCallback(context);
        }
        return instance;
    }

    public static ActionCallback getQueue(Context context) {
        return getInstance(context);
    }

    public RequestQueue getRequestQueue() {
        if (callback == null) {
            callback = Volley.newRequestQueue(context);
        }
        return callback;
    }

    public <T> void addRequest(Request<T> request) {
        getRequestQueue().add(request);
    }

    public <T> void addToRequestQueue(Request<T> request) {
        addRequest(request);
    }

    public <T> void enqueue(Request<T> request) {
        addRequest(request);
    }
}
