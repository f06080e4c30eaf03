/*
 * Hooks the host application's lifecycle: on creation it hands the Application to
 * ChannelSDK.appInit, while base-context attachment and configuration changes are received and
 * ignored.
 */
package com.zenrotor.huounion.guopan;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;

import com.zenrotor.huounion.sdk.plugin.IApplicationListener;

public class ChannelProxyApplication implements IApplicationListener {


    @Override
    public void onProxyCreate(Application application) {
        ChannelSDK.getInstance().appInit(application);
    }

    @Override
    public void onProxyAttachBaseContext(Application application, Context base) {

    }

    @Override
    public void onProxyConfigurationChanged(Configuration newConfig) {

    }
}
