/*
 * Adapts the WeltaNiaChannel framework to the IGPApi channel SDK. Each framework hook (init, login,
 * role upload, payment, logout, exit) builds the SDK's request, calls the SDK, and turns its
 * numeric result codes into the framework's success or failure callbacks. Initialisation is
 * two-step and asynchronous: onInit obtains the IGPApi instance through GPApiFactory, and only
 * then does initSdk initialise the SDK with APP_ID and APP_KEY. The shared state is mIGPApi plus
 * the mIsInitSuc flag; every later hook dereferences mIGPApi, so onInit's callback must have run
 * first, and login also waits on mIsInitSuc. The class also listens to activity lifecycle events,
 * which it mostly only logs.
 */
package com.weltania.android.platform;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.BRLifecycleListener;
import com.weltania.android.utils.BRJson;
import com.weltania.android.utils.BRLogger;
import com.weltania.android.utils.BRUtils;
import com.flamingo.sdk.access.Callback;
import com.flamingo.sdk.access.GPApiFactory;
import com.flamingo.sdk.access.GPExitResult;
import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.GPSDKGamePayment;
import com.flamingo.sdk.access.GPSDKInitResult;
import com.flamingo.sdk.access.GPSDKPlayerInfo;
import com.flamingo.sdk.access.GPUploadPlayerInfoResult;
import com.flamingo.sdk.access.GPUserResult;
import com.flamingo.sdk.access.IGPApi;
import com.flamingo.sdk.access.IGPExitObsv;
import com.flamingo.sdk.access.IGPPayObsv;
import com.flamingo.sdk.access.IGPSDKInitObsv;
import com.flamingo.sdk.access.IGPSDKInnerEventObserver;
import com.flamingo.sdk.access.IGPUploadPlayerInfoObsv;
import com.flamingo.sdk.access.IGPUserObsv;

import java.util.Arrays;

public class GuopanyxChannel extends WeltaNiaChannel implements BRLifecycleListener{
    /**
     * Used as the SDK name and, with "_sdk" appended, as the SDK version in setSdkCode, so the
     * code reported is always "guopanyx" and "guopanyx_sdk".
     */
    static final String FLAG = "guopanyx";

    static final String TAG = "果盘游戏";
    private static String APP_ID = "YOUR_APP_ID";
    private static String APP_KEY = "YOUR_APP_KEY";
    /**
     * Becomes true only when the SDK reports init code 0, and onLogin checks it before calling the
     * SDK.
     */
    private boolean mIsInitSuc = false;
    /**
     * Stays null until GPApiFactory's callback in onInit runs. initSdk, onUpRole, onPayment,
     * onLogout and onExit all dereference it without a null check, so they depend on that callback
     * having already fired.
     */
    private IGPApi mIGPApi;
    private IGPSDKInnerEventObserver igpSDKInnerEventObserver = new IGPSDKInnerEventObserver() {
        @Override
        public void onSdkLogout() {
            onLogoutSuccess();
        }

        @Override
        public void onSdkSwitchAccount() {

        }
    };

    public GuopanyxChannel(){
        super();
        // Registers this channel for the activity lifecycle callbacks further down, so they run
        // for every activity the framework reports.
        addOnLifecycleListener(this);
        BRLogger.d("WELTANIA.CHANNEL: %s", TAG);
    }

    @Override
    protected void setSdkCode(String sdkName, String sdkVer) {
        // Ignores the given name and version and always passes the FLAG-based values instead.
        super.setSdkCode(FLAG,FLAG+"_sdk");
    }

    @Override
    public void onProtocol() {
        // Registration is always allowed, so onProtocolEnd always receives true.
        onProtocolEnd(true);
    }

    @Override
    public void onInit(WeltaNiaState state) {
        BRLogger.d("onInit...start..." );

        // The API instance is delivered asynchronously, so onInit can return and log its end
        // before the SDK is ready. Success or failure is reported later, from initSdk's observer.
        GPApiFactory.getGPApiForMarshmellow(activity, new Callback() {
            @Override
            public void onCallBack(IGPApi igpApi) {
                mIGPApi = igpApi;
                // Routes a logout started inside the SDK to onLogoutSuccess; this is the only
                // place onLogoutSuccess is called. A switch-account event is received but does
                // nothing.
                mIGPApi.setSDKInnerEventObserver(new IGPSDKInnerEventObserver() {
                    @Override
                    public void onSdkLogout() {
                        onLogoutSuccess();
                    }

                    @Override
                    public void onSdkSwitchAccount() {

                    }
                });
                // Must run after mIGPApi is assigned on the line above, because initSdk calls
                // the SDK's initSdk on it.
                initSdk();
            }
        });

        BRLogger.d("onInit....end...." );
    }

