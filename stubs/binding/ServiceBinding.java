// Stand-in for the app store's update service: the binding's handler runs requests on a background thread.
package binding;

import android.os.Handler;
import android.os.HandlerThread;

public final class ServiceBinding {
    private Handler handler;

    public synchronized Handler handler() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("UpdateService");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
        return handler;
    }
}
