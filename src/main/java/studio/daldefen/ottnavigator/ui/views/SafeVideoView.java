/*
 * VideoView that logs an IllegalArgumentException thrown while measuring or laying out through
 * Clock.logError instead of crashing. Under exact width and height specs it always takes the full
 * spec size rather than the size fitted to the video.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

import unnamed.Clock;

public final class SafeVideoView extends VideoView {

	public SafeVideoView(Context context) {
		this(context, null, 0);
	}

	public SafeVideoView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SafeVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public final void onLayout(boolean changed, int l, int t, int r, int b) {
		try {
			super.onLayout(changed, l, t, r, b);
		} catch (IllegalArgumentException e) {
			Clock.logError(e, null);
		}
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		try {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			// Overrides VideoView's aspect-fitted size only when both dimensions are EXACTLY.
			if ((MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY) && (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY)) {
				setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
			}
		} catch (IllegalArgumentException e) {
			Clock.logError(e, null);
			// After a failed measure, the spec sizes are used so the view still has a measured
			// dimension.
			setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
		}
	}
}
