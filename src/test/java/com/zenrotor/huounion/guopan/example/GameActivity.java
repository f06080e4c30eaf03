/*
 * Minimal host for the SDK. onCreate inits it with this activity as both context and callback.
 * Each lifecycle method calls super and then the matching HuoUnionSDK method. Each callback turns
 * its arguments into one text line, which is printed and appended to results.
 */
package com.zenrotor.huounion.guopan.example;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenrotor.huounion.sdk.HuoUnionCallback;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.Mem;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's part, and no more: init from onCreate, the lifecycle and back press handed on, and every
 * result the SDK sends printed on a line of its own (and kept, for the tests).
 */
public class GameActivity extends Activity implements HuoUnionCallback {

    /**
     * Lines in arrival order; tests clear and compare this list as a whole, so the line formats
     * below are part of what they assert.
     */
    public final List<String> results = new ArrayList<>();

    private void result(String line) {
        System.out.println(line);
        results.add(line);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A newer GameActivity replaces both the context and the callback, since init overwrites
        // them on every call.
        HuoUnionSDK.getInstance().init(this, this);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Forwards after super; HuoUnionSDK throws NullPointerException here if no activity
        // listener has been set yet.
        HuoUnionSDK.getInstance().onStart();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        HuoUnionSDK.getInstance().onRestart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        HuoUnionSDK.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        HuoUnionSDK.getInstance().onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        HuoUnionSDK.getInstance().onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        HuoUnionSDK.getInstance().onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        HuoUnionSDK.getInstance().onNewIntent(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        HuoUnionSDK.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        HuoUnionSDK.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public void onBackPressed() {
        // The default press, which finishes the activity, runs only when the SDK leaves the press
        // unconsumed; BeforeInitTest relies on this before init has answered.
        if (!HuoUnionSDK.getInstance().onBackPressed()) {
            super.onBackPressed();
        }
    }

    @Override
    public void onInitResult(int code, String msg) {
        result("init " + code + " " + msg);
    }

    @Override
    public void onLoginSuccess(Mem mem) {
        // A null field prints as the text null, so a null ext and the string "null" look the same
        // here.
        result("login " + mem.getHUsername() + " " + mem.getSdkMemId() + " " + mem.getSdkToken() + " " + mem.getSdkExt());
    }

    @Override
    public void onLoginFailed(int code, String msg, boolean isSwitchAccount) {
        // For example, a failed plain login with code -1 prints: login -1, the message, then
        // switch=false.
        result("login " + code + " " + msg + " switch=" + isSwitchAccount);
    }

    @Override
    public void onLogoutFinished(int type) {
        // UserTest expects type 0 after logout and type 1 after switchLogin.
        result("logout " + type);
    }

    @Override
    public void onSubmitRoleEventResult(int code, String msg) {
        result("role " + code + " " + msg);
    }

    @Override
    public void onPaySuccess(String orderId) {
        // Echoes the order id that the payment was made with.
        result("pay success " + orderId);
    }

    @Override
    public void onPayFailed(int code, String msg) {
        result("pay " + code + " " + msg);
    }

    @Override
    public void onExitResult(int code) {
        result("exit " + code);
    }
}
