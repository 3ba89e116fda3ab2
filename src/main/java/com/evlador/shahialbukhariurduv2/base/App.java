package com.evlador.shahialbukhariurduv2.base;

import android.app.Application;
import android.content.Context;

import com.evlador.shahialbukhariurduv2.R;
import app.config.AppConfig;

import ads.loader.AdInitializer;

import androidx.multidex.MultiDex;

import kotlin.jvm.internal.DefaultConstructorMarker;
import h.n.c.g_2;

/**
 * Keeps the process-wide App in instance, which onCreate sets; getAppContext cannot succeed before
 * that.
 */
public final class App extends Application {

    public static App instance;
    public static final Companion Companion = new Companion(null);
    public AppConfig textStore;


    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) { }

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

    public final AppConfig getTextStore() {
        if (textStore == null) {
            textStore = AppConfig.getInstance();
        }

        return textStore;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        MultiDex.install(this);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        AdInitializer.initialize(
                this,
                getString(R.string.ad_app_id)
        );

        // Set only after AdInitializer.initialize returns, so nothing reached from that call can use getAppContext.
        instance = this;

        // Fills textStore at startup so later getTextStore calls find it set. The lazy check is
        // not synchronized.
        getTextStore();
    }

}
