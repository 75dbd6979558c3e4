/* Stand-in for the IGPApi channel SDK, which no registry serves (see README). */
package com.flamingo.sdk.access;

public class GPPayResult {
    public int mErrCode;
}
