// Stand-in for the app store's update service: holds the shared component.
package service;

public final class ServiceFactory {
    public static ServiceComponent component;
}
