// Stand-in for the app store's update service: the client of one context.
package service;

import android.content.Context;

public final class ServiceClient {
    public final ServiceConnector connector;
    public final Context context;

    public ServiceClient(Context context) {
        this.context = context;
        this.connector = new ServiceConnector(context);
    }
}
