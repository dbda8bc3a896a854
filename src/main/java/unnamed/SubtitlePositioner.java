/*
 * Places a subtitle TextView inside its overlay container once the container has a size. It
 * measures the text, sets the left margin from the item's horizontal ratio and the top margin
 * either from an explicit vertical fraction or from the bottom-margin percentage setting. Both
 * margins are clamped so the text stays inside the container, and the item's alignment becomes the
 * text gravity.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import studio.daldefen.ottnavigator.ui.views.SubtitleOverlayContainer;

public final class SubtitlePositioner implements Runnable {
    public final FrameLayout.LayoutParams layoutParams;
    public final Float fraction;
    public final SubtitleOverlayContainer overlay;
    public final TextView textView;
    public final SubtitleItem position;

    public SubtitlePositioner(SubtitleOverlayContainer overlay, TextView textView, SubtitleItem position, Float fraction, FrameLayout.LayoutParams layoutParams) {
        this.overlay = overlay;
        this.textView = textView;
        this.position = position;
        this.fraction = fraction;
        this.layoutParams = layoutParams;
    }

    @Override
    public final void run() {
        int i;
        int i2 = SubtitleOverlayContainer.DEFAULT_INDEX;
        SubtitleOverlayContainer container = this.overlay;
        int w = container.getWidth();
        int h = container.getHeight();
        // Does nothing until the container has been laid out with a non-zero size.
        if (w > 0 && h > 0) {
            // Integer.MIN_VALUE is MeasureSpec.AT_MOST, so the text may be smaller than the
            // container but not larger.
            int wSpec = View.MeasureSpec.makeMeasureSpec(w, Integer.MIN_VALUE);
            int hSpec = View.MeasureSpec.makeMeasureSpec(h, Integer.MIN_VALUE);
            TextView tv = this.textView;
            tv.measure(wSpec, hSpec);
            int measuredW = tv.getMeasuredWidth();
            int measuredH = tv.getMeasuredHeight();
            float ratio = position.horizontalPos;
            // The ratio spreads the spare width, e.g. width 1920, text 920 and ratio 0.5 give x =
            // 500.
            int x = (int) ((w - measuredW) * ratio);
            Float fraction = this.fraction;
            if (fraction != null) {
                float ratioY = fraction.floatValue();
                // With a fraction, the top follows that share of the spare height.
                i = (int) (ratioY * (h - measuredH));
            } else {
                int percNum = SettingsDefaults2.subtitleBottomMargin.getInt();
                // Otherwise it sits above a bottom margin given as a percent of the height: height
                // 1000, text 100 and 5 percent give 900 - 50 = 850.
                i = (h - measuredH) - ((percNum * h) / 0x00000064);
            }
            // Clamping keeps the text from starting left of zero or running past the right edge.
            int finalX = RangesKt.coerceIn(x, 0x00000000, w - measuredW);
            FrameLayout.LayoutParams lp = this.layoutParams;
            lp.leftMargin = finalX;
            lp.topMargin = RangesKt.coerceIn(i, 0x00000000, h - measuredH);
            tv.setLayoutParams(lp);
            tv.setGravity(this.position.alignment);
        }
    }
}
