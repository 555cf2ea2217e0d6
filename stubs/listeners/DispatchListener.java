// Stand-in for the app store's update service: code 22 logs a failed result.
package listeners;

import android.util.Log;

import java.util.function.Consumer;

import task.PendingResult;

public final class DispatchListener implements Consumer<PendingResult> {
    private final int code;

    public DispatchListener(int code) {
        this.code = code;
    }

    @Override
    public void accept(PendingResult result) {
        if (code == 22 && result.exception != null) {
            Log.e("DispatchListener", "update check failed", result.exception);
        }
    }
}
