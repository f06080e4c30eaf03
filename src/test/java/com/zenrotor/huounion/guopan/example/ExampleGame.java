/*
 * Runs the example game end to end as one Robolectric test, which main can also start, and prints
 * each callback result through GameActivity. The steps run in order: splash, login, role submit,
 * payment, switch, logout and finally the exit on a back press, idling the looper wherever answers
 * must arrive. runFor is shared with SdkTest to step the splash's timed animation.
 */
package com.zenrotor.huounion.guopan.example;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.View;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.OrderInfo;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;
import com.zenrotor.huounion.sdk.user.IUser;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

/**
 * The start: runs the example game under Robolectric through every job, ending with the channel's exit.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleGame {

    /**
     * A complete payment ext in the form the plug-in parses; PayTest reuses it and breaks it by
     * renaming mRate.
     */
    public static final String PAY_EXT = "{\"mPlayerId\":\"role-1\",\"mPlayerNickName\":\"Hero\","
        + "\"mServerId\":\"s1\",\"mServerName\":\"Server 1\",\"mItemName\":\"60 gems\","
        + "\"mPaymentDes\":\"60 gems\",\"mItemPrice\":6.0,\"mItemOrigPrice\":6.0,\"mItemCount\":1,"
        + "\"mSerialNumber\":\"order-1\",\"mItemId\":\"gems60\",\"mReserved\":\"\",\"mRate\":1.0}";

    public static void main(String[] args) {
        // Exits with status 0 only when the play test passes.
        System.exit(JUnitCore.runClasses(ExampleGame.class).wasSuccessful() ? 0 : 1);
    }

    /**
     * Robolectric has no display: this lets the main looper run for the given time, then draws one frame
     * of the newest dialog's window at that time, as the display would, so that its view animations run.
     */
    public static Dialog runFor(long millis) {
        // Advances the paused main looper's clock by millis and runs every task due by then.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        Dialog dialog = ShadowDialog.getLatestDialog();
        View decor = dialog.getWindow().getDecorView();
        // View.getDrawingTime reads this attach-info field, and without a display nothing updates
        // it, so it is set to the current uptime before the frame is drawn.
        ReflectionHelpers.setField(ReflectionHelpers.getField(decor, "mAttachInfo"), "mDrawingTime",
            SystemClock.uptimeMillis());
        // Drawing into an off-screen bitmap the size of the decor view steps the running
        // animations to that time.
        decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        // Runs any tasks the draw posted.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void play() {
        Robolectric.buildActivity(GameActivity.class).setup();
        System.out.println("splash showing: " + runFor(0).isShowing());
        System.out.println("splash showing after 3000 ms: " + runFor(3000).isShowing());
        IUser user = HuoUnionSDK.getInstance().getUser();
        user.login();
        // GPApi answers only when the looper runs, so the looper is idled before the next step
        // depends on the login.
        ShadowLooper.idleMainLooper();
        user.submitRoleEvent(new HuoUnionUserInfo("role-1", "Hero", 10, 1, "s1", "Server 1", "2", "1200"));
        ShadowLooper.idleMainLooper();
        HuoUnionSDK.getInstance().getPay().pay(new PayInfoWrapper(new PayInfo(), new OrderInfo("order-1", PAY_EXT)),
            new UserToken());
        ShadowLooper.idleMainLooper();
        // switchLogin and login are queued together, and a single idle answers both.
        user.switchLogin();
        user.login();
        ShadowLooper.idleMainLooper();
        user.logout();
        // The press goes through the stored activity, as a user's would; the final idle delivers
        // both the logout and the exit answers.
        HuoUnionSDK.getInstance().getContext().onBackPressed();
        ShadowLooper.idleMainLooper();
    }
}
