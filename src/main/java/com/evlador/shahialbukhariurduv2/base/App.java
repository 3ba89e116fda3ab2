package com.evlador.shahialbukhariurduv2.base;

import android.app.Application;
import android.content.Context;

import com.evlador.shahialbukhariurduv2.R;
import app.config.AppConfig;

import ads.loader.i_2;

import h.n.c.e_2;
import h.n.c.g_2;

/**
 * Keeps the process-wide App in instance, which onCreate sets; getAppContext cannot succeed before
 * that.
 */
public final class App extends Application {

    public static App instance;
    public static final Companion Companion = new Companion(null);
    public AppConfig adManager;


    public static final class Companion {

        public Companion(e_2 marker) { }

        /**
         * Never returns null. If onCreate has not stored instance yet, this does not return
         * normally.
         */
        public final Context getAppContext() {
            App app = App.instance;
            if (app != null) {
                return app;
            }
            g_2.b("instance");
            throw null;
        }
    }

    public final AppConfig getAdManager() {
        if (adManager == null) {
            adManager = AppConfig.getInstance();
        }

        return adManager;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        e.r.a.b(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        i_2.a(
                this,
                getString(R.string.ad_app_id)
        );

        // Set only after i_2.a returns, so nothing reached from that call can use getAppContext.
        instance = this;

        // Fills adManager at startup so later getAdManager calls find it set. The lazy check is
        // not synchronized.
        getAdManager();
    }

}
