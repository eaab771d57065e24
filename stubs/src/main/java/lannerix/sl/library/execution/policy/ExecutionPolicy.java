// Stand-in for the SL library's ExecutionPolicy: how ExecutionTasks treats a failing task.
package lannerix.sl.library.execution.policy;

public enum ExecutionPolicy {
    /** Catch the failure and report it through the result. */
    RESIST
}
