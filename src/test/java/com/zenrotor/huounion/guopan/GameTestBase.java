package com.zenrotor.huounion.guopan;

import com.flamingo.sdk.access.GPApi;
import com.zenrotor.huounion.guopan.example.GameActivity;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.user.IUser;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * Starts the example game, which inits the SDK, with the channel stand-in's default answers.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTestBase {

    protected ActivityController<GameActivity> controller;
    protected GameActivity game;
    protected IUser user;

    @Before
    public void startGame() {
        // GPApi's answers are static and outlive a test, so they go back to their defaults before
        // each start.
        GPApi.reset();
        // setup() runs create, start and resume, so init runs here.
        controller = Robolectric.buildActivity(GameActivity.class).setup();
        game = controller.get();
        // Fetched after setup, because each init makes a new user object.
        user = HuoUnionSDK.getInstance().getUser();
    }

    /** The results the game receives from the action, once the main looper has run. */
    protected List<String> after(Runnable action) {
        // Cleared first, so results from setup or an earlier action are not counted.
        game.results.clear();
        action.run();
        ShadowLooper.idleMainLooper();
        // A copy, so results arriving later don't change what the caller asserts.
        return new ArrayList<>(game.results);
    }

    /** The calls the channel's stand-in logged, those whose names start with the prefix. */
    protected static List<String> channelCalls(String prefix) {
        // GPApi logs each call under its own tag with the method name first.
        return ShadowLog.getLogsForTag("GPApi").stream().map(log -> log.msg).filter(msg -> msg.startsWith(prefix))
            .collect(Collectors.toList());
    }
}
