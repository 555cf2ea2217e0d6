// Stand-in for the app store's update service: the side that ends a result.
package task;

public final class ResultSource {
    public final PendingResult result = new PendingResult();
}
