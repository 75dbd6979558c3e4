/* Stand-in for the IGPApi channel SDK, which no registry serves (see README). */
package com.flamingo.sdk.access;

public class GPSDKPlayerInfo {
    public String mGameLevel;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
    public String mGameVipLevel;
    public String mPartyName;
    public float mBalance;
    public int mType;
}
