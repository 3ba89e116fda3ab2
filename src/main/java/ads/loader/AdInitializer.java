package ads.loader;

import android.content.Context;

import f.c.b.a.e.a.ay1;

public class AdInitializer {

    /**
     * Initializes the ads SDK with the given application code.
     */
    public static void initialize(Context context, String applicationCode) {
        // The third argument is always passed as null here.
        ay1.a().a(context, applicationCode, null);
    }
}
