/*
 * Wraps one by1 built from the given context and exposes start(), which forwards to that object's
 * b() method.
 */
package ads.loader;

import android.content.Context;

import e.w.y;

import f.c.b.a.e.a.by1;

public final class AdManager {

    public final by1 sdkAdManager;

    public AdManager(Context context) {
        this.sdkAdManager = new by1(context);
        y.a((Object) context, (Object) "Context cannot be null");
    }

    public final void start() {
        this.sdkAdManager.b();
    }
}
