/*
 * Checks the SDK's init, the splash dialog, lifecycle forwarding and the back press against the
 * example GameActivity. Each test starts from GameTestBase's newly set-up game with GPApi's
 * default answers.
 */
package com.zenrotor.huounion.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.ImageView;

import com.flamingo.sdk.access.GPApi;
import com.zenrotor.huounion.guopan.example.ExampleGame;
import com.zenrotor.huounion.guopan.example.GameActivity;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.app.HuoUnionAppFetcher;

import java.util.List;
import java.util.stream.Collectors;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

public class SdkTest extends GameTestBase {

    @Test
    public void initReportsSuccess() {
        // The init answer already arrived during setup, so game.results holds it without a call to
        // after().
        assertEquals(List.of("init 1 初始化成功"), game.results);
        assertTrue(HuoUnionAppFetcher.isSDKInitialized());
    }

    @Test
    public void emptyAppIdIsAConfigErrorAndLoginThenRetriesInit() throws Exception {
        // This is the singleton's own params object, read only on the first init, so the edit
        // changes what the next init sends. The finally block puts APP_ID back even if an
        // assertion fails.
        JSONObject params = HuoUnionSDK.getInstance().getSDKParams();
        String appId = params.getString("APP_ID");
        params.put("APP_ID", "");
        try {
            // A second activity inits the SDK again with the empty id; GPApi answers code 2 for an
            // empty appId or appKey, and the game is expected to receive code -1.
            game = Robolectric.buildActivity(GameActivity.class).setup().get();
            assertEquals(List.of("init -1 初始化回调:初始化配置错误"), game.results);
            assertFalse(HuoUnionAppFetcher.isSDKInitialized());
        } finally {
            params.put("APP_ID", appId);
        }
        // With APP_ID restored, a login after the failed init is expected to report a failure
        // first and then a successful new init.
        assertEquals(List.of("login -1 登录失败 switch=false", "init 1 初始化成功"),
            after(HuoUnionSDK.getInstance().getUser()::login));
    }

    @Test
    public void splashShowsItsImageAndDismissesAfter3000ms() {
        // runFor(0) draws the first frame, so the splash shows at once.
        Dialog splash = ExampleGame.runFor(0);
        assertTrue(splash.isShowing());
        assertNotNull(splash.findViewById(R.id.huouniongame_splash_activity_img));
        // The looper clock accumulates across calls: at 2900 ms the splash still shows, and 100 ms
        // later, at 3000 ms in all, it is gone.
        assertTrue(ExampleGame.runFor(2900).isShowing());
        assertFalse(ExampleGame.runFor(100).isShowing());
    }

    @Test
    public void splashWithoutTheImageIdFadesTheLayoutsFirstViewAndDismisses() {
        ActivityController<GameActivity> host = Robolectric.buildActivity(GameActivity.class);
        // The factory builds each ImageView without its layout attributes, so the image id is
        // never set and the splash has to take its fallback path.
        host.get().getLayoutInflater().setFactory((name, context, attrs) ->
            "ImageView".equals(name) ? new ImageView(context) : null);
        host.setup();
        assertTrue(ExampleGame.runFor(0).isShowing());
        assertFalse(ExampleGame.runFor(3000).isShowing());
    }

    @Test
    public void lifecycleReachesTheChannelApi() {
        // Drops the log lines from setup, so only calls made after this point are counted.
        ShadowLog.clear();
        Intent request = new Intent("pick");
        game.startActivityForResult(request, 7);
        controller.pause().stop().restart().resume().newIntent(new Intent());
        // Delivers the result for the request started above, so the channel's onActivityResult
        // gets request code 7.
        shadowOf(game).receiveResult(request, Activity.RESULT_OK, null);
        controller.pause().stop().destroy();
        // Keeps only the method name from each GPApi log line, dropping the activity text that
        // follows it.
        List<String> calls = channelCalls("on").stream().map(msg -> msg.split(" ")[0]).collect(Collectors.toList());
        assertEquals(List.of("onPause", "onStop", "onRestart", "onStart", "onResume", "onNewIntent",
            "onActivityResult", "onPause", "onStop", "onDestroy"), calls);
    }

    @Test
    public void backPressWithAFailedExitIsConsumedAndReportsFailure() {
        // An exit answer of 6 instead of the default 1 is expected to be reported as exit -1, with
        // the press consumed so the activity stays open.
        GPApi.exitResult = 6;
        assertEquals(List.of("exit -1"), after(game::onBackPressed));
        assertFalse(game.isFinishing());
    }
}
