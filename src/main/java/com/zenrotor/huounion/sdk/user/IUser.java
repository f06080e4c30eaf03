package com.zenrotor.huounion.sdk.user;

/**
 * The account side of a channel plug-in.
 */
public interface IUser {

    boolean isSupportMethod(String methodName);

    void login();

    /**
     * A switch ends the session and reports logout type 1, even when its login fails.
     */
    void switchLogin();

    void logout();

    void showFloatButton();

    void showAccountCenter();

    void hideFloatButton();

    void submitRoleEvent(HuoUnionUserInfo roleInfo);
}
