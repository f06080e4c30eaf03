/*
 * User-account bridge that forwards login, account switching, logout, floating-button,
 * account-center and role events to the ChannelSDK singleton. Constructing it starts channel SDK
 * initialisation. Login first checks HuoUnionAppFetcher.isSDKInitialized. If that check fails,
 * login reports failure and then either reports a resource-load failure (no context) or retries
 * initialisation instead of logging in. A switch-account flag on ChannelSDK is set before the
 * login, switch and logout calls; it is true only for switchLogin.
 */
package com.zenrotor.huounion.guopan;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserFetcher;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;

public class UserImpl implements IUser {

    public UserImpl(Activity context) {
        ChannelSDK.getInstance().sdkInitWrapper();
    }

    @Override
    public boolean isSupportMethod(String methodName) {
        return true;
    }

    @Override
    public void login() {
        // Until initialisation has completed, sdkLogin is never reached; the caller receives -1
        // and has to call login again.
        if (!HuoUnionAppFetcher.isSDKInitialized()) {
            HuoUnionUserFetcher.accountResult(-1, "登录失败", false);
            if (HuoUnionSDK.getInstance().getContext() == null) {
                HuoUnionAppFetcher.onResult(-1, "游戏资源加载失败");
                return;
            }
            // Retries initialisation and returns without calling sdkLogin.
            ChannelSDK.getInstance().sdkInitWrapper();
            return;
        }
        // The flag is set before sdkLogin so that a normal login always runs with it false.
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().sdkLogin();
    }

    @Override
    public void switchLogin() {
        ChannelSDK.getInstance().setSwitchAccount(true);
        ChannelSDK.getInstance().switchAccount();
    }

    @Override
    public void logout() {
        ChannelSDK.getInstance().setSwitchAccount(false);
        ChannelSDK.getInstance().logout();
    }

    @Override
    public void showFloatButton() {
        ChannelSDK.getInstance().showFloatButton();
    }

    @Override
    public void showAccountCenter() {
        ChannelSDK.getInstance().showAccountCenter();
    }

    @Override
    public void hideFloatButton() {
        ChannelSDK.getInstance().hideFloatButton();
    }

    @Override
    public void submitRoleEvent(HuoUnionUserInfo roleInfo) {
        ChannelSDK.getInstance().submitRoleEvent(roleInfo);
    }
}
