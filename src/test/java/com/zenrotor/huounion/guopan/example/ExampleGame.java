package com.zenrotor.huounion.guopan.example;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.OrderInfo;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the example game under Robolectric through every job, ending with the channel's exit.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    public static final String PAY_EXT = "{\"mPlayerId\":\"role-1\",\"mPlayerNickName\":\"Hero\","
        + "\"mServerId\":\"s1\",\"mServerName\":\"Server 1\",\"mItemName\":\"60 gems\","
        + "\"mPaymentDes\":\"60 gems\",\"mItemPrice\":6.0,\"mItemOrigPrice\":6.0,\"mItemCount\":1,"
        + "\"mSerialNumber\":\"order-1\",\"mItemId\":\"gems60\",\"mReserved\":\"\",\"mRate\":1.0}";

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(ExampleGame.class).wasSuccessful() ? 0 : 1);
    }

    @Test
    public void play() {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        IUser user = HuoUnionSDK.getInstance().getUser();
        user.login();
        user.submitRoleEvent(new HuoUnionUserInfo("role-1", "Hero", 10, 1, "s1", "Server 1", "2", "1200"));
        HuoUnionSDK.getInstance().getPay().pay(new PayInfoWrapper(new PayInfo(), new OrderInfo("order-1", PAY_EXT)),
            new UserToken());
        user.switchLogin();
        user.login();
        user.logout();
        game.onBackPressed();
    }
}
