/*
 * Keeps ToastHelper.currentActivity pointing at the activity in the foreground: each resume stores
 * the activity, and a pause clears the field only if the pausing activity is the stored one. The
 * other lifecycle callbacks only check their arguments. It must be registered with the Application
 * for ToastHelper.show to find an activity; until a resume has been seen, show does nothing.
 */
package app.ui;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

public final class ToastActivityTracker implements Application.ActivityLifecycleCallbacks {

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        h4.a_2.s(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityDestroyed(Activity activity) {
        h4.a_2.s(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityPaused(Activity activity) {
        h4.a_2.s(activity, "activity");
        // Comparing by identity means a late pause from an activity that has already been replaced
        // leaves the newer one in place.
        if (ToastHelper.currentActivity == activity) {
            ToastHelper.currentActivity = null;
        }
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityResumed(Activity activity) {
        h4.a_2.s(activity, "activity");
        ToastHelper.currentActivity = activity;
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        h4.a_2.s(activity, "activity");
        h4.a_2.s(outState, "outState");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStarted(Activity activity) {
        h4.a_2.s(activity, "activity");
    }

    @Override // android.app.Application.ActivityLifecycleCallbacks
    public void onActivityStopped(Activity activity) {
        h4.a_2.s(activity, "activity");
    }
}
