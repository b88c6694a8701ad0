/*
 * The constructor's tag only prefixes the message text. Info lines are written only when
 * "PlayCore" is loggable at INFO level; warnings and errors are always written.
 */
package appupdate;

import android.util.Log;

import java.util.Locale;

/** Logs Play Core messages under the "PlayCore" tag, prefixed with the component name. */
public final class PlayLogger {
    public final String tag;

    public PlayLogger(String tag) {
        this.tag = tag;
    }

    public void info(String format, Object... args) {
        if (Log.isLoggable("PlayCore", Log.INFO)) {
            Log.i("PlayCore", message(format, args));
        }
    }

    public void warn(String format, Object... args) {
        Log.w("PlayCore", message(format, args));
    }

    public void error(String format, Object... args) {
        Log.e("PlayCore", message(format, args));
    }

    public void error(Throwable error, String format, Object... args) {
        Log.e("PlayCore", message(format, args), error);
    }

    private String message(String format, Object... args) {
        // With no arguments, the format is used as is and no % is parsed. For example,
        // "onError(%d)" with -9 under tag "AppUpdateService" gives "AppUpdateService :
        // onError(-9)".
        return tag + " : " + (args.length == 0 ? format : String.format(Locale.US, format, args));
    }
}
