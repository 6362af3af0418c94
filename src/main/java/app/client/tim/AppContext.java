/*
 * Stores itself in a static field on create, so getContext returns null before onCreate, and
 * registers CurrentActivityProvider so that provider sees every activity resume.
 */
package app.client.tim;

import android.app.Application;
import android.content.Context;

import app.client.common.activity.CurrentActivityProvider;

/** The app's Application: its context for all, and the current activity tracked. */
public class AppContext extends Application {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        registerActivityLifecycleCallbacks(CurrentActivityProvider.getInstance());
    }
}
