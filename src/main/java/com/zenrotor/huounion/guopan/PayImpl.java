/*
 * Pay bridge that forwards a payment request to ChannelSDK, together with the order's ext string
 * and the user token. When the HuoUnionSDK context is missing, it reports failure code -1 straight
 * to HuoUnionPayFetcher instead.
 */
package com.zenrotor.huounion.guopan;

import android.app.Activity;

import com.zenrotor.huounion.sdk.HuoUnionSDK;
import com.zenrotor.huounion.sdk.domain.pojo.UserToken;
import com.zenrotor.huounion.sdk.pay.HuoUnionPayFetcher;
import com.zenrotor.huounion.sdk.pay.IPay;
import com.zenrotor.huounion.sdk.pay.PayInfoWrapper;

public class PayImpl implements IPay {

    public PayImpl(Activity context) {

    }

    @Override
    public boolean isSupportMethod(String methodName) {
        // Every method name is reported as supported.
        return true;
    }

    @Override
    public void pay(PayInfoWrapper wrapper, UserToken userToken) {
        // Without a context the channel call is skipped, the failure message is reported, and the
        // method returns.
        if (HuoUnionSDK.getInstance().getContext() == null) {
            HuoUnionPayFetcher.onChannelPayResult(-1, "支付失败，关闭游戏重启试试");
            return;
        }
        String ext = wrapper.orderInfo.getExt();
        // The order's ext string is passed separately from the wrapper.
        ChannelSDK.getInstance().pay(wrapper,ext,userToken);
    }
}
