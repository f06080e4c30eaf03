/* Stand-in for the channel SDK com.flamingo.sdk.access, a sign-in and billing service not rebuilt here: called members only. */
package com.flamingo.sdk.access;

public class GPSDKPlayerInfo {
    public String mGameLevel;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
    public float mBalance;
    public String mGameVipLevel;
    public String mPartyName;
    public int mType;
    public String mExt;
}
