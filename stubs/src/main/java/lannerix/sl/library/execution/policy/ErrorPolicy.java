// Stand-in for the SL library's ErrorPolicy: what RunOnceTask does when its task fails.
package lannerix.sl.library.execution.policy;

public enum ErrorPolicy {
    /** Swallow the failure. */
    IGNORE
}
