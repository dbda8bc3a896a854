package studio.daldefen.ottnavigator.ui.views;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

import unnamed.CollapsingColumnUpdater;
import unnamed.DispatchRunnable15;
import unnamed.SwitchRunnable;

/**
 * A vertical column whose top rows slide up out of view while the focus is in the content below
 * them, and come back when the focus returns to the top or the content is scrolled back up.
 * Collapsing is on only when setCollapsing(true) was called (large touch targets on a wide or low
 * window). The column is then shifted up by the first row's height plus the content's own header
 * height (extraOf), and grows by as much so the content still fills the bottom.
 */
public final class CollapsingColumn extends LinearLayout {
    /** How far the column may move: 0 moves the first row and the content's header. */
    public static int collapseMode;

    public boolean collapsing;
    public boolean collapsed;
    /** The rows hidden above the top, in pixels. */
    public int offset;
    public Function0 extraOf;
    public ValueAnimator animator;
    /** A collapse asked for before the first layout; run once the rows have their heights. */
    public boolean pendingCollapse;

    public CollapsingColumn(Context context) {
        this(context, null);
    }

    public CollapsingColumn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final void setExtraOf(Function0 extraOf) {
        this.extraOf = extraOf;
    }

    /** Turning collapsing off shows the rows again at once. */
    public final void setCollapsing(boolean collapsing) {
        this.collapsing = collapsing;
        if (!collapsing && (this.collapsed || this.offset != 0)) {
            stopAnimation();
            this.collapsed = false;
            applyAnimatedValue(0);
        }
    }

    /** The distance the column moves up when collapsed. */
    public final int collapsedOffset() {
        int height = getChildCount() > 0 ? getChildAt(0).getHeight() : 0;
        Object extra = this.extraOf != null ? this.extraOf.invoke() : null;
        return height + (extra instanceof Number ? ((Number) extra).intValue() : 0);
    }

    public final void collapse() {
        if (!this.collapsing || this.collapsed) {
            return;
        }
        this.collapsed = true;
        if (getHeight() == 0) {
            this.pendingCollapse = true;
            post(new SwitchRunnable(1, this));
            return;
        }
        animateTo(collapsedOffset());
    }

    /** Shows the rows again, moving the column to the given offset (0: all rows in view). */
    public final void expand(int target) {
        if (!this.collapsed && this.offset == target) {
            return;
        }
        this.collapsed = false;
        this.pendingCollapse = false;
        animateTo(target);
    }

    /** Runs a collapse asked for before the column was laid out. */
    public static void runPending(CollapsingColumn column) {
        if (column.pendingCollapse && column.collapsed) {
            column.pendingCollapse = false;
            column.animateTo(column.collapsedOffset());
        }
    }

    public final void animateTo(int target) {
        stopAnimation();
        ValueAnimator animator = ValueAnimator.ofInt(this.offset, target);
        animator.setDuration(200L);
        animator.addUpdateListener(new CollapsingColumnUpdater(this));
        this.animator = animator;
        animator.start();
    }

    public final void stopAnimation() {
        ValueAnimator animator = this.animator;
        if (animator != null) {
            animator.cancel();
            this.animator = null;
        }
    }

    public final void applyAnimatedValue(int value) {
        if (this.offset != value) {
            this.offset = value;
            post(new DispatchRunnable15(1, this));
        }
    }

    @Override
    public void requestChildFocus(View child, View focused) {
        super.requestChildFocus(child, focused);
        if (child == getChildAt(0)) {
            expand(0);
        } else {
            collapse();
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = MeasureSpec.getSize(heightMeasureSpec);
        if (this.offset > 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(height + this.offset, MeasureSpec.EXACTLY));
            setMeasuredDimension(getMeasuredWidth(), height);
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b + this.offset);
        if (this.offset != 0) {
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).offsetTopAndBottom(-this.offset);
            }
        }
    }
}
