package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.R;

/**
 * A grid of the cells callers give it, laid out as rows of as many columns as the width holds.
 * When the width changes the column count, the rows are cleared and built again.
 */
public class ColumnGridFragment extends Fragment {
    public int columnCount = 1;
    /** Width one column needs, in dp. */
    public int columnWidthDp = 180;
    /** The rows built for the current column count. */
    public final ArrayList<LinearLayout> items = new ArrayList<>();
    public final ArrayList<View> cells = new ArrayList<>();
    public LinearLayout container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.column_grid_fragment, parent, false);
        this.container = (LinearLayout) root.findViewById(R.id.column_grid_container);
        updateColumns();
        rebuild();
        // The width is known only once laid out: each layout posts the column check (ActionRunner 23).
        root.addOnLayoutChangeListener((view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) ->
                view.post(new InvokeTask(new ActionRunner(this, view, 23))));
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.items.clear();
        this.container = null;
    }

    public boolean isActive() {
        return isAdded() && !isHidden() && this.container != null;
    }

    /** Sets the cells and lays them out again. */
    public void setCells(List<? extends View> views) {
        this.cells.clear();
        this.cells.addAll(views);
        this.items.clear();
        if (this.container != null) {
            this.container.removeAllViews();
            rebuild();
        }
    }

    /** Columns that fit the container's width; the count stays as it is while nothing is measured. */
    public void updateColumns() {
        LinearLayout layout = this.container;
        if (layout == null || layout.getWidth() <= 0) {
            return;
        }
        float density = layout.getResources().getDisplayMetrics().density;
        int widthDp = (int) (layout.getWidth() / density);
        this.columnCount = Math.max(1, widthDp / this.columnWidthDp);
    }

    /** Puts the cells into rows of columnCount cells. */
    public void rebuild() {
        LinearLayout layout = this.container;
        if (layout == null) {
            return;
        }
        LinearLayout row = null;
        for (int i = 0; i < this.cells.size(); i++) {
            View cell = this.cells.get(i);
            ViewParent parent = cell.getParent();
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(cell);
            }
            if (i % this.columnCount == 0) {
                row = new LinearLayout(layout.getContext());
                row.setOrientation(LinearLayout.HORIZONTAL);
                row.setWeightSum(this.columnCount);
                layout.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                this.items.add(row);
            }
            row.addView(cell, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
    }
}
