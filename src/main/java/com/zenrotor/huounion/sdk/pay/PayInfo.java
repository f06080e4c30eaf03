package com.zenrotor.huounion.sdk.pay;

/**
 * The game's side of a purchase; the plug-in reads nothing of it.
 */
public class PayInfo {
}
