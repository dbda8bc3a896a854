/*
 * After each layout of the guide view, stores the width left beside the channel column in the
 * guide state's offsetMinutes. When that value changed, it also refreshes the cursor and the time
 * label.
 */
package unnamed;

import android.view.View;

public final class LayoutChangeListener4 implements View.OnLayoutChangeListener {
    public final GuideDialog owner;

    public LayoutChangeListener4(GuideDialog guideDialog) {
        this.owner = guideDialog;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        GuideCache guideCache;
        GuideDialog guideDialog = this.owner;
        // Example: left 0, right 1280 and channelWidth 200 give 1080. Zero or negative widths are
        // ignored, and so is a value equal to the stored one.
        int i9 = (i3 - i) - guideDialog.channelWidth;
        if (i9 > 0) {
            guideCache = guideDialog.guideState;
            if (i9 != (guideCache == null ? null : guideCache).offsetMinutes) {
                (guideCache == null ? null : guideCache).offsetMinutes = i9;
                (guideCache == null ? null : guideCache).updateCursor((guideCache == null ? null : guideCache).cursorTime);
                guideDialog.updateTimeLabel();
            }
        }
    }
}
