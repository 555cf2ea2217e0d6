package android.support.v4.media.session;

import android.os.Build;

public final class b_2 {
    /** The device's model name. */
    public static String q() {
        return Build.MODEL;
    }
}
