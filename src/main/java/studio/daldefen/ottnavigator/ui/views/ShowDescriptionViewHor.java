/*
 * Horizontal show-description view that gives the poster and the media holder fixed dp sizes, and
 * builds a video-preview surface once when previews are allowed and turned on. setLargePreview
 * picks the dimensions, 352x192 or 220x120 dp, and resizes the holder and poster. updateMediaSize
 * then applies the poster size once, creates the preview once, and defers to the superclass.
 */
package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import studio.daldefen.ottnavigator.R;

import unnamed.ObjectUtils;
import unnamed.UiHelper;

/**
 * @noinspection ALL
 */
public final class ShowDescriptionViewHor extends ShowDescriptionView {
	/**
	 * Both fields stay 0 until setLargePreview runs, so it has to be called before updateMediaSize
	 * for the sizes to be meaningful.
	 */
	public int posterWidthDp;
	public int posterHeightDp;

	@Override
	public final void updateMediaSize() {
		// The preview is built only when getShowVideoPreview() is exactly TRUE; null counts as
		// off.
		if (getVideoPreviewAllowed() && ObjectUtils.equals(getShowVideoPreview(), Boolean.TRUE)) {
			// The initialized flag is set first so the surface is created and added to the holder
			// only once.
			if (!getMediaVideoSizeInitialized()) {
				setMediaVideoSizeInitialized(true);
				ViewGroup holder = (ViewGroup)findViewById(R.id.media_holder);
				ViewGroup.LayoutParams params = holder.getLayoutParams();
				params.width = UiHelper.dpToPx(posterWidthDp);
				SurfaceView videoView;
				// Codec values 1 and 3 get a bare SurfaceView. Any other value gets a
				// SafeVideoView, disabled and made unclickable and unfocusable so it never takes
				// input from the description view.
				switch (getCodecForPreview()) {
					case 1: {
						videoView = new SurfaceView(getContext());
						break;
					}
					case 3: {
						videoView = new SurfaceView(getContext());
						break;
					}
					default: {
						videoView = new SafeVideoView(getContext());
						videoView.setClickable(false);
						videoView.setFocusable(false);
						videoView.setEnabled(false);
						break;
					}
				}
				// The surface is layered as a media overlay above the window and starts fully
				// transparent.
				videoView.setZOrderMediaOverlay(true);
				videoView.setAlpha(0f);
				setVideoPreview(videoView);
				holder.addView(videoView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, UiHelper.dpToPx(posterHeightDp), Gravity.CENTER));
			}
		}
		// The poster is sized only once; later changes come through setLargePreview.
		if (!getMediaSizeInitialized()) {
			View poster = getPoster();
			if (poster != null) {
				ViewGroup.LayoutParams params = poster.getLayoutParams();
				if (params != null) {
					params.width = UiHelper.dpToPx(posterWidthDp);
					params.height = UiHelper.dpToPx(posterHeightDp);
				}
			}
			setMediaSizeInitialized(true);
		}
		super.updateMediaSize();
	}

	@Override
	public final int getLayoutId() {
		return R.layout.show_desc_view_h;
	}

	//region Loading
	public ShowDescriptionViewHor(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public ShowDescriptionViewHor(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	//endregion

	@Override
	public void setLargePreview(boolean largePreview) {
		set_largePreview(largePreview);
		posterWidthDp = get_largePreview() ? 352 : 220;
		posterHeightDp = get_largePreview() ? 192 : 120;
		// Only the holder's height changes here; its width is set in updateMediaSize when the
		// preview is created.
		ViewGroup.LayoutParams holderParams = getHolder().getLayoutParams();
		if (holderParams != null) {
			holderParams.height = UiHelper.dpToPx(posterHeightDp);
		}
		View poster = getPoster();
		if (poster != null) {
			ViewGroup.LayoutParams params = poster.getLayoutParams();
			if (params != null) {
				params.width = UiHelper.dpToPx(posterWidthDp);
				params.height = UiHelper.dpToPx(posterHeightDp);
			}
		}
	}
}
