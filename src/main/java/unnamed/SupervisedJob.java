/*
 * Creates a job with no parent whose exception-handling flag is computed once. The constructor
 * walks from its parent handle up through each JobNode's job and sets the flag to true if any of
 * those jobs handles exceptions itself.
 */
package unnamed;

import kotlinx.coroutines.JobNode;
import kotlinx.coroutines.JobSupport;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * getHandlesException reports a value fixed at construction; later parent changes are not reflected.
 */
public class SupervisedJob extends JobSupport {
    public final boolean parentCancelled;

    public SupervisedJob() {
        // Passing true starts the job active, and initParentJob(null) attaches no parent.
        super(true);
        boolean found = true;
        initParentJob(null);
        Object state = getParentHandle$kotlinx_coroutines_core();
        JobNode node;
        if (state instanceof JobNode) {
            node = (JobNode) state;
        } else {
            node = null;
        }
        if (node != null) {
            JobSupport parent = node.job;
            if (parent == null) {
                parent = null;
            }
            if (parent != null) {
                // Walk up the parent chain until a job reports that it handles exceptions
                do {
                    if (parent.getHandlesException$kotlinx_coroutines_core()) {
                        this.parentCancelled = found;
                        return;
                    }
                    Object parentState = parent.getParentHandle$kotlinx_coroutines_core();
                    JobNode parentNode;
                    if (parentState instanceof JobNode) {
                        parentNode = (JobNode) parentState;
                    } else {
                        parentNode = null;
                    }
                    // The walk stops at the first handle that is not a JobNode, which leaves the
                    // flag false.
                    if (parentNode == null) {
                        break;
                    }
                    parent = parentNode.job;
                    if (parent == null) {
                        parent = null;
                    }
                } while (parent != null);
            }
        }
        found = false;
        this.parentCancelled = found;
    }

    @Override
    public final boolean getHandlesException$kotlinx_coroutines_core() {
        return this.parentCancelled;
    }

    @Override
    public final boolean getOnCancelComplete$kotlinx_coroutines_core() {
        return true;
    }
}
