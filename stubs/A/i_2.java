// Stand-in for Kotlin-generated helpers: string concatenation and warning logs.
package A;

import android.util.Log;

public final class i_2 {
    public static String q(String a, String b, String c) {
        return a + b + c;
    }

    public static void A(String prefix, String tag, Throwable error) {
        Log.w(tag, prefix + error, error);
    }
}
