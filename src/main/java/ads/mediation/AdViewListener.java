package ads.mediation;

import android.os.Bundle;

import com.google.ads.mediation.AbstractAdViewAdapter;

import ads.loader.AdManager;
import f.c.b.a.e.a.ee;

public final class AdViewListener extends f.c.b.a.a.u.a {
    public final AbstractAdViewAdapter adapter;

    /**
     * Hands the bundle from the adapter's ad manager to its listener when both are set.
     */
    @Override
    public final void a() {
        AbstractAdViewAdapter adapter = this.adapter;
        AdManager manager = adapter.e_4;
        if (manager != null && adapter.f_4 != null) {
            Bundle bundle = manager.sdkAdManager.a();
            ((ee) this.adapter.f_4).a(bundle);
        }
    }

    /**
     * The adapter's fields are read on every a() call, so values set after construction are seen.
     */
    public AdViewListener(AbstractAdViewAdapter adapter) {
        super();
        this.adapter = adapter;
    }
}
