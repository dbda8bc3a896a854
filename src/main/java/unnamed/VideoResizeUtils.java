/*
 * Lays out video playback views and a text overlay. applyPlacement fits the video's aspect into
 * the container minus a configured margin, applies a resize mode and scale factors, computes a
 * frame rectangle and a surface rectangle, and posts a runnable that writes both into FrameLayout
 * params. styleTextOverlay places a text view by a position code and sizes its font from a
 * setting, and getResizeModeLabel maps the same mode codes to display strings.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.lang.ref.WeakReference;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class VideoResizeUtils {
    public static void applyPlacement(final int width, final int height, final int videoWidth, final int videoHeight, final double pixelRatio, final double containerWidth, final double containerHeight, int resizeMode, final double scaleX, final double scaleY, final int bottomInset, final View view, final FrameLayout frameLayout, final boolean useDefaults) {
        // With useDefaults the caller's mode is replaced by 1, which has no case below and so
        // takes the plain fitted box; margin, scale factors and bottom inset are neutralised
        // further down as well.
        if (useDefaults) {
            resizeMode = 1;
        }
        int[] insets;
        // Both branches give four zeros, so the available size equals the container size and the
        // offsets gain nothing.
        if (useDefaults) {
            insets = new int[4];
        } else {
            insets = new int[]{0, 0, 0, 0};
        }
        int margin;
        if (useDefaults) {
            margin = 0;
        } else {
            // A stored margin of zero or more is in dp and converted to pixels here; negative
            // values pass through unchanged for the percentage branch.
            margin = (int) Settings2.playerMargin.readValue(true);
            if (margin >= 0) {
                UiHelper.instance.getClass();
                margin = UiHelper.dpToPx(margin);
            }
        }
        final double widthScale = useDefaults ? 1.0 : scaleX;
        final double heightScale = useDefaults ? 1.0 : scaleY;
        final int inset = useDefaults ? 0 : bottomInset;

        // Result holder: the frame fields place the frame layout within the container, while the
        // surface fields hold the view's offset computed against the frame size and its pixel
        // size; equality, hashing and printing cover all eight fields.
        final class Placement {
            public final int frameX;
            public final int frameY;
            public final int frameW;
            public final int frameH;
            public final int surfaceX;
            public final int surfaceY;
            public final int surfaceW;
            public final int surfaceH;

            public Placement(int frameX, int frameY, int frameW, int frameH, int surfaceX, int surfaceY, int surfaceW, int surfaceH) {
                this.frameX = frameX;
                this.frameY = frameY;
                this.frameW = frameW;
                this.frameH = frameH;
                this.surfaceX = surfaceX;
                this.surfaceY = surfaceY;
                this.surfaceW = surfaceW;
                this.surfaceH = surfaceH;
            }

            @Override
            public final boolean equals(Object other) {
                if (this == other) {
                    return true;
                }
                if (!(other instanceof Placement)) {
                    return false;
                }
                Placement onload1 = (Placement)other;
                if (this.frameX != onload1.frameX) {
                    return false;
                }
                if (this.frameY != onload1.frameY) {
                    return false;
                }
                if (this.frameW != onload1.frameW) {
                    return false;
                }
                if (this.frameH != onload1.frameH) {
                    return false;
                }
                if (this.surfaceX != onload1.surfaceX) {
                    return false;
                }
                if (this.surfaceY != onload1.surfaceY) {
                    return false;
                }
                if (this.surfaceW != onload1.surfaceW) {
                    return false;
                }
                return this.surfaceH == onload1.surfaceH;
            }

            @Override
            public final int hashCode() {
                return ((((((this.frameX * 31 + this.frameY) * 31 + this.frameW) * 31 + this.frameH) * 31 + this.surfaceX) * 31 + this.surfaceY) * 31 + this.surfaceW) * 31 + this.surfaceH;
            }

            @Override
            public final String toString() {
                StringBuilder sb = Strings2.buildString("Placement(frameX=", this.frameX, ", frameY=", this.frameY, ", frameW=");
                ReportMapper.appendParts(sb, this.frameW, ", frameH=", this.frameH, ", surfaceX=");
                ReportMapper.appendParts(sb, this.surfaceX, ", surfaceY=", this.surfaceY, ", surfaceW=");
                sb.append(this.surfaceW);
                sb.append(", surfaceH=");
                sb.append(this.surfaceH);
                sb.append(")");
                return sb.toString();
            }
        }

        Placement onload;
        // Degenerate video or container sizes produce no placement, and the method returns without
        // touching the views.
        if (videoWidth <= 1 || videoHeight <= 1 || containerWidth <= 1.0 || containerHeight <= 1.0) {
            onload = null;
        }
        else {
            // Fall back to square pixels for an invalid ratio
            final double a = pixelRatio;
            double ratio;
            // NaN, infinities, zero and negatives all fail this test and give 1.0.
            if (Math.abs(a) <= Double.MAX_VALUE && a > 0.0) {
                ratio = a;
            }
            else {
                ratio = 1.0;
            }
            final double availableWidth = containerWidth - insets[0] - insets[2];
            final double availableHeight = containerHeight - insets[1] - insets[3];
            double fitWidth;
            double fitHeight;
            // A negative margin is a percentage below 100, otherwise a margin in pixels on each side
            if (margin < 0) {
                // For example, margin -10 gives 90 percent, so an available width of 1920 becomes
                // 1728.
                final int percent = margin + 100;
                fitWidth = availableWidth * percent / 100.0;
                fitHeight = percent * availableHeight / 100.0;
            }
            else {
                // A pixel margin is taken from both sides: margin 24 on 1920 leaves 1872.
                fitWidth = availableWidth - margin * 2;
                fitHeight = availableHeight - margin * 2;
            }
            final Pair3 pair = new Pair3(fitWidth, fitHeight);
            final double areaWidth = ((Number)pair.first).doubleValue();
            final double areaHeight = ((Number)pair.second).doubleValue();
            // A margin that leaves one pixel or less in either direction also yields no placement.
            if (areaWidth <= 1.0 || areaHeight <= 1.0) {
                onload = null;
            } else {
                // Centres the reduced area inside the available area: 1920 minus 1728 puts left at
                // 96.
                final double left = (availableWidth - areaWidth) / 2.0 + insets[0];
                final double top = (availableHeight - areaHeight) / 2.0 + insets[1];
                double aspect;
                // Mode 6 forces a 16:9 aspect; otherwise the stored width is stretched by the
                // pixel ratio, so 720 by 576 at ratio 16/15 gives 768/576, about 1.33.
                if (resizeMode == 6) {
                    aspect = 1.7777777777777777;
                } else {
                    aspect = videoWidth * ratio / videoHeight;
                }
                final double areaAspect = areaWidth / areaHeight;
                // wider is 1 when the area is wider than the video, 0 when equal and -1 when
                // narrower.
                final int wider = (areaAspect > aspect) ? 1 : ((areaAspect == aspect) ? 0 : -1);
                // fitted keeps the whole picture inside the area: a 1728 by 972 area with aspect
                // 4/3 gives 1296 by 972, leaving room at the sides.
                final Pair3 fitted = (wider > 0) ? new Pair3(areaHeight * aspect, areaHeight) : new Pair3(areaWidth, areaWidth / aspect);
                Pair3 box = fitted;
                switch (resizeMode) {
                    // Mode 2 always matches the area width, so the height may exceed the area.
                    case 2: {
                        box = new Pair3(areaWidth, areaWidth / aspect);
                        break;
                    }
                    // Mode 3 fills the other dimension to cover the area: the same 1728 by 972
                    // area with 4/3 gives 1728 by 1296.
                    case 3: {
                        if (wider > 0) {
                            box = new Pair3(areaWidth, areaWidth / aspect);
                        } else {
                            box = new Pair3(areaHeight * aspect, areaHeight);
                        }
                        break;
                    }
                    case 4: {
                        // Mode 4 enlarges the fitted box by a third in both dimensions, keeping
                        // its aspect.
                        box = new Pair3(((Number)fitted.first).doubleValue() * 4.0 / 3.0, ((Number)fitted.second).doubleValue() * 4.0 / 3.0);
                        break;
                    }
                    case 5: {
                        // Mode 5 stretches to the whole area, ignoring aspect.
                        box = new Pair3(areaWidth, areaHeight);
                        break;
                    }
                    // Modes 1 and 6 and any other code keep the fitted box.
                    default: {
                        break;
                    }
                }
                final double boxWidth = ((Number)box.first).doubleValue();
                final double boxHeight = ((Number)box.second).doubleValue();
                // User scale factors apply after the mode, so scaled sizes can exceed the area.
                final double scaledWidth = boxWidth * widthScale;
                final double scaledHeight = boxHeight * heightScale;
                // The frame is clipped to the area; its height also loses the bottom inset but
                // never drops below 1.
                final double frameWidth = Math.min(areaWidth, scaledWidth);
                final double max = Math.max(1.0, Math.min(areaHeight, scaledHeight) - inset);
                final int round = FloatRounding.round((areaWidth - frameWidth) / 2.0 + left);
                // Centring on the reduced height moves the frame's top down by half the inset.
                final int round2 = FloatRounding.round((areaHeight - max) / 2.0 + top);
                final int round3 = FloatRounding.round(frameWidth);
                final int round4 = FloatRounding.round(max);
                // Surface offsets centre the scaled size on the frame and go negative when it is
                // larger: a frame of 972 against 1296 gives -162.
                final int round5 = FloatRounding.round((frameWidth - scaledWidth) / 2.0);
                final int round6 = FloatRounding.round((max - scaledHeight) / 2.0);
                // The surface size is the scaled box scaled again by width over videoWidth (and
                // height over videoHeight), rounded up.
                final int ceil = (int)Math.ceil(width * scaledWidth / videoWidth);
                final int ceil2 = (int)Math.ceil(height * scaledHeight / videoHeight);
                onload = new Placement(round, round2, round3, round4, round5, round6, ceil, ceil2);
            }
        }
        if (onload == null) {
            return;
        }
        
        // The delay is -1, so the runnable goes through post rather than postDelayed.
        final long delayMillis = ((Number)Integer.valueOf(-1)).longValue();
        final WeakReference<View> weakReference = new WeakReference<>(view);
        final Placement placement = onload;
        final Runnable runnable = new Runnable() {
            @Override
            public final void run() {
                try {
                    // The layout change is skipped when the view has been collected or is no
                    // longer attached to a window.
                    View attached = weakReference.get();
                    if (attached == null || !attached.isAttachedToWindow()) {
                        return;
                    }
                    // Both casts assume FrameLayout params; a ClassCastException, like any other
                    // exception here, is caught and passed to Clock.log.
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams)frameLayout.getLayoutParams();
                    layoutParams.width = placement.frameW;
                    layoutParams.height = placement.frameH;
                    layoutParams.gravity = 8388659;
                    // Only the left and top margins carry the position; right and bottom are reset
                    // to 0.
                    layoutParams.setMargins(placement.frameX, placement.frameY, 0, 0);
                    frameLayout.setLayoutParams(layoutParams);
                    
                    FrameLayout.LayoutParams layoutParams2 = (FrameLayout.LayoutParams)view.getLayoutParams();
                    layoutParams2.width = placement.surfaceW;
                    layoutParams2.height = placement.surfaceH;
                    layoutParams2.gravity = 8388659;
                    layoutParams2.setMargins(placement.surfaceX, placement.surfaceY, 0, 0);
                    view.setLayoutParams(layoutParams2);
                    
                    view.invalidate();
                } catch (Exception e) {
                    Clock.log(e, null);
                }
            }
        };
        if (delayMillis > 0L) {
            ((Handler)(Clock.logger).getValue()).postDelayed(runnable, delayMillis);
        } else {
            ((Handler)(Clock.logger).getValue()).post(runnable);
        }
    }
    
    @SuppressLint("RtlHardcoded")
    public static void styleTextOverlay(TextView textView, int n) {
        // Visibility is only ever changed for code 0, which also returns before gravity and font
        // are touched.
        if (n == 0) {
            textView.setVisibility(View.GONE);
            return;
        }
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) textView.getLayoutParams();
        // Codes 1 to 6 pick a corner or a top or bottom centre; any other code keeps the current
        // gravity but still reapplies the params and font size.
        switch (n) {
            case 1:
                layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                break;
            case 2:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
                break;
            case 3:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.LEFT;
                break;
            case 4:
                layoutParams.gravity = Gravity.TOP | Gravity.LEFT;
                break;
            case 5:
                layoutParams.gravity = Gravity.TOP | Gravity.CENTER_HORIZONTAL;
                break;
            case 6:
                layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
                break;
            default:
                break;
        }
        textView.setLayoutParams(layoutParams);
        // The font size comes from a theme dimension in pixels: huge when the large font setting
        // is on, large otherwise.
        if (Settings2.largeFont.read(true)) {
            UiHelper.instance.getClass();
            Context context = textView.getContext();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.getCachedDimension(R.attr.font_huge, context));
        } else {
            UiHelper.instance.getClass();
            Context context = textView.getContext();
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, UiHelper.getCachedDimension(R.attr.font_large, context));
        }
    }
    
    // Returns the label of a resize mode
    public static String getResizeModeLabel(int n) {
        // Codes 1 to 6 each have their own string, while 0 and any other value fall back to the
        // same fit label as 1; the context is read from App.appContext on every call.
        switch (n) {
            case 1:
                Context context = App.appContext;
                return (context != null ? context : null).getString(R.string.settings_player_resize_mode_fit);
            case 2:
                Context context2 = App.appContext;
                return (context2 != null ? context2 : null).getString(R.string.settings_player_resize_mode_zoom);
            case 3:
                Context context3 = App.appContext;
                return (context3 != null ? context3 : null).getString(R.string.settings_player_resize_mode_cover);
            case 4:
                Context context4 = App.appContext;
                return (context4 != null ? context4 : null).getString(R.string.settings_player_resize_mode_side_bars);
            case 5:
                Context context5 = App.appContext;
                return (context5 != null ? context5 : null).getString(R.string.settings_player_resize_mode_fill);
            case 6:
                Context context6 = App.appContext;
                return (context6 != null ? context6 : null).getString(R.string.settings_player_resize_mode_force_16_9);
            default:
                Context context7 = App.appContext;
                return (context7 != null ? context7 : null).getString(R.string.settings_player_resize_mode_fit);
        }
    }
}
