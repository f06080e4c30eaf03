package com.zenrotor.huounion.sdk.app;

import com.zenrotor.huounion.sdk.HuoUnionSDK;

/**
 * Hands the plug-in's init and exit results to the game, and remembers whether init succeeded.
 */
public class HuoUnionAppFetcher {

    private static boolean sdkInitialized = false;

    public static void onResult(int code, String msg) {
        // Any code other than 1, a later failure included, clears the flag again.
        sdkInitialized = code == 1;
        HuoUnionSDK.getInstance().getCallback().onInitResult(code, msg);
    }

    public static void onExistResult(int code) {
        HuoUnionSDK.getInstance().getCallback().onExitResult(code);
    }

    public static boolean isSDKInitialized() {
        return sdkInitialized;
    }
}
