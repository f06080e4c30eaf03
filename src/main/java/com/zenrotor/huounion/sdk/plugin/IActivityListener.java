package com.zenrotor.huounion.sdk.plugin;

import android.content.Intent;

/**
 * Receives the game activity's lifecycle from HuoUnionSDK.
 */
public interface IActivityListener {

    /**
     * HuoUnionSDK calls these without a null check, so the listener must be set before the
     * activity's lifecycle reaches it.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * @return true when the press is consumed
     */
    boolean onBackPressed();

    void onDestroy();

    void onNewIntent(Intent intent);

    void onPause();

    void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    void onRestart();

    void onResume();

    void onStart();

    void onStop();
}
