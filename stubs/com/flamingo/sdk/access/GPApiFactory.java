/*
 * Stand-in for the IGPApi channel SDK, which no registry serves (see README): no server, no screens,
 * every call answered at once on the caller's thread, and every order unpaid.
 */
package com.flamingo.sdk.access;

import android.app.Activity;
import android.util.Log;

import java.lang.reflect.Field;
import java.util.UUID;

public class GPApiFactory {
    private static final String TAG = "GPApiStandIn";

    public static void getGPApiForMarshmellow(Activity activity, Callback callback) {
        callback.onCallBack(new StandIn());
    }

    private static class StandIn implements IGPApi {
        private IGPSDKInnerEventObserver observer;
        private String uin;

        @Override
        public void setSDKInnerEventObserver(IGPSDKInnerEventObserver observer) {
            this.observer = observer;
        }

        @Override
        public void initSdk(Activity activity, String appId, String appKey, IGPSDKInitObsv obsv) {
            obsv.onInitFinish(new GPSDKInitResult());
        }

        @Override
        public void login(Activity activity, IGPUserObsv obsv) {
            uin = UUID.randomUUID().toString();
            obsv.onFinish(new GPUserResult());
        }

        @Override
        public String getLoginUin() {
            return uin;
        }

        @Override
        public void uploadPlayerInfo(GPSDKPlayerInfo info, IGPUploadPlayerInfoObsv obsv) {
            Log.d(TAG, "uploadPlayerInfo" + fields(info));
            obsv.onUploadFinish(new GPUploadPlayerInfoResult());
        }

        @Override
        public void buy(GPSDKGamePayment payment, IGPPayObsv obsv) {
            Log.d(TAG, "buy" + fields(payment));
            GPPayResult result = new GPPayResult();
            result.mErrCode = 4;
            obsv.onPayFinish(result);
        }

        @Override
        public void logout() {
            uin = null;
            if (observer != null) {
                observer.onSdkLogout();
            }
        }

        @Override
        public void exit(IGPExitObsv obsv) {
            GPExitResult result = new GPExitResult();
            result.mResultCode = 1;
            obsv.onExitFinish(result);
        }

        private static String fields(Object request) {
            StringBuilder text = new StringBuilder();
            try {
                for (Field field : request.getClass().getFields()) {
                    text.append(' ').append(field.getName()).append('=').append(field.get(request));
                }
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
            return text.toString();
        }
    }
}
