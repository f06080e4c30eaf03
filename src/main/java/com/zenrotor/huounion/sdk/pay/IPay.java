package com.zenrotor.huounion.sdk.pay;

import com.zenrotor.huounion.sdk.domain.pojo.UserToken;

/**
 * The payment side of a channel plug-in.
 */
public interface IPay {

    boolean isSupportMethod(String methodName);

    /**
     * The outcome reaches the game later, through the callback's pay methods.
     */
    void pay(PayInfoWrapper wrapper, UserToken userToken);
}
