// Stand-in for androidx.lifecycle's process lifecycle owner: calls z when the first activity starts, p when the last stops.
package androidx.lifecycle;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;

public final class d0_2 implements u_2, Application.ActivityLifecycleCallbacks {
    public static final d0_2 B = new d0_2();
    public final Observers y = new Observers();
    private int started;

    /** Called as the process's application is created: it follows that application's activities, none started yet. */
    public void attach(Application application) {
        started = 0;
        y.observers.clear();
        application.registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (f_2 observer : new ArrayList<>(y.observers)) observer.z(this);
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        if (--started == 0) {
            for (f_2 observer : new ArrayList<>(y.observers)) observer.p(this);
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle state) {}

    @Override
    public void onActivityResumed(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle state) {}

    @Override
    public void onActivityDestroyed(Activity activity) {}

    public static final class Observers {
        final ArrayList<f_2> observers = new ArrayList<>();

        public void a(f_2 observer) {
            observers.add(observer);
        }
    }
}
