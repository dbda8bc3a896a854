/*
 * Description view for the video-on-demand layout; media sizing and the large-preview switch do
 * nothing here, so only the layout id differs from the superclass.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import studio.daldefen.ottnavigator.R;

/**
 * @noinspection ALL
 */
public final class ShowDescriptionViewVod extends ShowDescriptionView {
	/**
	 * Left empty so the superclass's media sizing never runs for this layout.
	 */
	@Override
	public final void updateMediaSize() {
	}

	@Override
	public final int getLayoutId() {
		return R.layout.show_desc_view_vod;
	}

	/**
	 * Ignored: this layout has no large-preview variant.
	 */
	@Override
	public void setLargePreview(boolean largePreview) {
	}

	//region Loading
	public ShowDescriptionViewVod(Context context) {
		this(context, null, 0);
	}

	public ShowDescriptionViewVod(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShowDescriptionViewVod(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	//endregion
}
