/*
 * Runs one action picked by an integer code against a target object; any other code does nothing.
 */
package dispatch;

import com.evroza.app.SplashActivity;

/** Code 21 runs the splash's startup checks. */
public final class DispatchRunnable implements Runnable {
    private final int code;
    private final Object target;

    public DispatchRunnable(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public void run() {
        if (code == 21) {
            // The cast throws ClassCastException if target is not a SplashActivity.
            SplashActivity.runStartupChecks((SplashActivity) target);
        }
    }
}
