/*
 * LinearLayout holding MaterialIconView icons, each found by its String tag. addIcon creates an
 * icon for a new tag, or only updates the visibility of one that already exists. removeIconByTag
 * and setIconVisibilityByTag act on the first child whose tag matches. Size, margin and padding
 * are read only when an icon is created, so changing them later leaves existing icons as they are.
 * In the layout editor a single sample icon is added.
 */
package studio.daldefen.ottnavigator.ui.views;

import unnamed.Logger5;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import net.steamcrafted.materialiconlib.MaterialIconView;

import unnamed.ChildIteration;
import unnamed.IconClickListener;
import unnamed.LazyValueProvider;
import unnamed.ObjectUtils;
import unnamed.OnCloseListener;
import unnamed.UiHelper;

public final class StackedIconView extends LinearLayout {
	/**
	 * Default icon color, read through getValue() whenever an icon is created without its own
	 * color.
	 */
	public final Logger5 itemColorValue;
	/**
	 * Margin and padding start at 0 px, and itemSize starts at 46 dp.
	 */
	public int itemMargin;
	public int itemPadding;
	public int itemSize;

	public StackedIconView(final Context context) {
		this(context, null, 0);
	}

	public StackedIconView(final Context context, final AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public StackedIconView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
		itemSize = UiHelper.dpToPx(46);
		itemColorValue = new Logger5(new LazyValueProvider(context, 1));
		if (isInEditMode()) {
			final MaterialIconView item = new MaterialIconView(context);
			item.setIcon(2016);
			item.setColor(Color.WHITE);
			item.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		}
	}

	private int getItemColor() {
		return ((Number) itemColorValue.getValue()).intValue();
	}

	/**
	 * The mask bits work as switches: 4 makes the icon VISIBLE (otherwise GONE), 8 drops color, 16
	 * drops background and 32 drops closeListener. Example: mask 4|8 gives a visible icon in the
	 * default color. For a tag that already exists, only the visibility is applied, and icon,
	 * color, background and listener are ignored.
	 */
	public static View addIcon(final StackedIconView stackView, final String resId, final int iconId, final Integer color, final PulseRingDrawable background, final OnCloseListener closeListener, int mask) {
		int visibility = ((mask & 4) != 0) ? View.VISIBLE : View.GONE;
		Integer color2 = ((mask & 8) != 0) ? null : color;
		PulseRingDrawable background2 = ((mask & 16) != 0) ? null : background;
		OnCloseListener closeListener2 = ((mask & 32) != 0) ? null : closeListener;
		View view = null;
		N:
		for (int i = 0; i < stackView.getChildCount(); ++i) {
			View child = stackView.getChildAt(i);
			// A null child stops the search after ChildIteration.onMissingChild, and the method
			// returns null without adding anything.
			if (child == null) {
				ChildIteration.onMissingChild();
				return null;
			}
			if (ObjectUtils.equals(child.getTag(), resId)) {
				view = child;
				break N;
			}
		}
		if (view != null) {
			view.setVisibility(visibility);
			return view;
		} else {
			final MaterialIconView item = new MaterialIconView(stackView.getContext());
			item.setVisibility(visibility);
			item.setTag(resId);
			item.setIcon(iconId);
			item.setColor(color2 != null ? color2 : stackView.getItemColor());
			if (background2 != null) {
				item.setCustomDrawable(background2);
			}
			item.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
			// A close listener makes the icon clickable but not focusable, so it responds to touch
			// without taking key focus.
			if (closeListener2 != null) {
				item.setClickable(true);
				item.setFocusable(false);
				item.setOnClickListener(new IconClickListener(closeListener2, 1));
			}
			item.setPadding(stackView.itemPadding, stackView.itemPadding, stackView.itemPadding, stackView.itemPadding);
			// Each icon is a square of itemSize px with the same margin on every side.
			final LayoutParams params = new LayoutParams(stackView.itemSize, stackView.itemSize);
			params.setMargins(stackView.itemMargin, stackView.itemMargin, stackView.itemMargin, stackView.itemMargin);
			stackView.addView(item, params);
			return item;
		}
	}

	/**
	 * Only the first child with a matching tag is removed, and an unknown tag does nothing.
	 */
	public final void removeIconByTag(final String tag) {
		View view = null;
		N:
		for (int i = 0; i < getChildCount(); ++i) {
			View child = getChildAt(i);
			if (child == null) {
				ChildIteration.onMissingChild();
				return;
			}
			if (ObjectUtils.equals(child.getTag(), tag)) {
				view = child;
				break N;
			}
		}
		if (view != null) {
			removeView(view);
		}
	}

	public final void setIconVisibilityByTag(final int visibility, final String tag) {
		View view = null;
		N:
		for (int i = 0; i < getChildCount(); ++i) {
			View child = getChildAt(i);
			if (child == null) {
				ChildIteration.onMissingChild();
				return;
			}
			if (ObjectUtils.equals(child.getTag(), tag)) {
				view = child;
				break N;
			}
		}
		if (view != null) {
			view.setVisibility(visibility);
		}
	}

	public final int getItemMarginPx() {
		return itemMargin;
	}

	public final int getItemPaddingPx() {
		return itemPadding;
	}

	public final int getItemSizePx() {
		return itemSize;
	}

	/**
	 * The setters below only store the value and do not relayout, so they affect only icons added
	 * later.
	 */
	public final void setItemMarginPx(final int itemMargin) {
		this.itemMargin = itemMargin;
	}

	public final void setItemPaddingPx(final int itemPadding) {
		this.itemPadding = itemPadding;
	}

	public final void setItemSizePx(final int itemSize) {
		this.itemSize = itemSize;
	}
}
