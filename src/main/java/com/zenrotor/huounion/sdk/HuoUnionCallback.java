package com.zenrotor.huounion.sdk;

import com.zenrotor.huounion.sdk.domain.pojo.Mem;

/**
 * What the game implements to receive the SDK's results; the fetchers call it.
 */
public interface HuoUnionCallback {

    /**
     * Code 1 means success; HuoUnionAppFetcher marks the SDK initialized on that value only.
     */
    void onInitResult(int code, String msg);

    void onLoginSuccess(Mem mem);

    void onLoginFailed(int code, String msg, boolean isSwitchAccount);

    void onLogoutFinished(int type);

    void onSubmitRoleEventResult(int code, String msg);

    void onPaySuccess(String orderId);

    void onPayFailed(int code, String msg);

    void onExitResult(int code);
}
