package ads.loader;

import android.content.Context;
import android.os.RemoteException;

import e.w.y;

import f.c.b.a.e.a.dv1;
import f.c.b.a.e.a.dw1;
import f.c.b.a.e.a.wx1;

/**
 * Sends ad requests to the ad service.
 */
public class AdLoader {
    public final Context context;
    public final dw1 adService;

    public AdLoader(Context context, dw1 adService) {
        this.context = context;
        this.adService = adService;
    }

    /**
     * Loads an ad for the given request; a failed remote call is logged.
     */
    public void loadAd(AdRequest adRequest) {
        wx1 request = adRequest.request;
        try {
            // A RemoteException is logged and swallowed, so loadAd returns normally and the caller
            // gets no failure signal.
            adService.b(dv1.a(context, request));
        } catch (RemoteException ex) {
            y.c("Failed to load ad.", ex);
        }
    }
}
