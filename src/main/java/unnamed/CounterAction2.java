/*
 * Counts channels by number: each invoke takes a channel and adds one to the tally kept under its
 * number in the shared sparse array.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.util.SparseIntArray;

public final class CounterAction2 implements Function1 {
    public final int mode;
    public final SparseIntArray counts;

    public CounterAction2(final SparseIntArray counts, final int mode) {
        this.mode = mode;
        this.counts = counts;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
        default: {
            final Channel2 channel2 = (Channel2)o;
            final SparseIntArray counts = this.counts;
            final int number = channel2.number;
            // Both branches do the same thing, and a missing key starts from 0, so for channel 5 a
            // stored {5: 2} becomes {5: 3}.
            counts.put(number, counts.get(number, 0) + 1);
            break;
        }
        case 0: {
            final Channel2 channel3 = (Channel2)o;
            final SparseIntArray counts2 = this.counts;
            final int number2 = channel3.number;
            counts2.put(number2, counts2.get(number2, 0) + 1);
            break;
        }
        }
        return Unit.INSTANCE;
    }
}
