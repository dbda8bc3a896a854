/*
 * Custom-drawn seek bar for video on demand: a track, a buffered segment, a filled part up to the
 * thumb, a thumb, and an optional bubble with one or two text lines. Position and buffered are
 * fractions from 0 to 1; their setters clamp them and redraw only on change. Touch input maps x to
 * a fraction with positionForX and reports it through onDragStart, onDrag and onDragEnd, in that
 * order for a drag. The slim and overhang flags change the measured height and where the track
 * sits, so they request a layout rather than just a redraw.
 */
package studio.daldefen.ottnavigator.ui.views;

import kotlin.jvm.functions.Function1;

import unnamed.Function0;

import kotlin.Unit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import studio.daldefen.ottnavigator.R;

import kotlin.jvm.internal.DefaultConstructorMarker;
import unnamed.DispatchingAction;
import unnamed.ObjectUtils;
import unnamed.Ranges;
import unnamed.UiHelper;

public final class VodSeekBar extends View {

    public final float trackHeight;
    public final float thumbRadius;
    public final float thumbRadiusSmall;
    /**
     * Set to hoverRadius plus 1dp (15dp with the values below), so the halo around the thumb fits
     * inside the view at both track ends.
     */
    public final float trackInset;
    public final float bubbleHeight;
    public final float bubblePadding;
    /**
     * Radius of the halo drawn around the thumb while focused or dragging.
     */
    public final float hoverRadius;
    public final Paint trackPaint;
    public final Paint progressPaint;
    public final Paint fillPaint;
    public final Paint thumbPaint;
    public final Paint hoverPaint;
    public final Paint bubblePaint;
    public final Paint bubbleTextPaint;
    public final Paint bubbleSubTextPaint;
    /**
     * Extra height added above the bubble to hold the second text line.
     */
    public final float bubbleGap;
    /**
     * Reused as scratch space for the track, buffered and fill bars, and then for the bubble, so
     * each drawRoundRect uses it before it is reset.
     */
    public final RectF trackRect;

    /**
     * Playback fraction, from 0 to 1, where the fill ends and the thumb sits.
     */
    public float position;
    /**
     * Buffered fraction, from 0 to 1; 0 draws no buffered segment.
     */
    public float buffered;
    /**
     * True from an ACTION_DOWN accepted by onTouchEvent until up or cancel; move, up and cancel
     * events are ignored while false.
     */
    public boolean dragging;
    /**
     * When false, touches are refused and the thumb is hidden unless the view has focus.
     */
    public boolean seekable;
    /**
     * When true, the bubble is drawn above the view's top edge and the view measures shorter.
     */
    public boolean overhang;
    /**
     * Slim mode centres a 12dp-high track vertically.
     */
    public boolean slim;
    public String bubble;
    public String bubbleSub;
    public Function1<? super Float, Unit> onDrag;
    public Function1<? super Float, Unit> onDragEnd;
    public Function0<Unit> onDragStart;

    /**
     * Mask 6 sets bits 2 and 4, so attrs becomes null and defStyle 0 in the masked constructor.
     */
    public VodSeekBar(@Nullable Context context) {
        this(context, null, 0, 6, null);
    }

