// Stand-in for the ads SDK's ad request parcel: holds the request that is sent to the ad service.
package f.c.b.a.e.a;

import android.content.Context;

public class dv1 {
    public final wx1 request;

    private dv1(wx1 request) {
        this.request = request;
    }

    public static dv1 a(Context context, wx1 request) {
        return new dv1(request);
    }
}
