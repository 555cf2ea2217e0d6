package window;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public final class WindowSetup {
    /** Makes the window full screen, with no title bar; call it before the content view is set. */
    public static void apply(Activity activity) {
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
    }
}
