package com.zenrotor.huounion.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zenrotor.huounion.guopan.example.GameActivity;
import com.zenrotor.huounion.sdk.HuoUnionSDK;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The channel's API is handed over only once the main looper runs. A configuration of its own gives this
 * test a fresh sandbox, so no API is left from another test.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.zenrotor.huounion")
public class BeforeInitTest {

    @Test
    public void backPressIsLeftToTheGameAndLogoutFails() {
        // create() alone, so the channel's answers are still queued when the press and logout run.
        GameActivity game = Robolectric.buildActivity(GameActivity.class).create().get();
        // Nothing consumes the press yet, so it falls back to finishing the activity.
        game.onBackPressed();
        assertTrue(game.isFinishing());
        HuoUnionSDK.getInstance().getUser().logout();
        ShadowLooper.idleMainLooper();
        // Logout's failure is recorded ahead of the init result queued before it.
        assertEquals(List.of("logout -1", "init 1 初始化成功"), game.results);
    }
}
