package com.zenrotor.huounion.sdk.pay;

/**
 * One purchase as handed to a plug-in: the game's pay info and the platform's order.
 */
public class PayInfoWrapper {

    /**
     * On success the order id reported to the game is orderInfo's, not the one inside ext.
     */
    public PayInfo payInfo;
    public OrderInfo orderInfo;

    public PayInfoWrapper(PayInfo payInfo, OrderInfo orderInfo) {
        this.payInfo = payInfo;
        this.orderInfo = orderInfo;
    }
}
