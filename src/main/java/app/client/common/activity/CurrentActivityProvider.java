/*
 * Process-wide singleton, registered as activity lifecycle callbacks, that remembers the most
 * recently resumed activity so code with no activity reference can reach the one on screen.
 */
package app.client.common.activity;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/** The last resumed activity. */
public class CurrentActivityProvider implements Application.ActivityLifecycleCallbacks {

    private static final CurrentActivityProvider INSTANCE = new CurrentActivityProvider();
    private Activity currentActivity;

    public static CurrentActivityProvider getInstance() {
        return INSTANCE;
    }

    public Activity getCurrentActivity() {
        return currentActivity;
    }

    /**
     * Only resume updates the field, so it is null before the first resume and keeps the old
     * activity through pause, stop and destroy until another activity resumes.
     */
    @Override public void onActivityResumed(Activity activity) { currentActivity = activity; }
    @Override public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}
    @Override public void onActivityStarted(Activity activity) {}
    @Override public void onActivityPaused(Activity activity) {}
    @Override public void onActivityStopped(Activity activity) {}
    @Override public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}
    @Override public void onActivityDestroyed(Activity activity) {}
}
