// Stand-in for the app store's update service: provides the one client of the app's context.
package service;

import java.util.function.Supplier;

import support.ContextHolder;

public final class ServiceComponent {
    public final Supplier<ServiceClient> clientProvider;

    public ServiceComponent(ContextHolder holder) {
        ServiceClient client = new ServiceClient(holder.context);
        clientProvider = () -> client;
    }
}
