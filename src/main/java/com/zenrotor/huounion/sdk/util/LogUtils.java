/*
 * Writes info and error lines to the Android log under one fixed tag; the int overload logs a code
 * as its decimal text.
 */
package com.zenrotor.huounion.sdk.util;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "HuoUnionSDK";

    public static void i(String msg) {
        Log.i(TAG, msg);
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void e(int code) {
        Log.e(TAG, String.valueOf(code));
    }
}
