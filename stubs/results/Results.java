// Stand-in for the app store's update service: results that have already ended.
package results;

import task.PendingResult;

public final class Results {
    public static PendingResult forFailure(Exception exception) {
        PendingResult result = new PendingResult();
        result.finish(null, exception);
        return result;
    }
}
