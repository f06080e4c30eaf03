package com.zenrotor.huounion.sdk;

import android.app.Activity;
import android.content.Intent;

import com.zenrotor.huounion.guopan.PayImpl;
import com.zenrotor.huounion.guopan.UserImpl;
import com.zenrotor.huounion.sdk.app.SplashFragment;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.plugin.IActivityListener;
import com.zenrotor.huounion.sdk.user.IUser;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

/**
 * The game's entry to the SDK: init from the game activity's onCreate, then its lifecycle and back
 * press handed on to the plug-in's activity listener.
 */
public class HuoUnionSDK {

    /** The settings file in assets, holding the channel's APP_ID and APP_KEY. */
    private static final String PARAMS_FILE = "huounion_sdk.json";
    /**
     * One instance per process; every fetcher reaches the game's callback through it, so init must
     * run before any result arrives.
     */
    private static final HuoUnionSDK instance = new HuoUnionSDK();

    private Activity context;
    private HuoUnionCallback callback;
    private JSONObject sdkParams;
    private IActivityListener activityListener;
    private IUser user;
    private IPay pay;

    public static HuoUnionSDK getInstance() {
        return instance;
    }

    /**
     * The settings are read once, on the first init; a later init keeps them.
     */
    public void init(Activity activity, HuoUnionCallback callback) {
        this.context = activity;
        this.callback = callback;
        // The parsed settings outlive a re-init, so a change made to getSDKParams' object is seen
        // by the next init.
        if (sdkParams == null) {
            try (InputStream in = activity.getAssets().open(PARAMS_FILE)) {
                // The \A delimiter makes next() return the whole stream as one token; an empty
                // file throws there and ends in the exception below.
                sdkParams = new JSONObject(new Scanner(in, "UTF-8").useDelimiter("\\A").next());
            } catch (Exception ex) {
                // A missing or malformed file stops init here, before the splash, user and pay
                // objects are made.
                throw new IllegalStateException("cannot read assets/" + PARAMS_FILE, ex);
            }
        }
        // Shown on every init, also when the settings were kept.
        new SplashFragment().show(activity.getFragmentManager(), "SplashFragment");
        // Made anew on each init and bound to that activity, so callers must fetch them again
        // after a re-init.
        user = new UserImpl(activity);
        pay = new PayImpl(activity);
    }

    public Activity getContext() {
        return context;
    }

    public HuoUnionCallback getCallback() {
        return callback;
    }

    public JSONObject getSDKParams() {
        return sdkParams;
    }

    public void setActivityListener(IActivityListener activityListener) {
        this.activityListener = activityListener;
    }

    public IUser getUser() {
        return user;
    }

    public IPay getPay() {
        return pay;
    }

    /**
     * Each forward calls the listener unchecked, so setActivityListener must have run before the
     * first lifecycle call.
     */
    public void onStart() {
        activityListener.onStart();
    }

    public void onRestart() {
        activityListener.onRestart();
    }

    public void onResume() {
        activityListener.onResume();
    }

    public void onPause() {
        activityListener.onPause();
    }

    public void onStop() {
        activityListener.onStop();
    }

    public void onDestroy() {
        activityListener.onDestroy();
    }

    public void onNewIntent(Intent intent) {
        activityListener.onNewIntent(intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        activityListener.onActivityResult(requestCode, resultCode, data);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        activityListener.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * @return true when the plug-in consumed the press; false leaves it to the default handling
     */
    public boolean onBackPressed() {
        return activityListener.onBackPressed();
    }
}
