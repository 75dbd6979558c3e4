/*
 * The game's side of a channel: it hears each result the channel reports.
 */
package com.weltania.android.event;

public interface WeltaNiaListener {
    void onProtocolEnd(boolean canReg);

    void onInitSuccess();

    void onInitFailure(String msg);

    void onLoginSuccess(String uid);

    void onLoginFailure(String msg);

    void onUpRoleSuccess();

    void onUpRoleFailure(String msg);

    void onPaymentSuccess();

    void onPaymentFailure(String msg);

    void onLogoutSuccess();

    void onExitSuccess();
}
