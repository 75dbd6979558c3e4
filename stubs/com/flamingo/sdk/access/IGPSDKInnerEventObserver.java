/* Stand-in for the IGPApi channel SDK, which no registry serves (see README). */
package com.flamingo.sdk.access;

public interface IGPSDKInnerEventObserver {
    void onSdkLogout();

    void onSdkSwitchAccount();
}
