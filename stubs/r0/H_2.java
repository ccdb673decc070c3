// Stand-in for Media3's Util: V posts or runs on a handler, b the empty byte array, g0 microseconds to ms.
package r0;

import android.os.Handler;
import android.os.Looper;

public final class H_2 {
    public static final byte[] b = new byte[0];

    private H_2() {
    }

    /** Runs at once on the handler's own thread, else posts; false when its thread has ended. */
    public static boolean V(Handler handler, Runnable runnable) {
        Looper looper = handler.getLooper();
        if (!looper.getThread().isAlive()) {
            return false;
        }
        if (looper == Looper.myLooper()) {
            runnable.run();
            return true;
        }
        return handler.post(runnable);
    }

    /** Microseconds to milliseconds; the unset and end-of-source markers pass unchanged. */
    public static long g0(long timeUs) {
        return timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE ? timeUs : timeUs / 1000;
    }
}
