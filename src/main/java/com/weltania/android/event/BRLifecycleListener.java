/*
 * Activity lifecycle events, as a channel hears them once attach has registered it.
 */
package com.weltania.android.event;

import android.app.Application;

public interface BRLifecycleListener extends Application.ActivityLifecycleCallbacks {
}
