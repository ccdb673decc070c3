/*
 * Passes the throwable to Log.w as well, so its stack trace follows the message.
 */
package util;

import android.util.Log;

// Logs a throwable as a warning under tag, the prefix followed by the throwable.
public final class ErrorLog {
    private ErrorLog() {}

    public static void log(String prefix, String tag, Throwable throwable) {
        Log.w(tag, prefix + throwable, throwable);
    }
}
