// Stand-in for the app store's update service: holds the context the service is created for.
package support;

import android.content.Context;

public final class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
