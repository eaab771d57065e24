// Stand-in for the SL library's ExecutionTasks: runs a task under a policy and reports how it went.
package lannerix.sl.library.execution.policy;

import java.util.function.Consumer;
import java.util.function.Supplier;

public class ExecutionTasks {

    /** Runs the task; under RESIST a failure is caught and kept in the result. */
    public static TaskResult runAndGetResult(ExecutionPolicy policy, Runnable task) {
        try {
            task.run();
            return new TaskResult(null);
        } catch (Throwable failure) {
            if (policy != ExecutionPolicy.RESIST) {
                throw failure;
            }
            return new TaskResult(failure);
        }
    }

    /** The supplier's value, or the fallback when it fails or gives null. */
    public static <T> T getAndFallback(Supplier<T> supplier, T fallback) {
        try {
            T value = supplier.get();
            return value != null ? value : fallback;
        } catch (Exception e) {
            return fallback;
        }
    }

    /** Stand-in name for the library's result type: the failure of a run, if any. */
    public static class TaskResult {
        private final Throwable failure;

        private TaskResult(Throwable failure) {
            this.failure = failure;
        }

        public void ifFailure(Consumer<Throwable> handler) {
            if (failure != null) {
                handler.accept(failure);
            }
        }
    }
}
