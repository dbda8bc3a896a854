package unnamed;

import studio.daldefen.ottnavigator.ui.widget.guide.GuideList;

/**
 * The guide's ear on playback (subscribed while the guide shows): once a channel plays, the guide
 * has a current item and its rows are redrawn with the playing mark.
 */
public final class GuidePlaybackListener extends PlaybackListeners.PlaybackListener {
    public final GuideDialog dialog;

    public GuidePlaybackListener(GuideDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onPlaybackStarted(Channel2 channel) {
        this.dialog.hasCurrentItem = true;
        GuideList list = this.dialog.guideList;
        if (list != null) {
            list.invalidateRows();
        }
    }
}
