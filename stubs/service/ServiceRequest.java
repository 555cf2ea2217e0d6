// Stand-in for the app store's update service: a request completes the result with the store's answer, "no update
// available"; the outer request runs it on the binding's handler and fails the result when it throws.
package service;

import binding.ServiceBinding;

import task.ResultSource;

public final class ServiceRequest implements Runnable {
    private final ResultSource source;
    private final ServiceRequest inner;

    public ServiceRequest(ServiceConnector connector, ResultSource source, String packageName, ResultSource answerTo) {
        this.source = answerTo;
        this.inner = null;
    }

    public ServiceRequest(ServiceBinding binding, ResultSource source, ResultSource failTo, ServiceRequest inner) {
        this.source = failTo;
        this.inner = inner;
    }

    @Override
    public void run() {
        if (inner == null) {
            source.result.finish(ServiceConnector.UPDATE_NOT_AVAILABLE, null);
            return;
        }
        try {
            inner.run();
        } catch (Exception e) {
            source.result.finish(null, e);
        }
    }
}
