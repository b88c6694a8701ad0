/*
 * A click handler whose mode picks the action. For mode 3 it builds an ACTION_VIEW intent for the
 * file at path with an image MIME type, grants read access to the URI and starts it. It only logs
 * when no activity can handle the intent, and other modes do nothing.
 */
package widgets;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import java.io.File;

/**
 * The action of the "downloaded" snackbar; mode 3 (Show) opens the downloaded image in a viewer.
 */
public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    public final Activity activity;
    public final String path;

    public ActionClickListener(int mode, Activity activity, String path) {
        this.mode = mode;
        this.activity = activity;
        this.path = path;
    }

    @Override
    public void onClick(View view) {
        switch (mode) {
            case 3:
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW)
                            .setDataAndType(Uri.fromFile(new File(path)), "image/*")
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION));
                } catch (ActivityNotFoundException e) {
                    // Without a viewer the click only logs the stack trace, and the user gets no
                    // message.
                    e.printStackTrace();
                }
                break;
            default:
                break;
        }
    }
}
