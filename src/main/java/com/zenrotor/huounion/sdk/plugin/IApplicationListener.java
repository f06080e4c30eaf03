/*
 * Implemented by the channel plug-in. HuoUnionProxyApplication calls onProxyAttachBaseContext
 * before onProxyCreate, as Android orders those callbacks, even though they are declared the other
 * way round.
 */
package com.zenrotor.huounion.sdk.plugin;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

/**
 * Receives the application's lifecycle from HuoUnionProxyApplication.
 */
public interface IApplicationListener {

    void onProxyCreate(Application application);

    void onProxyAttachBaseContext(Application application, Context base);

    void onProxyConfigurationChanged(Configuration newConfig);
}
