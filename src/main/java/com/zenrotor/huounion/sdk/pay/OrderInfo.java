package com.zenrotor.huounion.sdk.pay;

/**
 * The platform's order: its id and the ext JSON that carries the channel's payment parameters.
 */
public class OrderInfo {

    private final String orderId;
    /**
     * Must parse as the channel's payment JSON; an empty string fails the payment before buying.
     */
    private final String ext;

    public OrderInfo(String orderId, String ext) {
        this.orderId = orderId;
        this.ext = ext;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getExt() {
        return ext;
    }
}
