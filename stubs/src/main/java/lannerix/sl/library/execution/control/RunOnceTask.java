// Stand-in for the SL library's RunOnceTask: runs a task once per key for the life of the JVM.
package lannerix.sl.library.execution.control;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import lannerix.sl.library.execution.policy.ErrorPolicy;

public class RunOnceTask {
    private static final Set<String> DONE = ConcurrentHashMap.newKeySet();

    public static void runOnce(ErrorPolicy policy, String key, Runnable task) {
        if (!DONE.add(key)) {
            return;
        }
        try {
            task.run();
        } catch (RuntimeException e) {
            if (policy != ErrorPolicy.IGNORE) {
                throw e;
            }
        }
    }
}
