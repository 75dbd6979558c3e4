/*
 * Drives GuopanyxChannel under Robolectric against the IGPApi that GPApiFactory hands back, which
 * answers every call at once. It checks both what the game's listener hears and what reaches the
 * SDK. Each test gets a fresh channel attached to a set-up Activity, and a proxy listener records
 * each callback as text in heard. Requests sent to the SDK are read back from the log lines its
 * IGPApi writes, and most tests call onInit first, since a login before init is heard as nothing.
 */
package com.weltania.android.platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertThrows;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.flamingo.sdk.access.GPPayResult;
import com.flamingo.sdk.access.IGPApi;
import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.WeltaNiaListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GuopanyxChannelTest {
    /**
     * One entry per listener call: the method name, then its arguments through Arrays.toString. A
     * single empty message therefore reads "onPaymentFailure[]", while a null one would read
     * "[null]".
     */
    private final List<String> heard = new ArrayList<>();
    private final WeltaNiaState state = new WeltaNiaState();
    private ActivityController<Activity> controller;
    private GuopanyxChannel channel;

    @Before
    public void attach() {
        controller = Robolectric.buildActivity(Activity.class).setup();
        channel = new GuopanyxChannel();
        channel.attach(controller.get(), (WeltaNiaListener) Proxy.newProxyInstance(
                WeltaNiaListener.class.getClassLoader(), new Class<?>[]{WeltaNiaListener.class},
                (proxy, method, args) -> {
                    heard.add(method.getName() + (args == null ? "" : Arrays.toString(args)));
                    return null;
                }));
    }

    /**
     * Message of the newest log line under the tag. With nothing logged under it, get(-1) throws.
     */
    private static String lastLog(String tag) {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(tag);
        return logs.get(logs.size() - 1).msg;
    }

    @Test
    public void protocolAllowsRegistration() {
        channel.onProtocol();
        assertEquals(List.of("onProtocolEnd[true]"), heard);
    }

    @Test
    public void loginWaitsForInitThenGivesTheSdkUin() throws Exception {
        channel.onLogin(false);
        assertEquals(List.of(), heard);

        channel.onInit(state);
        channel.onLogin(false);
        // The uin is a fresh random UUID on each login, so the expected value is read from the
        // channel's private mIGPApi instead of being fixed.
        Field api = GuopanyxChannel.class.getDeclaredField("mIGPApi");
        api.setAccessible(true);
        String uin = ((IGPApi) api.get(channel)).getLoginUin();
        assertEquals(List.of("onInitSuccess", "onLoginSuccess[" + uin + "]"), heard);
    }

    @Test
    public void roleEventsReachTheSdkAsTypes() {
        channel.onInit(state);
        // Drops onInitSuccess, so the count below sees only upload results.
        heard.clear();
        WeltaNiaRole role = new WeltaNiaRole();
        role.setRoleLevel("7");
        // Indexed like Event.values(): create, online, offline, levelUp. The other event is left
        // for the null case below.
        String[] types = {"102", "100", "103", "101"};
        for (int i = 0; i < types.length; i++) {
            role.setRoleEvent(WeltaNiaRole.Event.values()[i]);
            channel.onUpRole(state, role);
            // The SDK logs each public field of the request as " name=value", so an empty value
            // followed by another field reads "name= ".
            String sent = lastLog("GPApiStandIn");
            // A missing name goes as "", a missing balance as 0.
            assertTrue(sent, sent.contains("mType=" + types[i]) && sent.contains("mGameLevel=7")
                    && sent.contains("mPlayerNickName= ") && sent.contains("mBalance=0.0"));
        }
        assertEquals(4, heard.stream().filter("onUpRoleSuccess"::equals).count());

        // A null event is replaced by other on the caller's own role and sent as type 0.
        role.setRoleEvent(null);
        channel.onUpRole(state, role);
        assertEquals(WeltaNiaRole.Event.other, role.getRoleEvent());
        assertTrue(lastLog("GPApiStandIn").contains("mType=0"));
    }

    @Test
    public void paymentSendsPriceInUnitsAndReportsTheAnswer() {
        channel.onInit(state);
        heard.clear();
        WeltaNiaPay pay = new WeltaNiaPay();
        pay.setProductPrice("600");
        pay.setProductCount("two");
        pay.setOrderNum("order-1");
        channel.onPayment(pay);
        String sent = lastLog("GPApiStandIn");
        // Traced: price "600" becomes 6.0, a hundredth of it. The rate is 10.0. Count "two" is not
        // a whole number and becomes 0. The order number travels in mReserved.
        assertTrue(sent, sent.contains("mItemPrice=6.0") && sent.contains("mRate=10.0")
                && sent.contains("mItemCount=0") && sent.contains("mReserved=order-1"));
        assertEquals(List.of("onPaymentFailure[]"), heard);

        heard.clear();
        // Four codes give three calls. 0 reports success and 4 reports failure, as for the order
        // above; of 1000 and 7, only one reports a failure and the other reports nothing.
        for (int code : new int[]{0, 4, 1000, 7}) {
            GPPayResult result = new GPPayResult();
            result.mErrCode = code;
            channel.showPayResult(result);
        }
        assertEquals(List.of("onPaymentSuccess", "onPaymentFailure[]", "onPaymentFailure[]"), heard);
    }

    @Test
    public void sdkLogoutComesBackAsLogoutSuccess() {
        channel.onInit(state);
        channel.onLogin(false);
        channel.onLogout(state);
        assertEquals("onLogoutSuccess", heard.get(heard.size() - 1));
    }

    @Test
    public void confirmedExitEndsTheProcess() {
        channel.onInit(state);
        SecurityManager previous = System.getSecurityManager();
        // Turns System.exit into a SecurityException carrying the status, so the process survives
        // and the status can be checked.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // With the SDK answering result code 1, the channel tells the game onExitSuccess and
            // starts the home screen before calling exit(0). The thrown message carries that
            // status.
            assertEquals("exit 0", assertThrows(SecurityException.class, channel::onExit).getMessage());
            assertEquals("onExitSuccess", heard.get(heard.size() - 1));
            assertTrue(shadowOf(controller.get()).getNextStartedActivity().hasCategory(Intent.CATEGORY_HOME));
        } finally {
            System.setSecurityManager(previous);
        }
    }

    @Test
    public void activityEventsAndOtherHooksAreLogged() {
        // The channel's lifecycle listeners were registered at attach, after setup had resumed the
        // activity, so these two calls give them their first events.
        controller.pause().resume();
        channel.onFloating(true);
        channel.onActivityResult(1, 2, null);
        channel.onRequestPermissionsResult(3, new String[]{"p"}, new int[]{0});
        channel.onConfiguration(new Configuration());
        List<String> logged = new ArrayList<>();
        ShadowLog.getLogsForTag("WELTANIA").forEach(item -> logged.add(item.msg));
        Activity activity = controller.get();
        assertTrue(logged.toString(), logged.containsAll(List.of(
                "onActivityPaused...start..." + activity, "onActivityResumed...start..." + activity,
                "onFloating...start...true", "onActivityResult...start...1...2...null",
                "onRequestPermissionsResult...start...3...[p]...[0]")));
        assertTrue(logged.get(logged.size() - 1).startsWith("onConfiguration...start..."));
        // Not the defaults that attach sets (the simple class name and an empty version), so the
        // channel sets its own code.
        assertEquals("guopanyx", channel.getSdkName());
        assertEquals("guopanyx_sdk", channel.getSdkVer());
    }
}
