/*
 * Holds a fixed array of seven constraint controllers built from the charge, battery, storage and
 * network trackers of a per-context instance, and makes every method take one shared lock. a
 * returns false if any controller matches the id; b passes a list to the listener; c hands each
 * controller a new collection between a detach pass and a reattach pass; d empties each
 * controller's non-empty list and signals it.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collection;

public final class WorkConstraintsTracker implements Base64Codec {
    public static final int d;
    public final SelectionListener3 a;
    public final ConstraintController<?>[] b;
    public final Object c;

    static {
        d = 0;
        Logger3.makeTag("WorkConstraintsTracker");
    }

    public WorkConstraintsTracker(Context context, WorkExecutor taskExecutor, SelectionListener3 selectionListener3) {
        // The application context outlives any activity or service passed in, so the trackers are
        // looked up with it.
        Context applicationContext = context.getApplicationContext();
        this.a = selectionListener3;
        // Array order is the order every method walks the controllers in; four of the seven share
        // the one network tracker.
        this.b = new ConstraintController[]{new BooleanNegation((ChargeTracker) ItemLabels.getInstance(applicationContext, taskExecutor).chargeTracker), new FlagPredicate((BatteryTracker) ItemLabels.getInstance(applicationContext, taskExecutor).batteryTracker, 0), new FlagPredicate((StorageTracker) ItemLabels.getInstance(applicationContext, taskExecutor).storageTracker, 1), new NetworkConstraintController((NetworkTracker) ItemLabels.getInstance(applicationContext, taskExecutor).networkTracker), new UnmeteredNetworkController((NetworkTracker) ItemLabels.getInstance(applicationContext, taskExecutor).networkTracker), new rs2((NetworkTracker) ItemLabels.getInstance(applicationContext, taskExecutor).networkTracker), new MeteredNetworkController((NetworkTracker) ItemLabels.getInstance(applicationContext, taskExecutor).networkTracker)};
        // All four methods lock on this one object, so their calls never interleave.
        this.c = new Object();
    }

    /**
     * Returns false at the first controller with a non-null b whose c accepts that b and whose a
     * list holds the id, and true when none does.
     */
    public final boolean a(String str) {
        synchronized (this.c) {
            for (ConstraintController constraintController : this.b) {
                Object value = constraintController.b;
                if (value != null && constraintController.c(value) && constraintController.a.contains(str)) {
                    Logger3.getInstance().debug();
                    return false;
                }
            }
            return true;
        }
    }

    public final void b(ArrayList list) {
        synchronized (this.c) {
            SelectionListener3 selectionListener3 = this.a;
            // With no listener the list is dropped silently.
            if (selectionListener3 != null) {
                selectionListener3.onItemsSelected(list);
            }
        }
    }

    /**
     * Three passes in order: every controller whose d is set is cleared and has e called with
     * null; each then receives the collection through d; finally d is set to this tracker and e is
     * called with it. Each controller is therefore given the collection only while detached.
     */
    public final void c(Collection collection) {
        synchronized (this.c) {
            for (ConstraintController constraintController : this.b) {
                if (constraintController.d != null) {
                    constraintController.d = null;
                    constraintController.e(null, constraintController.b);
                }
            }
            for (ConstraintController<?> constraintController2 : this.b) {
                constraintController2.d(collection);
            }
            for (ConstraintController constraintController3 : this.b) {
                if (constraintController3.d != this) {
                    constraintController3.d = this;
                    constraintController3.e(this, constraintController3.b);
                }
            }
        }
    }

    /**
     * A controller whose list is already empty is skipped, so its c.b is called only when
     * something was actually removed.
     */
    public final void d() {
        synchronized (this.c) {
            for (ConstraintController constraintController : this.b) {
                ArrayList arrayList = constraintController.a;
                if (!arrayList.isEmpty()) {
                    arrayList.clear();
                    constraintController.c.b(constraintController);
                }
            }
        }
    }
}
