/* Stand-in for the channel SDK com.flamingo.sdk.access, a sign-in and billing service not rebuilt here:
 * it keeps one logged-in account and answers each call later on the main looper, as after a round trip
 * to its service, to the observer it was given. The answers below are the defaults; only a test's own
 * call sets others. Buying answers unpaid (user cancelled). */
package com.flamingo.sdk.access;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import java.util.UUID;

/**
 * Every call answers at once from the values set below; in this stub nothing reaches a channel
 * service.
 */
public class GPApi implements IGPApi {
    private static final String TAG = "GPApi";

    public static int loginResult;
    public static int certQueryResult;
    public static boolean certified;
    public static int certWindowResult;
    public static int uploadResult;
    public static int buyResult;
    public static int exitResult;

    private static int accounts = 0;
    private static IGPSDKInnerEventObserver observer;
    private static String accountName;
    private static String loginUin;
    private static String loginToken;

    static {
        reset();
    }

    public static void reset() {
        loginResult = 0;
        certQueryResult = 0;
        certified = true;
        certWindowResult = 2;
        uploadResult = 0;
        buyResult = 4;
        exitResult = 1;
    }

    /** The channel ends the session by itself, as on an expired login. */
    public static void channelLogout() {
        accountName = loginUin = loginToken = null;
        observer.onSdkLogout();
    }

    private static void answer(Runnable call) {
        new Handler(Looper.getMainLooper()).post(call);
    }

    public void setLogOpen(boolean open) {
        Log.i(TAG, "setLogOpen " + open);
    }

    public void onCreate(Activity activity) {
        Log.i(TAG, "onCreate " + activity);
    }

    public void setSDKInnerEventObserver(IGPSDKInnerEventObserver innerObserver) {
        observer = innerObserver;
    }

    public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
        answer(() -> obsv.onInitFinish(new GPSDKInitResult(TextUtils.isEmpty(appId) || TextUtils.isEmpty(appKey) ? 2 : 0)));
    }

    public void login(Activity activity, IGPUserObsv obsv) {
        if (loginResult == 0) {
            accounts++;
            accountName = "player" + accounts;
            loginUin = String.valueOf(10000 + accounts);
            loginToken = UUID.randomUUID().toString();
        }
        answer(() -> obsv.onFinish(new GPUserResult(loginResult)));
    }

    public void reLogin(Activity activity, IGPUserObsv obsv) {
        login(activity, obsv);
    }

    public void logout() {
        accountName = loginUin = loginToken = null;
    }

    public String getAccountName() {
        return accountName;
    }

    public String getLoginUin() {
        return loginUin;
    }

    public String getLoginToken() {
        return loginToken;
    }

    /**
     * This stub returns a fixed text, unlike the channel SDK, which reports its own version.
     */
    public String getVersion() {
        return "stand-in 1.0";
    }

    public String getChannelName() {
        return "guopan";
    }

    public void queryCertInfo(IGPQueryCertInfoObsv obsv) {
        GPQueryCertInfo info = new GPQueryCertInfo();
        info.mHasCertified = certified;
        info.mAge = certified ? 18 : 0;
        answer(() -> obsv.onQueryCertInfoFinish(new GPQueryCertResult(certQueryResult), info));
    }

    public void openCertWindow(IGPOpenCertWindowObsv obsv) {
        certified = certWindowResult == 2;
        answer(() -> obsv.onOpenCertWindowFinish(new GPOpenCertWindowResult(certWindowResult)));
    }

    public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
        Log.i(TAG, "uploadPlayerInfo " + info.mPlayerId + " type " + info.mType);
        answer(() -> obsv.onUploadFinish(new GPUploadPlayerInfoResult(uploadResult)));
    }

    /**
     * This stub charges nothing and opens no payment flow: it only logs and answers buyResult,
     * unlike a real billing call.
     */
    public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
        Log.i(TAG, "buy " + payment.mItemName + " x" + payment.mItemCount + " serial " + payment.mSerialNumber);
        answer(() -> obsv.onPayFinish(new GPPayResult(buyResult)));
    }

    public void exit(IGPExitObsv obsv) {
        answer(() -> obsv.onExitFinish(new GPExitResult(exitResult)));
    }

    public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
        Log.i(TAG, "onActivityResult " + requestCode + " " + resultCode + " " + activity);
    }

    public void onDestroy(Activity activity) {
        Log.i(TAG, "onDestroy " + activity);
    }

    public void onNewIntent(Activity activity) {
        Log.i(TAG, "onNewIntent " + activity);
    }

    public void onPause(Activity activity) {
        Log.i(TAG, "onPause " + activity);
    }

    public void onRestart(Activity activity) {
        Log.i(TAG, "onRestart " + activity);
    }

    public void onResume(Activity activity) {
        Log.i(TAG, "onResume " + activity);
    }

    public void onStart(Activity activity) {
        Log.i(TAG, "onStart " + activity);
    }

    public void onStop(Activity activity) {
        Log.i(TAG, "onStop " + activity);
    }
}
