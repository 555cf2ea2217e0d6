// Stand-in for the app store's update service: a result that ends once; its listeners run then, or at once after.
package task;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public final class PendingResult {
    private final ArrayList<Runnable> waiting = new ArrayList<>();
    public boolean complete;
    public Object value;
    public Exception exception;

    public void addExecutorListener(Executor executor, Consumer<? super PendingResult> listener) {
        Runnable call = () -> executor.execute(() -> listener.accept(this));
        synchronized (this) {
            if (!complete) {
                waiting.add(call);
                return;
            }
        }
        call.run();
    }

    public void addListener(Consumer<? super PendingResult> listener) {
        addExecutorListener(CallbackExecutors.defaultExecutor, listener);
    }

    public void finish(Object value, Exception exception) {
        synchronized (this) {
            if (complete) return;
            complete = true;
            this.value = value;
            this.exception = exception;
        }
        for (Runnable call : waiting) call.run();
    }
}
