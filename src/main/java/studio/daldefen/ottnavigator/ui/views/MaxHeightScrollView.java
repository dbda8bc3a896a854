/*
 * Limits a ScrollView's height to maxHeightPx, which starts at half the display height. onMeasure
 * rewrites the height spec as AT_MOST the smaller of the cap and the parent's size.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class MaxHeightScrollView extends ScrollView {
    public int maxHeightPx = (int) (this.getResources().getDisplayMetrics().heightPixels * 0.5f);

    public final int getMaxHeightPx() {
        return this.maxHeightPx;
    }

    /**
     * requestLayout makes the new cap apply on the next measure.
     */
    public final void setMaxHeightPx(int value) {
        this.maxHeightPx = value;
        this.requestLayout();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Mode 0 is UNSPECIFIED, where only the cap applies; an EXACTLY spec also becomes AT_MOST.
        // Example: a 1920 px display gives a 960 px cap, so a parent allowing 1200 px yields
        // AT_MOST 960.
        int mode = MeasureSpec.getMode(heightMeasureSpec);
        int spec;
        if (mode != 0) {
            int size = MeasureSpec.getSize(heightMeasureSpec);
            int cap = this.maxHeightPx;
            boolean constrain = cap < size;
            int limit = constrain ? cap : size;
            spec = MeasureSpec.makeMeasureSpec(limit, MeasureSpec.AT_MOST);
        } else {
            spec = MeasureSpec.makeMeasureSpec(this.maxHeightPx, MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthMeasureSpec, spec);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defaultsMask, DefaultConstructorMarker marker) {
        this(context, (defaultsMask & 2) != 0 ? null : attrs);
    }

    public MaxHeightScrollView(Context context) {
        this(context, (AttributeSet) null, 2, (DefaultConstructorMarker) null);
    }
}
