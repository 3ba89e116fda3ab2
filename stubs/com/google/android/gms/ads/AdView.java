// Stand-in for the ads SDK's AdView: an empty view whose loadAd hands the request to the app's AdLoader over a local ad service that keeps it.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import ads.loader.AdLoader;
import ads.loader.AdRequest;

import f.c.b.a.e.a.dw1;

/**
 * Extends View here, unlike the SDK's AdView, which is a ViewGroup that holds the ad's views.
 */
public class AdView extends View {

    // the service every loadAd of this view sends its requests to
    public final dw1 adService = new dw1();

    public AdView(Context context) {
        super(context);
    }

    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // a banner's height, 50dp, whatever the layout asks
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(0, widthMeasureSpec), (int) (50 * getResources().getDisplayMetrics().density));
    }

    public void loadAd(AdRequest request) {
        new AdLoader(getContext(), adService).loadAd(request);
    }
}
