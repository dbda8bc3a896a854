package unnamed;

import kotlinx.coroutines.Deferred;

import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

/**
 * isDone reports a value fixed at construction; later parent changes are not reflected.
 */
public class SupervisedJob extends Deferred {
    public final boolean parentCancelled;

    public SupervisedJob() {
        super(true);
        boolean found = true;
        // The parent is initialised before the state is read, so the ChildHandle check sees the
        // attached parent.
        initParentJob(null);
        AtomicReferenceFieldUpdater updater = Deferred.stateUpdater;
        ContinuationBase2 state = (ContinuationBase2) updater.get(this);
        JobNode node;
        if (state instanceof ChildHandle) {
            node = (ChildHandle) state;
        } else {
            node = null;
        }
        if (node != null) {
            Deferred parent = node.job;
            if (parent == null) {
                parent = null;
            }
            if (parent != null) {
                // Walk up the parent chain until a job reports isDone()
                do {
                    if (parent.isDone()) {
                        this.parentCancelled = found;
                        return;
                    }
                    ContinuationBase2 parentState = (ContinuationBase2) updater.get(parent);
                    JobNode parentNode;
                    if (parentState instanceof ChildHandle) {
                        parentNode = (ChildHandle) parentState;
                    } else {
                        parentNode = null;
                    }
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
    public final boolean isDone() {
        return this.parentCancelled;
    }

    @Override
    public final boolean isInterruptible() {
        return true;
    }
}
