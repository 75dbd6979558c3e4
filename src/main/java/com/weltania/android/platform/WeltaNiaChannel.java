/*
 * The framework's channel base: the game attaches it and calls the hooks; each result callback is
 * handed on to the game's listener.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.event.WeltaNiaListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Subclasses implement the hooks the game calls and report each outcome through the protected
 * success and failure methods. Those pass the outcome straight to the listener given to attach, so
 * attach must run before any hook that reports, or the listener is still null. Lifecycle listeners
 * queued with addOnLifecycleListener reach the Application only when attach runs.
 */
public abstract class WeltaNiaChannel {
    protected Activity activity;
    private WeltaNiaListener listener;
    private String sdkName;
    private String sdkVer;
    /**
     * Kept in the order added, and registered in that order by attach.
     */
    private final List<BRLifecycleListener> lifecycleListeners = new ArrayList<>();

    /**
     * Sets the SDK code to the class's simple name and an empty version, replacing any code set
     * earlier. A subclass that wants its own code (the Guopanyx test expects guopanyx and
     * guopanyx_sdk) must set it after this runs. Every lifecycle listener queued so far is
     * registered with the activity's Application; one added after attach is never registered.
     */
    public void attach(Activity activity, WeltaNiaListener listener) {
        this.activity = activity;
        this.listener = listener;
        setSdkCode(getClass().getSimpleName(), "");
        for (BRLifecycleListener lifecycleListener : lifecycleListeners) {
            activity.getApplication().registerActivityLifecycleCallbacks(lifecycleListener);
        }
    }

    protected void addOnLifecycleListener(BRLifecycleListener lifecycleListener) {
        lifecycleListeners.add(lifecycleListener);
    }

    protected void setSdkCode(String sdkName, String sdkVer) {
        this.sdkName = sdkName;
        this.sdkVer = sdkVer;
    }

    public String getSdkName() {
        return sdkName;
    }

    public String getSdkVer() {
        return sdkVer;
    }

    /**
     * Null becomes "" and other text passes unchanged. For example, a role with no name is sent
     * with an empty nickname.
     */
    protected String fmtNull(String value) {
        return value == null ? "" : value;
    }

    public abstract void onProtocol();

    public abstract void onInit(WeltaNiaState state);

    public abstract void onLogin(boolean isChange);

    public abstract void onUpRole(WeltaNiaState state, WeltaNiaRole role);

    public abstract void onPayment(WeltaNiaPay pay);

    public abstract void onLogout(WeltaNiaState state);

    public abstract void onExit();

    public abstract void onFloating(boolean visible);

    public abstract void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);

    public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

    public abstract void onConfiguration(Configuration newConfig);

    /**
     * This and each reporting method below forward their argument unchanged, on the caller's
     * thread. Nothing is remembered between calls, so reporting twice reaches the game twice.
     */
    protected void onProtocolEnd(boolean canReg) {
        listener.onProtocolEnd(canReg);
    }

    protected void onInitSuccess() {
        listener.onInitSuccess();
    }

    protected void onInitFailure(String msg) {
        listener.onInitFailure(msg);
    }

    protected void onLoginSuccess(String uid) {
        listener.onLoginSuccess(uid);
    }

    protected void onLoginFailure(String msg) {
        listener.onLoginFailure(msg);
    }

    protected void onUpRoleSuccess() {
        listener.onUpRoleSuccess();
    }

    protected void onUpRoleFailure(String msg) {
        listener.onUpRoleFailure(msg);
    }

    protected void onPaymentSuccess() {
        listener.onPaymentSuccess();
    }

    protected void onPaymentFailure(String msg) {
        listener.onPaymentFailure(msg);
    }

    protected void onLogoutSuccess() {
        listener.onLogoutSuccess();
    }

    protected void onExitSuccess() {
        listener.onExitSuccess();
    }
}
