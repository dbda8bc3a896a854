/*
 * Gathers the collaborators of a pivot-based RecyclerView layout into one object: the
 * PivotLayoutManager, layout config, anchor policy, a StateHost, a focus tracker and a position
 * buffer. The constructor derives shared state from the injected parts. It builds a PivotRowState
 * and a DefaultLayoutStrategy over the same StateHost, and it starts currentStrategy at that
 * default. recyclerView is not set here and stays null until assigned.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

public final class PivotLayoutHelper {

    public RecyclerView recyclerView;
    public final PivotLayoutManager layoutManager;
    public final LayoutConfig pivotConfig;
    public final AnchorPolicy anchorPolicy;
    public final PivotRowState rowState;
    public final StateHost sizer;
    public final FocusTracker3 gravity;
    public final PositionBuffer measurer;

    public final DefaultLayoutStrategy layoutStrategy;
    /**
     * Can be replaced at run time; layoutStrategy keeps the default so it can be restored.
     */
    public LayoutStrategy currentStrategy;

    public PivotLayoutHelper(
            PivotLayoutManager layoutManager,
            LayoutConfig pivotConfig,
            AnchorPolicy anchorPolicy,
            StateHost sizer,
            FocusTracker3 gravity,
            PositionBuffer measurer
    ) {
        this.layoutManager = layoutManager;
        this.pivotConfig = pivotConfig;
        this.anchorPolicy = anchorPolicy;
        this.sizer = sizer;
        this.gravity = gravity;
        this.measurer = measurer;
        this.rowState = new PivotRowState(sizer);
        this.layoutStrategy = new DefaultLayoutStrategy(this.sizer, pivotConfig);
        this.currentStrategy = this.layoutStrategy;
    }
}
