/*
 * Starts the app: keeps the running Application in a static field, sets up the LitePal database
 * and gives RxHttp its base address. Code that reads App.getInstance() works only after onCreate
 * has run.
 */
package com.pelvevik.ougsu;

import android.app.Application;

import org.litepal.LitePal;

import rxhttp.wrapper.param.RxHttp;

public class App extends Application {
    private static App instance;

    public static App getInstance() {
        return instance;
    }

    /**
     * The config server's address: the system property ougsu.server, else the address the app
     * was built with.
     */
    public static String getServerUrl() {
        return System.getProperty("ougsu.server", "http://203.0.113.10/");
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first, so the calls below and any later lookups through getInstance() already see
        // this instance.
        instance = this;
        LitePal.initialize(this);
        // The address is read once, here, so a system property set after launch does not change
        // the base URL.
        RxHttp.setBaseUrl(getServerUrl());
    }
}
