/*
 * Frame layout whose height is always ratio times the width it is offered, with a default of 1.5.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.FloatRounding;

@SuppressWarnings("unused")
public final class RatioFrameLayout extends FrameLayout {
	public float ratio = 1.5f;

	public RatioFrameLayout(Context context) {
		this(context, null, 0);
	}

	public RatioFrameLayout(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RatioFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public final float getRatio() {
		return ratio;
	}

	@Override
	public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// !(ratio > 0f) also catches NaN. An unspecified width has no size to scale, so both cases
		// fall back to normal measuring.
		if (!(ratio > 0f) || MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
			return;
		}
		// Example: width 400 with ratio 1.5 forces an exact height of round(600) = 600.
		super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(
				FloatRounding.round(ratio * MeasureSpec.getSize(widthMeasureSpec)),
				MeasureSpec.EXACTLY
		));
	}

	public final void setRatio(float ratio) {
		// An unchanged ratio skips the relayout.
		if (this.ratio == ratio) return;
		this.ratio = ratio;
		requestLayout();
	}
}
