package splash;

import com.evroza.app.SplashActivity;

import java.util.function.Consumer;

/**
 * Codes 0 and 1: a launcher's result came back, and routing goes on. Code 2: the startup check
 * ended, with success or failure, and the device report is sent.
 */
public final class SplashCallback implements Consumer<Object> {
    private final SplashActivity activity;
    private final int code;

    public SplashCallback(SplashActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public void accept(Object outcome) {
        if (code == 2) {
            activity.uploadDeviceInfo();
        } else {
            activity.initAndRoute(null);
        }
    }
}
