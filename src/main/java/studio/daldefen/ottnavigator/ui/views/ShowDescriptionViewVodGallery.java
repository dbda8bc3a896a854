/*
 * Gallery variant of the on-demand description view: it always allows the poster, turns off manual
 * scrolling of the description, and does nothing for media sizing or large preview.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import studio.daldefen.ottnavigator.R;

/**
 * @noinspection ALL
 */
public final class ShowDescriptionViewVodGallery extends ShowDescriptionView {
	@Override
	public final void updateMediaSize() {
	}

	@Override
	public final int getLayoutId() {
		return R.layout.show_desc_view_vod_gallery;
	}

	@Override
	public void setLargePreview(boolean largePreview) {
	}

	//region Loading
	{
		// Instance initializers run after the superclass constructor returns, so anything done
		// inside that constructor still sees the previous values of these two settings.
		setPosterAllowedAlways(true);
		setDescriptionManualScrollAllowed(false);
	}

	public ShowDescriptionViewVodGallery(Context context) {
		this(context, null, 0);
	}

	public ShowDescriptionViewVodGallery(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShowDescriptionViewVodGallery(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	//endregion
}