    public void initSdk() {
        mIGPApi.initSdk(activity, APP_ID, APP_KEY, new IGPSDKInitObsv() {
            @Override
            public void onInitFinish(GPSDKInitResult result) {
                // Code 0 reports success and unlocks login; codes 1 and 2 report failure with an
                // empty message. Any other code reports nothing, leaving the framework without an
                // init result.
                switch (result.mInitErrCode) {
                    case 0:
                        onInitSuccess();
                        mIsInitSuc = true;
                        break;
                    case 1:
                        onInitFailure("");
                        break;
                    case 2:
                        onInitFailure("");
                        break;
                }
            }
        });
    }

    @Override
    public void onLogin(boolean isChange) {
        BRLogger.d("onLogin...start...%s",String.valueOf(isChange) );
        // If init has not succeeded, the call returns without reaching the SDK and without any
        // success or failure callback.
        if(mIsInitSuc){
            mIGPApi.login(activity, new IGPUserObsv() {
                @Override
                public void onFinish(GPUserResult result) {
                    // On code 0 the user id comes from getLoginUin rather than from the result
                    // object. Code 1 reports failure, and any other code reports nothing.
                    switch(result.mErrCode){
                        case 0: {
                            onLoginSuccess(mIGPApi.getLoginUin());
                            break;
                        }
                        case 1: {
                            onLoginFailure("");
                            break;
                        }

                        default: {
                            break;
                        }
                    }
                }
            });
        }

        BRLogger.d("onLogin....end...." );
    }

    @Override
    public void onUpRole(WeltaNiaState state, WeltaNiaRole role) {
        BRLogger.d("onUpRole...start...%s",BRJson.toJson(role) );
        GPSDKPlayerInfo info = new GPSDKPlayerInfo();
        info.mGameLevel = fmtNull(role.getRoleLevel());
        info.mPlayerId = fmtNull(role.getRoleId());
        info.mPlayerNickName = fmtNull(role.getRoleName());
        info.mServerId = fmtNull(role.getServerId());
        info.mServerName = fmtNull(role.getServerName());
        info.mBalance = BRUtils.fmtFloat(role.getBalance());
        info.mGameVipLevel = fmtNull(role.getVipLevel());
        info.mPartyName = fmtNull(role.getPartyName());

        // Maps the framework's role event to the numeric mType code the SDK expects. For any other
        // event, the role object itself is relabelled as other and mType keeps the value
        // GPSDKPlayerInfo was constructed with.
        if (role.getRoleEvent() == WeltaNiaRole.Event.create){
            info.mType = 102;
        }
        else if (role.getRoleEvent() == WeltaNiaRole.Event.online){
            info.mType = 100;
        }
        else if (role.getRoleEvent() == WeltaNiaRole.Event.offline){
            info.mType = 103;
        }
        else if (role.getRoleEvent() == WeltaNiaRole.Event.levelUp){
            info.mType = 101;
        }
        else {
            role.setRoleEvent(WeltaNiaRole.Event.other);
        }
        // Only result code 0 counts as success; every other code, whatever its value, is reported
        // as failure with an empty message.
        mIGPApi.uploadPlayerInfo(info, new IGPUploadPlayerInfoObsv() {
            @Override
            public void onUploadFinish(GPUploadPlayerInfoResult result) {
                if (result.mResultCode == 0) {
                    onUpRoleSuccess();
                }else
                    onUpRoleFailure("");
            }
        });
        BRLogger.d("onUpRole....end...." );
    }

