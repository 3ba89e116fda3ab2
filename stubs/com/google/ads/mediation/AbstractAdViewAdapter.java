// Stand-in for the ads SDK's mediation adapter: only holds the ad manager (e_4) and the listener (f_4) that AdViewListener reads.
package com.google.ads.mediation;

import ads.loader.AdManager;

public abstract class AbstractAdViewAdapter {
    public AdManager e_4;
    public Object f_4;
}
