// Stand-in for dpadrecyclerview's DpadRecyclerView (com.rubensousa.dpadrecyclerview:dpadrecyclerview), which no
// registry here serves. A RecyclerView whose layout manager keeps one selected position; this one lays out
// with the PivotLayoutManager stand-in (a GridLayoutManager) and holds the selection, the alignments and the
// listener lists that the app's code reads. Besides the real method names it keeps the shipped app's renamed
// members the code uses: A0() (requireLayout), B0(...) (setAlignments), y0() (the posted layout request), V0 (the layout manager), R0 (the
// focus-lost listeners) and c1 (the companion's constant).
package com.rubensousa.dpadrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.rubensousa.dpadrecyclerview.layoutmanager.PivotLayoutManager;

import java.util.ArrayList;

public class DpadRecyclerView extends RecyclerView {

    public interface OnKeyInterceptListener {
        boolean onInterceptKeyEvent(KeyEvent event);
    }

    public interface OnViewHolderSelectedListener {
        void onViewHolderSelected(RecyclerView parent, RecyclerView.ViewHolder child, int position, int subPosition);
    }

    public interface OnViewFocusedListener {
        void onViewFocused(RecyclerView.ViewHolder parent, android.view.View child);
    }

    public static final int c1 = 0;

    public PivotLayoutManager V0;
    public final ArrayList<Object> R0 = new ArrayList<>();

    private ParentAlignment parentAlignment = new ParentAlignment();
    private ChildAlignment childAlignment = new ChildAlignment();
    private OnKeyInterceptListener keyInterceptListener;
    private boolean smoothFocusChangesEnabled = true;
    private boolean scrollEnabled = true;
    private int smoothScrollMaxPendingMoves = 10;
    private float smoothScrollSpeedFactor = 1f;

    public DpadRecyclerView(Context context) {
        this(context, null);
    }

    public DpadRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DpadRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutManager(new PivotLayoutManager(context));
    }

    @Override
    public void setLayoutManager(RecyclerView.LayoutManager layout) {
        super.setLayoutManager(layout);
        V0 = layout instanceof PivotLayoutManager ? (PivotLayoutManager) layout : null;
        if (V0 != null) {
            V0.attach(this);
        }
    }

    public final PivotLayoutManager A0() {
        if (V0 == null) {
            throw new IllegalStateException("DpadRecyclerView needs a PivotLayoutManager");
        }
        return V0;
    }

    public final void B0(ParentAlignment parentAlignment, ChildAlignment childAlignment, boolean smooth) {
        this.parentAlignment = parentAlignment;
        this.childAlignment = childAlignment;
        requestLayout();
    }

    /**
     * The library's posted layout request (renamed y0 in the shipped app; the app's merged task
     * TaskRunnable7 case 3 runs it): the stand-in asks for a new layout.
     */
    public final void y0() {
        requestLayout();
    }

    public final void setAlignments(ParentAlignment parentAlignment, ChildAlignment childAlignment, boolean smooth) {
        B0(parentAlignment, childAlignment, smooth);
    }

    public final ParentAlignment getParentAlignment() {
        return parentAlignment;
    }

    public final ChildAlignment getChildAlignment() {
        return childAlignment;
    }

    public final int getSelectedPosition() {
        return V0 == null ? NO_POSITION : V0.getSelectedPosition();
    }

    public final void setSelectedPosition(int position) {
        A0().select(position);
    }

    public final void setSelectedPositionSmooth(int position) {
        A0().select(position);
    }

    public final void setSmoothFocusChangesEnabled(boolean enabled) {
        smoothFocusChangesEnabled = enabled;
    }

    public final void setScrollEnabled(boolean enabled) {
        scrollEnabled = enabled;
    }

    public final boolean isScrollEnabled() {
        return scrollEnabled;
    }

    public final void setOnKeyInterceptListener(OnKeyInterceptListener listener) {
        keyInterceptListener = listener;
    }

    public final void setSmoothScrollMaxPendingMoves(int moves) {
        smoothScrollMaxPendingMoves = moves;
    }

    public final void setSmoothScrollSpeedFactor(float factor) {
        smoothScrollSpeedFactor = factor;
    }

    public final int getSpanCount() {
        return A0().getSpanCount();
    }

    public final void setSpanCount(int spanCount) {
        A0().setSpanCount(spanCount);
    }

    public final int getOrientation() {
        return A0().getOrientation();
    }

    public final void setOrientation(int orientation) {
        A0().setOrientation(orientation);
    }

    public final void addOnViewHolderSelectedListener(OnViewHolderSelectedListener listener) {
        A0().w.j.add(listener);
    }

    public final void addOnViewFocusedListener(OnViewFocusedListener listener) {
        A0().s.i.add(listener);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (keyInterceptListener != null && keyInterceptListener.onInterceptKeyEvent(event)) {
            return true;
        }
        return super.dispatchKeyEvent(event);
    }
}
