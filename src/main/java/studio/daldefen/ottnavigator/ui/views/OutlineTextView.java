/*
 * Draws TextView text in two passes, first an outline stroke and then the normal fill, and
 * switches marquee scrolling on or off as the parent view's focus, the view size and the text
 * change. updateMarqueeState is the single place that decides on the marquee, and it is re-run
 * from drawableStateChanged, onSizeChanged and onTextChanged. The outline color and width are read
 * from two Logger5 holders on every draw. The drawingOutline flag, shared by onDraw and
 * invalidate, keeps the color changes made inside onDraw from scheduling further redraws. With
 * wrap_content width, onMeasure also widens the view by about one character.
 */
package studio.daldefen.ottnavigator.ui.views;

import unnamed.Logger5;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.Layout;
import android.text.Spannable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import studio.daldefen.ottnavigator.AppFeatures;

import unnamed.AppGlobals;
import unnamed.TextOutlinePrefs;
import unnamed.DispatchingAction2;
import unnamed.LambdaDispatcher;
import unnamed.ThemeAttrs2;

/** @noinspection ConstantConditions*/
public class OutlineTextView extends TextView {
	/**
	 * Read from index 0 of ThemeAttrs2.attrs, default false; when set, the view switches its own
	 * ellipsize between MARQUEE and END instead of relying on the one set in XML.
	 */
	public final boolean marqueeAllowed;

	public final Logger5 outlineWidth;
	public final Logger5 outlineColor;
	/**
	 * True only between the stroke pass and the color restore in onDraw, while invalidate calls
	 * are swallowed.
	 */
	public boolean drawingOutline = false;

	public OutlineTextView(final Context context) {
		this(context, null, 0);
	}

	public OutlineTextView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public OutlineTextView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		outlineColor = new Logger5(new DispatchingAction2(16, this));
		outlineWidth = new Logger5(new LambdaDispatcher(14, this));
		TypedArray ta = context.obtainStyledAttributes(attrs, ThemeAttrs2.attrs);
		this.marqueeAllowed = ta.getBoolean(0, false);
		ta.recycle();
		if (marqueeAllowed) {
			// A repeat limit of -1 makes the marquee loop without end.
			setMarqueeRepeatLimit(-1);
		}
		// Duplicating the parent's state makes a change in the parent's focus reach
		// drawableStateChanged here, which is how the marquee follows the focused row.
		if (marqueeAllowed || getEllipsize() == TextUtils.TruncateAt.MARQUEE) {
			setDuplicateParentStateEnabled(true);
		}
	}

	/**
	 * Runs only for views that may marquee. A marquee is wanted only when the parent is focused,
	 * the feature is enabled, the view has been laid out and the text is wider than the space
	 * between the compound paddings. Example: width 300 with paddings 10 and 10 leaves 280, so
	 * text measuring 350 scrolls and text measuring 250 does not. When marqueeAllowed is set, the
	 * view must also be a single line.
	 */
	public final void updateMarqueeState() {
		if (isDuplicateParentStateEnabled() && (marqueeAllowed || getEllipsize() == TextUtils.TruncateAt.MARQUEE)) {
			final View parent = (getParent() instanceof View) ? (View) getParent() : null;
			boolean focused = (parent != null) && parent.isFocused();
			boolean selected = focused && (!marqueeAllowed || getMaxLines() == 1) && AppFeatures.isMarqueeAllowed() && getWidth() > 0 && Layout.getDesiredWidth(getText(), getPaint()) > (getWidth() - getCompoundPaddingLeft() - getCompoundPaddingRight());
			// Without marqueeAllowed only the selected state changes; ellipsize stays as
			// configured.
			if (!marqueeAllowed) {
				setSelected(selected);
			} else {
				if (selected) {
					if (getEllipsize() != TextUtils.TruncateAt.MARQUEE) {
						setEllipsize(TextUtils.TruncateAt.MARQUEE);
					}
					setSelected(true);
				} else {
					setSelected(false);
					if (getEllipsize() != TextUtils.TruncateAt.END) {
						setEllipsize(TextUtils.TruncateAt.END);
					}
				}
			}
		}
	}

	@Override
	public final void drawableStateChanged() {
		super.drawableStateChanged();
		updateMarqueeState();
	}

	@Override
	public final void invalidate() {
		// setTextColor inside onDraw would otherwise request another draw and start a redraw loop.
		if (!drawingOutline) super.invalidate();
	}

	@Override
	public final void onDraw(final Canvas canvas) {
		// Falls back to a plain draw for empty text, an outline width under 1 px, outlines
		// disabled in prefs (ignored in the layout editor) or Spannable text.
		if (getText().length() == 0 || (((Number) outlineWidth.getValue()).floatValue() < 1.0F) || (!isInEditMode() && (Boolean) TextOutlinePrefs.disabled.getValue()) || (getText() instanceof Spannable)) {
			super.onDraw(canvas);
		} else {
			drawingOutline = true;
			ColorStateList textColor = getTextColors();
			Paint textPaint = getPaint();

			textPaint.setStyle(Paint.Style.STROKE);
			textPaint.setStrokeJoin(Paint.Join.ROUND);
			textPaint.setStrokeMiter(10f);
			setTextColor((ColorStateList) outlineColor.getValue());
			textPaint.setStrokeWidth(((Number) outlineWidth.getValue()).floatValue());

			// The stroke pass uses the outline color; the fill pass below draws over it in the
			// original colors.
			super.onDraw(canvas);

			textPaint.setStyle(Paint.Style.FILL);
			// drawingOutline is still true here, so restoring the color does not trigger a redraw.
			setTextColor(textColor);

			drawingOutline = false;
			super.onDraw(canvas);
		}
	}

	@Override
	public final void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		ViewGroup.LayoutParams params = getLayoutParams();

		// Adds the average width of one character. Example: 200 px for 10 characters becomes 220
		// px. Empty text is left alone, which also avoids dividing by zero.
		if (params.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
			final int width = getMeasuredWidth();
			final int count = getText().length();
			if (count > 0) {
				setMeasuredDimension(width + (int)(width / (float)count), getMeasuredHeight());
			}
		}
	}

	@Override
	public final void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		updateMarqueeState();
	}

	@Override
	public final void onTextChanged(final CharSequence text, final int start, final int lengthBefore, final int lengthAfter) {
		super.onTextChanged(text, start, lengthBefore, lengthAfter);
		updateMarqueeState();
	}
}
