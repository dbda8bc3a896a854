/*
 * Serves two lambda kinds chosen by which constructor is used. Kind 1 steps one digit of a
 * DigitWheelState by the integer it receives and notifies the state. Kind 0 turns a
 * DpadRecyclerView's layout value into one carrying the captured index. Both kinds capture an
 * index and a target object.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class RecyclerActionFunction implements Function1 {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ int $i;
    public final /* synthetic */ Object $this_apply;

    public RecyclerActionFunction(int index, DpadRecyclerView dpadRecyclerView) {
        this.$r8$classId = 0;
        this.$i = index;
        this.$this_apply = dpadRecyclerView;
    }

    public RecyclerActionFunction(DigitWheelState circularIntArrayAdapter, int index) {
        this.$r8$classId = 1;
        this.$this_apply = circularIntArrayAdapter;
        this.$i = index;
    }

    @Override
    public final Object invoke(Object object) {
        switch ($r8$classId) {
            default: {
                final DigitWheelState scrollState = (DigitWheelState)$this_apply;
                final int intValue = (Integer)object;
                final int[] digits = scrollState.digits;
                final int index = $i;
                // Keeps the digit within 0..9, wrapping around in both directions.
                digits[index] = (digits[index] + intValue + 10) % 10;
                scrollState.notifyChanged();
                return Unit.INSTANCE;
            }
            case 0: {
                final DpadRecyclerView recyclerView = (DpadRecyclerView)$this_apply;
                final SpacingLayout layoutParams = (SpacingLayout)object;
                final int value = $i;
                // An existing SpanLayoutA or SpanLayoutB keeps its type and is copied with the
                // index applied. Any other value gets a new layout: SpanLayoutB for a single-span
                // recycler, SpanLayoutA otherwise.
                if (layoutParams instanceof SpanLayoutA) {
                    return SpanLayoutA.copy((SpanLayoutA)layoutParams, value, 0, 0, value, 6);
                }
                if (layoutParams instanceof SpanLayoutB) {
                    return SpanLayoutB.copy((SpanLayoutB)layoutParams, value, 0, 0, 14);
                }
                if (recyclerView.getSpanCount() == 1) {
                    return new SpanLayoutB(value, 0, 0);
                }
                return new SpanLayoutA(value, 0, 0, value);
            }
        }
    }
}
