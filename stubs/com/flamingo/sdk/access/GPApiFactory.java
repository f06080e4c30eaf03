/* Stand-in for the channel SDK com.flamingo.sdk.access, a sign-in and billing service not rebuilt here: called members only. */
package com.flamingo.sdk.access;

import android.app.Activity;
import android.os.Handler;

public class GPApiFactory {
    public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
        new Handler(activity.getMainLooper()).post(() -> callback.onCallBack(new GPApi()));
    }
}
