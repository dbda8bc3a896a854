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

    public RecyclerActionFunction(ScrollState circularIntArrayAdapter, int index) {
        this.$r8$classId = 1;
        this.$this_apply = circularIntArrayAdapter;
        this.$i = index;
    }

    @Override
    public final Object invoke(Object object) {
        switch ($r8$classId) {
            default: {
                final ScrollState scrollState = (ScrollState)$this_apply;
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
                final Helpers2 layoutParams = (Helpers2)object;
                final int value = $i;
                if (layoutParams instanceof GridLayoutParams) {
                    return GridLayoutParams.copyWith$default((GridLayoutParams)layoutParams, value, 0, 0, value, 6);
                }
                if (layoutParams instanceof LinearLayoutParams) {
                    return LinearLayoutParams.copyWith$default((LinearLayoutParams)layoutParams, value, 0, 0, 14);
                }
                if (recyclerView.getSpanCount() == 1) {
                    return new LinearLayoutParams(value, 0, 0);
                }
                return new GridLayoutParams(value, 0, 0, value);
            }
        }
    }
}
