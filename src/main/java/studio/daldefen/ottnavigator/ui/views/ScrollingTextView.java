/*
 * Scrolls multi-line outline text vertically when it has more lines than fit in the view. onLayout
 * schedules the scroll and starts a once-per-second tick (run), which stops on its own when the
 * view is detached. setText resets the scroll state when the text really changes. All delays and
 * the scroll duration scale with speedFactor, which comes from the scrollSpeed setting.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;
import android.widget.TextView;

import unnamed.ObjectUtils;
import unnamed.TextScrollStarter;
import unnamed.Settings2;
import unnamed.SwitchRunnable;

/** @noinspection ALL*/
public final class ScrollingTextView extends OutlineTextView implements Runnable {
	//region Loading
	public final Scroller scroller;
	/**
	 * Guards against posting a second self-rescheduling tick. It is cleared when a tick finds the
	 * view detached, so the next onLayout can start a new one.
	 */
	public boolean tickScheduled;
	/**
	 * Set when a scroll is posted and cleared only by a real text change, so each text scrolls
	 * once until replaced.
	 */
	public boolean scrollStarted;
	public boolean pauseScheduled;
	public float speedFactor = 1f;

	public ScrollingTextView(final Context context) {
		this(context, null, 0);
	}

	public ScrollingTextView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ScrollingTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		int scrollSpeed = isInEditMode() ? -1 : (int)Settings2.scrollSpeed.getValue(true);
		// Example: speed 50 gives 100/50 = 2, doubling every delay. A speed of 0 or less, or -1 in
		// the editor, gives 1000.
		speedFactor = (scrollSpeed <= 0) ? 1000f : (100f / (float)scrollSpeed);
		scroller = new Scroller(context, new LinearInterpolator());
		setScroller(scroller);
	}
	//endregion

	public final void scheduleScroll() {
		// Example: a 100 px text area with 20 px lines shows 5 lines. With 8 lines the scroll
		// height is (8 - 5) * 20 = 60 px, and the starter is posted 5000 * factor ms later with
		// the time value 25 * 60 * factor.
		int height = getHeight() - getPaddingBottom() - getPaddingTop();
		float lineHeight = getLineHeight();
		float lines = getLineCount();
		float displayedLines = height / lineHeight;
		if (lines > displayedLines) {
			int scrollHeight = (int)((getLineCount() - displayedLines) * lineHeight);
			final float factor = speedFactor;
			scrollTo(0, 0);
			scrollStarted = true;
			postDelayed(new TextScrollStarter(this, scrollHeight, (int)(25f * scrollHeight * factor), 1), (long)(5000f * factor));
		}
	}

	@Override
	public final void onLayout(final boolean changed, final int left, final int top, final int right, final int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// scroller is checked for null because TextView's own constructor calls setText and can
		// lay out before this subclass assigns the field.
		if (scroller != null && scroller.isFinished() && !scrollStarted) {
			scheduleScroll();
			if (!tickScheduled) {
				tickScheduled = true;
				postDelayed(this, 1000);
			}
		}
	}

	@Override
	public final void run() {
		if (!isAttachedToWindow()) {
			tickScheduled = false;
		} else {
			// Posts a SwitchRunnable after 10000 * factor ms at most once, until pauseScheduled is
			// cleared by a text change.
			if (scroller != null && scroller.isFinished() && !scrollStarted && getVisibility() == View.VISIBLE && !pauseScheduled) {
				pauseScheduled = true;
				postDelayed(new SwitchRunnable(13, this), (long)(10000f * speedFactor));
			}
			postDelayed(this, 1000);
		}
	}

	@Override
	public final void setText(final CharSequence text, final TextView.BufferType type) {
		String previous = getText().toString();
		super.setText(text, type);
		// Texts are compared as strings, so setting the same text again, even with different
		// spans, keeps the current scroll. A null text counts as "".
		if (!ObjectUtils.equals(previous, text == null ? "" : text.toString())) {
			if (scroller != null) {
				// abortAnimation stops any scroll in progress. Clearing both flags lets the next
				// onLayout schedule a scroll for the new text.
				scroller.abortAnimation();
			}
			scrollStarted = false;
			pauseScheduled = false;
			scrollTo(0, 0);
		}
	}
}
