// Stand-in for the ads SDK's helpers: a() is a not-null check, c() logs an error.
package e.w;

import android.util.Log;

public final class y {

    public static void a(Object value, Object message) {
        if (value == null) {
            throw new NullPointerException(String.valueOf(message));
        }
    }

    public static void c(String message, Throwable error) {
        Log.e("Ads", message, error);
    }
}
