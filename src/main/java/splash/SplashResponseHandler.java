package splash;

import com.evroza.app.SplashActivity;

import java.util.function.Consumer;

import session.SessionState;

/** Code 0: keeps the panel's reply to the device report (null when refused or failed) and verifies the session. */
public final class SplashResponseHandler implements Consumer<SessionState> {
    private final int code;
    private final SplashActivity activity;

    public SplashResponseHandler(int code, SplashActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public void accept(SessionState reply) {
        if (code == 0) {
            SessionState.current = reply;
            activity.resetAndVerify();
        }
    }
}
