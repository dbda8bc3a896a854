package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import studio.daldefen.ottnavigator.VodPortraitPanel;

/**
 * Builds the overlay controls of the portrait VOD panel once the panel is laid out, unless the
 * activity is closing or the overlay exists already.
 */
public final class PortraitOverlayTask implements Runnable {
	public final VodPortraitPanel portraitPanel;
	public final View container;
	public final View topLayer;

	public PortraitOverlayTask(VodPortraitPanel portraitPanel, View container, View topLayer) {
		this.portraitPanel = portraitPanel;
		this.container = container;
		this.topLayer = topLayer;
	}

	@Override
	public final void run() {
		Activity context = portraitPanel.activity;
		if (!context.isFinishing() && !context.isDestroyed() && portraitPanel.overlayHelper == null) {
			portraitPanel.overlayHelper = new ItemController(context, (FrameLayout) container, new studio.daldefen.ottnavigator.PlaybackActions(portraitPanel), topLayer);
		}
	}
}