    @Override
    public void onPayment(WeltaNiaPay pay) {
        BRLogger.d("onPayment...start...%s", BRJson.toJson(pay) );

        GPSDKGamePayment payment = new GPSDKGamePayment();
        payment.mItemName = fmtNull(pay.getProductName());
        payment.mPaymentDes = fmtNull(pay.getProductDesc());
        // The formatted price is divided by 100 before it is sent, so a product price of "600"
        // reaches the SDK as 6.0.
        payment.mItemPrice = BRUtils.fmtFloat(pay.getProductPrice())/100;
        payment.mItemCount = BRUtils.fmtInt(pay.getProductCount());
        payment.mCurrentActivity = activity;
        payment.mSerialNumber = fmtNull(pay.getOrderNum()); // 商户的订单号
        payment.mItemId = fmtNull(pay.getProductId());
        // The same order number is sent as both the serial number and the reserved field.
        payment.mReserved = fmtNull(pay.getOrderNum());
        payment.mPlayerId = fmtNull(pay.getRoleId());
        payment.mPlayerNickName = fmtNull(pay.getRoleName()); // 玩家昵称
        payment.mServerId = fmtNull(pay.getServerId());
        payment.mServerName = fmtNull(pay.getServerName());
        // A fixed rate of 10 is sent with every order, independent of the WeltaNiaPay contents.
        payment.mRate = 10f;

        mIGPApi.buy(payment, new IGPPayObsv() {
            @Override
            public void onPayFinish(GPPayResult result) {
                // A null result ends the flow here, with neither success nor failure reported.
                if (result == null)
                    return;
                showPayResult(result);
            }
        });
        BRLogger.d("onPayment....end...." );
    }
    public void showPayResult(GPPayResult result) {
        // Code 0 is success, while codes 4 and 1000 are failures with an empty message. Any other
        // code reports nothing back to the framework.
        switch(result.mErrCode){
            case 0: // 支付成功
                onPaymentSuccess();
                break;
            case 4: // 取消支付
                onPaymentFailure("");
                break;
            case 1000:
                onPaymentFailure("");
                break;
            default:
                break;
        }
    }
    @Override
    public void onLogout(WeltaNiaState state) {
        BRLogger.d("onLogout...start..." );
        // No result is reported from here; the framework only hears of a logout if the SDK calls
        // onSdkLogout on the observer set in onInit.
        mIGPApi.logout();
        BRLogger.d("onLogout....end...." );
    }

    @Override
    public void onExit() {
        BRLogger.d("onExit...start..." );
        mIGPApi.exit(new IGPExitObsv() {
            @Override
            public void onExitFinish(GPExitResult result) {
                // Only result code 1 takes the exit path; any other result leaves the app running
                // and calls no framework callback.
                if(result.mResultCode == 1) {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    intent.addCategory(Intent.CATEGORY_HOME);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    activity.startActivity(intent);
                    onExitSuccess();
                    System.exit(0);
                }
            }
        });
        BRLogger.d("onExit....end...." );
    }

    @Override
    public void onFloating(boolean visible) {
        // Only logs; visible is not passed to the SDK.
        BRLogger.d("onFloating...start...%s",String.valueOf(visible) );
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        BRLogger.d("onActivityCreated...start...%s...%s",activity,savedInstanceState );
        // Only the channel's own activity passes this check; events for other activities are just
        // logged. The same filter is repeated in the started, resumed, paused, stopped and
        // destroyed callbacks.
        if(activity == this.activity)
            BRUtils.isNotEmpty(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        BRLogger.d("onActivityStarted...start...%s",activity );
        if(activity == this.activity)
            BRUtils.isNotEmpty(activity);
    }

    @Override
    public void onActivityResumed(Activity activity) {

        BRLogger.d("onActivityResumed...start...%s",activity );
        if(activity == this.activity){
           BRUtils.isNotEmpty(activity);
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        BRLogger.d("onActivityPaused...start...%s",activity );
        if(activity == this.activity)
            BRUtils.isNotEmpty(activity);
    }

    @Override
    public void onActivityStopped(Activity activity) {
        BRLogger.d("onActivityStopped...start...%s",activity );
        if(activity == this.activity)
            BRUtils.isNotEmpty(activity);
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        // Logs only; the bundle is neither read nor written.
        BRLogger.d("onActivitySaveInstanceState...start...%s...%s",activity,outState );
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        BRLogger.d("onActivityDestroyed...start...%s",activity );
        if(activity == this.activity)
            BRUtils.isNotEmpty(activity);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Logs the request code, permissions and grant results; nothing is forwarded to the SDK.
        BRLogger.d("onRequestPermissionsResult...start...%d...%s...%s",requestCode, Arrays.toString(permissions),Arrays.toString(grantResults) );
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Logs only; the result is not passed on to the SDK.
        BRLogger.d("onActivityResult...start...%d...%d...%s",requestCode, resultCode,data );
    }

    @Override
    public void onConfiguration(Configuration newConfig) {
        // Logs the new configuration without acting on it.
        BRLogger.d("onConfiguration...start...%s",newConfig );
    }
}
