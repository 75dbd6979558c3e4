/* Stand-in for the IGPApi channel SDK, which no registry serves (see README). */
package com.flamingo.sdk.access;

import android.app.Activity;

public class GPSDKGamePayment {
    public String mItemName;
    public String mPaymentDes;
    public String mSerialNumber;
    public String mItemId;
    public String mReserved;
    public String mPlayerId;
    public String mPlayerNickName;
    public String mServerId;
    public String mServerName;
    public float mItemPrice;
    public float mRate;
    public int mItemCount;
    public Activity mCurrentActivity;
}
