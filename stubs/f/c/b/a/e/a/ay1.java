// Stand-in for the ads SDK's initializer: records the app id it was initialised with; nothing is sent anywhere.
package f.c.b.a.e.a;

import android.content.Context;

public class ay1 {
    private static final ay1 instance = new ay1();

    public String appId;

    public static ay1 a() {
        return instance;
    }

    public void a(Context context, String appId, Object unused) {
        this.appId = appId;
    }
}
