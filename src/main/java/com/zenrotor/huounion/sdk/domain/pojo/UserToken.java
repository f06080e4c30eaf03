package com.zenrotor.huounion.sdk.domain.pojo;

/**
 * The logged-in user's platform token, passed along with a payment; the plug-in reads nothing of it.
 */
public class UserToken {
}