    /**
     * Mask 4 defaults only defStyle to 0.
     */
    public VodSeekBar(@Nullable Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0, 4, null);
    }

    public VodSeekBar(@Nullable Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.seekable = true;
        this.trackHeight = UiHelper.dpToPx(4);
        this.thumbRadiusSmall = UiHelper.dpToPx(7);
        this.thumbRadius = UiHelper.dpToPx(10);
        this.bubbleHeight = UiHelper.dpToPx(24);
        this.bubblePadding = UiHelper.dpToPx(8);
        // Sizes depend on each other, so thumbRadius must be set before hoverRadius, and
        // hoverRadius before trackInset.
        this.hoverRadius = thumbRadius + UiHelper.dpToPx(4);
        this.trackInset = hoverRadius + UiHelper.dpToPx(1);
        int fgNormal = UiHelper.getCachedColor(R.attr.fg_normal, context);
        int fgHighlight = UiHelper.getCachedColor(R.attr.fg_highlight, context);

        this.trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The track keeps fgNormal's RGB with alpha 0x44; the buffered part uses 0x66 and the halo
        // uses fgHighlight's RGB at 0x77.
        trackPaint.setColor(0x44000000 | (fgNormal & 0x00FFFFFF));

        this.progressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        progressPaint.setColor(0x66000000 | (fgNormal & 0x00FFFFFF));

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(fgHighlight);

        this.thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        thumbPaint.setColor(fgNormal);

        this.hoverPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        hoverPaint.setColor(0x77000000 | (fgHighlight & 0x00FFFFFF));

        this.bubblePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubblePaint.setColor(UiHelper.getCachedColor(R.attr.bg_light, context));

        this.bubbleTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubbleTextPaint.setColor(fgHighlight);
        bubbleTextPaint.setTextSize(UiHelper.getCachedDimension(R.attr.font_small, context));
        bubbleTextPaint.setTextAlign(Paint.Align.CENTER);
        bubbleTextPaint.setFakeBoldText(true);

        this.bubbleSubTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bubbleSubTextPaint.setColor(fgNormal);
        bubbleSubTextPaint.setTextSize(UiHelper.getCachedDimension(R.attr.font_tiny, context));
        bubbleSubTextPaint.setTextAlign(Paint.Align.CENTER);

        this.bubbleGap = UiHelper.dpToPx(18);

        this.trackRect = new RectF();
        // Focusable for keypad or remote navigation but not in touch mode, so a tap does not give
        // it focus.
        setFocusable(true);
        setFocusableInTouchMode(false);
    }

    /**
     * Bit 2 of the mask replaces attrs with null and bit 4 replaces defStyle with 0; the marker is
     * not used.
     */
    public VodSeekBar(Context context, AttributeSet attributeSet, int i, int i2, DefaultConstructorMarker defaultsMarker) {
        this(context, (i2 & 2) != 0 ? null : attributeSet, (i2 & 4) != 0 ? 0 : i);
    }

    /**
     * Maps a touch x to a fraction along the track between trackInset and width minus trackInset,
     * clamped to 0..1. Example: width 200 px and inset 15 give (100 - 15) / (185 - 15) = 0.5 for x
     * = 100. If the view is too narrow for a track, the result is 0.
     */
    public final float positionForX(float x) {
        float width = getWidth() - trackInset;
        float start = trackInset;
        if (width <= start) {
            return 0f;
        }
        return Ranges.coerceInFloat((x - start) / (width - start), 0f, 1f);
    }

    @Nullable
    public final String getBubble() {
        return this.bubble;
    }

    @Nullable
    public final String getBubbleSub() {
        return this.bubbleSub;
    }

    public final float getBuffered() {
        return this.buffered;
    }

    @Nullable
    public final Function1<Float, Unit> getOnDrag() {
        return (Function1<Float, Unit>) this.onDrag;
    }

    @Nullable
    public final Function1<Float, Unit> getOnDragEnd() {
        return (Function1<Float, Unit>) this.onDragEnd;
    }

    @Nullable
    public final Function0<Unit> getOnDragStart() {
        return this.onDragStart;
    }

    public final boolean getOverhang() {
        return this.overhang;
    }

    public final float getPosition() {
        return this.position;
    }

    public final boolean getSeekable() {
        return this.seekable;
    }

    public final boolean getSlim() {
        return this.slim;
    }

    @Override
    public final void onDraw(@NonNull Canvas canvas) {
        float start = trackInset;
        float end = getWidth() - trackInset;
        if (end <= start) {
            return;
        }
        // Outside slim mode the track sits trackInset above the bottom. With the default sizes
        // (height 59dp) that is 44dp down, leaving the bubble in the top 24dp.
        float cy = slim ? getHeight() / 2f : (getHeight() - trackInset);
        float trackRadius = trackHeight / 2f;

        trackRect.set(start, cy - trackRadius, end, cy + trackRadius);
        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, trackPaint);
        if (buffered > 0f) {
            // The buffered bar's right edge comes from DispatchingAction.lerp with the buffered
            // fraction; it is drawn under the fill.
            trackRect.right = DispatchingAction.lerp(end, start, buffered, start);
            canvas.drawRoundRect(trackRect, trackRadius, trackRadius, progressPaint);
        }

        // Example: start 15, end 185, position 0.25 gives thumbX 57.5.
        float thumbX = start + ((end - start) * position);
        trackRect.right = thumbX;
        canvas.drawRoundRect(trackRect, trackRadius, trackRadius, fillPaint);

        // A non-seekable, unfocused bar shows only the bars, with no thumb or bubble.
        if (!seekable && !isFocused()) {
            return;
        }
        // Active state draws the halo and the larger thumb.
        boolean active = isFocused() || dragging;

        if (active) {
            canvas.drawCircle(thumbX, cy, hoverRadius, hoverPaint);
        }
        canvas.drawCircle(thumbX, cy, active ? thumbRadius : thumbRadiusSmall, thumbPaint);
        if (bubble != null) {
            float textWidth = bubbleTextPaint.measureText(bubble);
            String str = bubbleSub;
            float subWidth = str != null ? bubbleSubTextPaint.measureText(str) : 0f;
            float widthNeeded = Math.max(textWidth, subWidth);

            // Bubble width is the wider of the two texts plus padding on both sides.
            float radius = (bubblePadding * 2f) + widthNeeded;
            float radiusHalf = radius / 2f;

            // keep the bubble inside the view horizontally
            float cx = Math.min(Math.max(thumbX, radiusHalf), getWidth() - radiusHalf);
            // With overhang the bubble is placed wholly above the view, 6dp plus its height above
            // the top, so it relies on the parent not clipping children.
            float bubbleTop = overhang ? -(UiHelper.dpToPx(6) + bubbleHeight) : 0f;
            // With a second line the box grows upward by bubbleGap; its bottom edge stays at
            // bubbleTop + bubbleHeight.
            float top = bubbleTop + (bubbleSub != null ? -bubbleGap : 0f);
            trackRect.set(cx - radiusHalf, top, cx + radiusHalf, bubbleTop + bubbleHeight);

            float rad = UiHelper.dpToPx(4);
            canvas.drawRoundRect(trackRect, rad, rad, bubblePaint);

            Paint.FontMetrics fm = bubbleTextPaint.getFontMetrics();
            // Subtracting the mean of ascent and descent puts the text's visual centre on the
            // box's centre line.
            float textY = bubbleTop + (bubbleHeight / 2f) - ((fm.ascent + fm.descent) / 2f);
            canvas.drawText(bubble, cx, textY, bubbleTextPaint);

            if (bubbleSub != null) {
                Paint.FontMetrics fm2 = bubbleSubTextPaint.getFontMetrics();
                // The second line is centred in the band from the box top to bubbleGap plus 2dp
                // below it, above the main text.
                float subY = (top + (bubbleGap + UiHelper.dpToPx(2)) / 2f) - ((fm2.ascent + fm2.descent) / 2f);
                canvas.drawText(bubbleSub, cx, subY, bubbleSubTextPaint);
            }
        }
    }

    /**
     * Redraws because the thumb size, halo and thumb visibility all depend on isFocused().
     */
    @Override
    public final void onFocusChanged(boolean gainFocus, int direction, @Nullable Rect previouslyFocusedRect) {
        super.onFocusChanged(gainFocus, direction, previouslyFocusedRect);
        invalidate();
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Heights with the default sizes: slim is 12dp; overhang is hoverRadius + trackInset =
        // 29dp; otherwise room is added for the 24dp bubble plus 6dp, giving 59dp. resolveSize may
        // still shrink or grow this to fit the parent's spec.
        int height = slim ? UiHelper.dpToPx(12) : overhang ? (int) (hoverRadius + trackInset) : (int) (bubbleHeight + UiHelper.dpToPx(6) + hoverRadius + trackInset);
        setMeasuredDimension(
            View.getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
            View.resolveSize(height, heightMeasureSpec)
        );
    }

    /**
     * Returning false for a non-seekable or disabled bar lets the touch reach other views.
     */
    @Override
    @SuppressLint("ClickableViewAccessibility")
    public final boolean onTouchEvent(@NonNull MotionEvent event) {
        if (!seekable || !isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                // Stops scrolling parents from taking over the gesture once a drag starts here.
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }

                dragging = true;
                invalidate();
                // onDragStart runs before the position jumps to the touch point, so a listener
                // sees the old position first.
                Function0<Unit> start = onDragStart;
                if (start != null) {
                    start.invoke();
                }
                setPosition(positionForX(event.getX()));
                Function1<? super Float, Unit> drag = onDrag;
                if (drag != null) {
                    drag.invoke(position);
                }
                return true;
            }
            case MotionEvent.ACTION_MOVE: {
                // Moves without a preceding accepted down are consumed but do nothing.
                if (!dragging) {
                    return true;
                }
                setPosition(positionForX(event.getX()));
                Function1<? super Float, Unit> drag = onDrag;
                if (drag != null) {
                    drag.invoke(position);
                }
                return true;
            }
            case MotionEvent.ACTION_UP: {
                if (!dragging) {
                    return true;
                }
                dragging = false;
                // The release point becomes the final position passed to onDragEnd.
                setPosition(positionForX(event.getX()));
                Function1<? super Float, Unit> dragEnd = onDragEnd;
                if (dragEnd != null) {
                    dragEnd.invoke(position);
                }
                invalidate();
                return true;
            }
            // A cancelled drag still calls onDragEnd, but with the last position, without reading
            // the cancel event's x.
            case MotionEvent.ACTION_CANCEL: {
                if (!dragging) {
                    return true;
                }
                this.dragging = false;
                Function1<? super Float, Unit> dragEnd = this.onDragEnd;
                if (dragEnd != null) {
                    dragEnd.invoke(position);
                }
                invalidate();
                return true;
            }
            default:
                return true;
        }
    }

    /**
     * Redraws only when the text actually changes; null hides the bubble.
     */
    public final void setBubble(@Nullable String bubble) {
        if (!ObjectUtils.equal(this.bubble, bubble)) {
            this.bubble = bubble;
            invalidate();
        }
    }

    public final void setBubbleSub(@Nullable String bubbleSub) {
        if (!ObjectUtils.equal(this.bubbleSub, bubbleSub)) {
            this.bubbleSub = bubbleSub;
            invalidate();
        }
    }

    /**
     * Clamped to 0..1, so setBuffered(1.2) stores 1.
     */
    public final void setBuffered(float buffered) {
        float coerced = Ranges.coerceInFloat(buffered, 0f, 1f);
        if (this.buffered != coerced) {
            this.buffered = coerced;
            invalidate();
        }
    }

    public final void setOnDrag(@Nullable Function1<? super Float, Unit> callback) {
        this.onDrag = callback;
    }

    public final void setOnDragEnd(@Nullable Function1<? super Float, Unit> callback) {
        this.onDragEnd = callback;
    }

    public final void setOnDragStart(@Nullable Function0<Unit> callback) {
        this.onDragStart = callback;
    }

    /**
     * Changes the measured height, so it needs a layout pass, not just a redraw.
     */
    public final void setOverhang(boolean overhang) {
        if (this.overhang != overhang) {
            this.overhang = overhang;
            requestLayout();
        }
    }

    /**
     * Clamped to 0..1 and redrawn only on change; touch handling also passes through here.
     */
    public final void setPosition(float position) {
        float coerced = Ranges.coerceInFloat(position, 0f, 1f);
        if (this.position != coerced) {
            this.position = coerced;
            invalidate();
        }
    }

    public final void setSeekable(boolean seekable) {
        if (this.seekable != seekable) {
            this.seekable = seekable;
            invalidate();
        }
    }

    /**
     * Like overhang, this changes the measured height and the track's vertical position.
     */
    public final void setSlim(boolean slim) {
        if (this.slim != slim) {
            this.slim = slim;
            requestLayout();
        }
    }

}
