/*
 * Forwards three Application lifecycle events to a ChannelProxyApplication, calling the
 * framework's super method before each one.
 */
package com.zenrotor.huounion.sdk.plugin;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.guopan.ChannelProxyApplication;

/**
 * The application the manifest names; hands its lifecycle to the channel plug-in.
 */
public class HuoUnionProxyApplication extends Application {

    /**
     * Built by field initialization during construction, before Android calls attachBaseContext,
     * so the listener already exists when the first event arrives.
     */
    private final IApplicationListener listener = new ChannelProxyApplication();

    @Override
    protected void attachBaseContext(Context base) {
        // Super runs first so the base context is attached before the listener receives it.
        super.attachBaseContext(base);
        listener.onProxyAttachBaseContext(this, base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        listener.onProxyCreate(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        listener.onProxyConfigurationChanged(newConfig);
    }
}
