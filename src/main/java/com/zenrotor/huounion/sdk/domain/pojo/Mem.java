/*
 * Holds the account data that a plug-in fills in and hands to the game through
 * HuoUnionUserFetcher.accountSuccess. Each getter returns what its setter last stored, or null if
 * that setter was never called.
 */
package com.zenrotor.huounion.sdk.domain.pojo;

/**
 * A channel account after login, as the game receives it.
 */
public class Mem {

    private String hUsername;
    private String sdkMemId;
    private String sdkToken;
    /**
     * UserTest reads this as JSON with mAge, version and channel_name after a certified login.
     */
    private String sdkExt;

    public String getHUsername() {
        return hUsername;
    }

    public void setHUsername(String hUsername) {
        this.hUsername = hUsername;
    }

    public String getSdkMemId() {
        return sdkMemId;
    }

    public void setSdkMemId(String sdkMemId) {
        this.sdkMemId = sdkMemId;
    }

    public String getSdkToken() {
        return sdkToken;
    }

    public void setSdkToken(String sdkToken) {
        this.sdkToken = sdkToken;
    }

    public String getSdkExt() {
        return sdkExt;
    }

    public void setSdkExt(String sdkExt) {
        this.sdkExt = sdkExt;
    }
}
