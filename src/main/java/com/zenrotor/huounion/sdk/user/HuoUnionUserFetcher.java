/*
 * Static relays from the plug-in to the game's callback for login, logout and role-submit results.
 * Each looks up the callback that HuoUnionSDK.init stored, so a call before any init throws
 * NullPointerException.
 */
package com.zenrotor.huounion.sdk.user;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;

/**
 * Hands the plug-in's account and role results to the game.
 */
public class HuoUnionUserFetcher {

    public static void accountSuccess(Mem mem) {
        HuoUnionSDK.getInstance().getCallback().onLoginSuccess(mem);
    }

    /**
     * Every call here reaches the game as onLoginFailed; isSwitchAccount marks a failure during an
     * account switch.
     */
    public static void accountResult(int code, String msg, boolean isSwitchAccount) {
        HuoUnionSDK.getInstance().getCallback().onLoginFailed(code, msg, isSwitchAccount);
    }

    public static void onLogoutFinished(int type) {
        HuoUnionSDK.getInstance().getCallback().onLogoutFinished(type);
    }

    public static void onSubmitRoleEventResult(int code, String msg) {
        HuoUnionSDK.getInstance().getCallback().onSubmitRoleEventResult(code, msg);
    }
}
