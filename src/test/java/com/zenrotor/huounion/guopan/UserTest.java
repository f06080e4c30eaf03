/*
 * Checks login, certification, logout, account switching and role submission through IUser. Each
 * outcome is read from the lines GameActivity records and from GPApi's log.
 */
package com.zenrotor.huounion.guopan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.flamingo.sdk.access.GPApi;
import com.zenrotor.huounion.sdk.user.HuoUnionUserInfo;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;
import org.junit.Test;

public class UserTest extends GameTestBase {

    /**
     * Group 4 is the ext. GPApi numbers its accounts with a counter that reset() leaves alone, so
     * any playerN is accepted; the token is a 36-character UUID.
     */
    private static final Pattern LOGIN = Pattern.compile("login (player\\d+) (\\d+) ([0-9a-f-]{36}) (.+)");

    /** The ext of the one successful login that the action reports. */
    private String loginExt(Runnable action) {
        List<String> results = after(action);
        // Exactly one line is required, so a failure line or an extra logout line fails here.
        assertEquals(1, results.size());
        Matcher login = LOGIN.matcher(results.get(0));
        assertTrue(results.get(0), login.matches());
        return login.group(4);
    }

    private void offline() {
        // Clearing the active network makes PhoneUtil.isNetworkAvailable return false.
        shadowOf((ConnectivityManager) game.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
    }

    @Test
    public void certifiedLoginGivesTheMemWithExt() throws Exception {
        // With the defaults the account is certified at age 18, and the ext also carries GPApi's
        // fixed version and channel name.
        JSONObject ext = new JSONObject(loginExt(user::login));
        assertEquals(18, ext.getInt("mAge"));
        assertEquals("stand-in 1.0", ext.getString("version"));
        assertEquals("guopan", ext.getString("channel_name"));
    }

    @Test
    public void uncertifiedLoginGoesThroughTheCertWindow() throws Exception {
        GPApi.certified = false;
        // Window result 1 leaves the account uncertified, so the login's ext is expected to be
        // null. Result 2 certifies it, and the next login sees age 18. A failing query (1) then
        // gives a null ext again.
        GPApi.certWindowResult = 1;
        assertEquals("null", loginExt(user::login));
        GPApi.certWindowResult = 2;
        assertEquals(18, new JSONObject(loginExt(user::login)).getInt("mAge"));
        GPApi.certQueryResult = 1;
        assertEquals("null", loginExt(user::login));
    }

    @Test
    public void failedLoginsReportTheReason() {
        GPApi.loginResult = 1;
        assertEquals(List.of("login -1 登录失败 switch=false"), after(user::login));
        offline();
        // loginResult is still 1 here, yet being offline is expected to produce its own network
        // message.
        assertEquals(List.of("login -1 网络不给力 switch=false"), after(user::login));
    }

    @Test
    public void logoutAndSwitchReportTheirTypes() {
        assertEquals(List.of("logout 0"), after(user::logout));
        assertEquals(List.of("logout 1"), after(user::switchLogin));
        // channelLogout ends the session from the channel's side and is expected to report type 0,
        // the same as logout.
        assertEquals(List.of("logout 0"), after(GPApi::channelLogout));
        offline();
        // Offline, a switch is expected to report a failed login marked switch=true before its
        // logout 1.
        assertEquals(List.of("login -1 网络不给力 switch=true", "logout 1"), after(user::switchLogin));
    }

    @Test
    public void roleSubmitReportsTheUploadsResult() {
        String[] events = {"2", "3", "1"};
        for (String event : events) {
            assertEquals(List.of("role 1 提交成功"), after(() -> user.submitRoleEvent(
                new HuoUnionUserInfo("role-1", "Hero", 10, 1, "s1", "Server 1", event, "1200"))));
        }
        // Events 2, 3 and 1 are expected to upload as types 102, 101 and 100, in the order they
        // were submitted.
        assertEquals(List.of("uploadPlayerInfo role-1 type 102", "uploadPlayerInfo role-1 type 101",
            "uploadPlayerInfo role-1 type 100"), channelCalls("upload"));
        // Upload result 1 is a failure, which the game is expected to see as role -1.
        GPApi.uploadResult = 1;
        assertEquals(List.of("role -1 上传失败"), after(() -> user.submitRoleEvent(
            new HuoUnionUserInfo("role-1", "Hero", 10, 1, "s1", "Server 1", "2", ""))));
    }
}
