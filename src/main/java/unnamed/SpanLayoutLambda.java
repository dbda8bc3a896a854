/*
 * Function1 that returns a SpacingLayout whose second value is the span size given at
 * construction. An existing SpanLayoutA or SpanLayoutB is copied with only that value replaced.
 * Any other layout is swapped for a new one: SpanLayoutB when the recycler view has a single span,
 * SpanLayoutA otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

public final class SpanLayoutLambda implements Function1 {
    public final int spanSize;
    public final DpadRecyclerView recyclerView;

    public SpanLayoutLambda(int i, DpadRecyclerView dpadRecyclerView) {
        this.spanSize = i;
        this.recyclerView = dpadRecyclerView;
    }

    @Override
    public final Object invoke(Object obj) {
        SpacingLayout it = (SpacingLayout) obj;
        int layoutFlag = DpadRecyclerView.c1;
        boolean isSpanLayoutA = it instanceof SpanLayoutA;
        int spanSize = this.spanSize;
        if (isSpanLayoutA) {
            return SpanLayoutA.copy((SpanLayoutA) it, 0, spanSize, 0, 0, 13);
        }
        if (it instanceof SpanLayoutB) {
            return SpanLayoutB.copy((SpanLayoutB) it, 0, spanSize, 0, 13);
        }
        // For a layout of another kind, the current span count picks the replacement type; the
        // other values start at 0.
        if (this.recyclerView.getSpanCount() == 1) {
            return new SpanLayoutB(0, spanSize, 0);
        }
        return new SpanLayoutA(0, spanSize, 0, 0);
    }
}
