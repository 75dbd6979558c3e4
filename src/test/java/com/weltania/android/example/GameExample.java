/*
 * The example game (see README), left out of the test run: onExit ends the process with status 0.
 */
package com.weltania.android.example;

import android.app.Activity;

import com.weltania.android.bean.WeltaNiaPay;
import com.weltania.android.bean.WeltaNiaRole;
import com.weltania.android.bean.WeltaNiaState;
import com.weltania.android.event.WeltaNiaListener;
import com.weltania.android.platform.GuopanyxChannel;
import com.weltania.android.utils.BRLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Proxy;
import java.util.Arrays;

/**
 * Runs on Robolectric so that an Activity and its Application exist without a device.
 */
@RunWith(RobolectricTestRunner.class)
public class GameExample {
    @Test
    public void play() {
        // setup() takes the activity through create, start and resume before attach, so the
        // channel's lifecycle listeners hear none of those steps.
        ActivityController<Activity> controller = Robolectric.buildActivity(Activity.class).setup();
        GuopanyxChannel channel = new GuopanyxChannel();
        // The listener is a dynamic proxy: each callback, whatever its name, is logged with its
        // arguments and returns null. That suits an interface whose methods are all void.
        channel.attach(controller.get(), (WeltaNiaListener) Proxy.newProxyInstance(
                WeltaNiaListener.class.getClassLoader(), new Class<?>[]{WeltaNiaListener.class},
                (proxy, method, args) -> {
                    BRLogger.d("game heard %s %s", method.getName(), args == null ? "" : Arrays.toString(args));
                    return null;
                }));
        WeltaNiaState state = new WeltaNiaState();
        // The order is protocol, then init, then login, because the channel answers a login made
        // before init with nothing at all.
        channel.onProtocol();
        channel.onInit(state);
        channel.onLogin(false);

        WeltaNiaRole role = new WeltaNiaRole();
        role.setRoleId("r-1");
        role.setRoleName("Ayla");
        role.setRoleLevel("12");
        role.setServerId("s-1");
        role.setRoleEvent(WeltaNiaRole.Event.online);
        channel.onUpRole(state, role);

        WeltaNiaPay pay = new WeltaNiaPay();
        pay.setProductId("gems-60");
        pay.setProductName("60 gems");
        pay.setProductPrice("600");
        pay.setProductCount("1");
        pay.setOrderNum("order-1");
        // The IGPApi in use answers every order with error code 4, so the game hears
        // onPaymentFailure with an empty message.
        channel.onPayment(pay);

        channel.onFloating(true);
        channel.onActivityResult(1, Activity.RESULT_OK, null);
        channel.onRequestPermissionsResult(2, new String[]{"android.permission.CAMERA"}, new int[]{0});
        channel.onConfiguration(controller.get().getResources().getConfiguration());
        // Pausing and resuming after attach gives the registered lifecycle listeners events to
        // log.
        controller.pause().resume();
        channel.onLogout(state);
        // Kept last, since nothing after it would run.
        channel.onExit();
    }
}
