/*
 * Drives IPay.pay through GameTestBase and checks the single result line the game receives.
 * PAY_EXT is a complete ext, and GPApi's buyResult decides between paid and unpaid.
 */
package com.zenrotor.huounion.guopan;

import static org.junit.Assert.assertEquals;

import com.flamingo.sdk.access.GPApi;
import com.zenrotor.huounion.guopan.example.ExampleGame;
import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.OrderInfo;
import com.zenrotor.huounion.sdk.pay.PayInfo;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;

import java.util.List;

import org.junit.Test;

public class PayTest extends GameTestBase {

    /**
     * Every payment uses order id order-7, so a success line must echo that id.
     */
    private List<String> pay(String ext) {
        return after(() -> HuoUnionSDK.getInstance().getPay().pay(
            new PayInfoWrapper(new PayInfo(), new OrderInfo("order-7", ext)), new UserToken()));
    }

    @Test
    public void unpaidOrderReportsUserCancelled() {
        // After GPApi.reset, buyResult is 4, which is expected to reach the game as a cancelled
        // payment with code -1.
        assertEquals(List.of("pay -1 用户取消"), pay(ExampleGame.PAY_EXT));
    }

    @Test
    public void paidOrderReportsItsOrderId() {
        GPApi.buyResult = 0;
        assertEquals(List.of("pay success order-7"), pay(ExampleGame.PAY_EXT));
    }

    @Test
    public void badExtFailsBeforeBuying() {
        assertEquals(List.of("pay -1 获取支付参数失败"), pay(""));
        // An empty ext and an ext whose mRate key is renamed are expected to fail with two
        // different messages.
        assertEquals(List.of("pay -1 支付失败"), pay(ExampleGame.PAY_EXT.replace("\"mRate\"", "\"rate\"")));
    }
}
