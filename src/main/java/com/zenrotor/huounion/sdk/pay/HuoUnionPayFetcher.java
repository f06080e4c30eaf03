/*
 * Relays payment outcomes from the plug-in to the callback that HuoUnionSDK.init stored;
 * onChannelPayResult reports every code it gets as a failure.
 */
package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

/**
 * Hands the plug-in's payment results to the game.
 */
public class HuoUnionPayFetcher {

    public static void onChannelPayResult(int code, String msg) {
        HuoUnionSDK.getInstance().getCallback().onPayFailed(code, msg);
    }

    public static void onChannelPaySuccess(String orderId) {
        HuoUnionSDK.getInstance().getCallback().onPaySuccess(orderId);
    }
}
