/*
 * Implements a one-argument callback for the VOD player screen, chosen by mode. Mode 0 handles the
 * end of a scrub: it clears the scrubbing flag and the seek bubble, seeks the presenter to a
 * fraction of the playing item's duration and refreshes the controls. Any other mode tests whether
 * a given chapter node is the item now playing and returns a Boolean.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.VodIntentState;

public final class PlayerActionFunction implements kotlin.jvm.functions.Function1 {

    /**
     * 0 selects the seek action; every other value selects the current-item test.
     */
    public final int mode;
    public final ChannelSettings player;

    public PlayerActionFunction(ChannelSettings channelSettings, int method){
        this.mode = method;
        this.player = channelSettings;
    }


    @Override
    public final Object invoke(Object value) {
        switch (mode){
            case 0:
                float floatValue = (Float) value;
                ChannelSettings vodPlayActivity = this.player;
                vodPlayActivity.scrubbing = false;
                vodPlayActivity.seekBar.setBubble(null);
                VodPlayPresenter presenter = vodPlayActivity.presenter;
                VodIntentState presenterData = presenter.playData;
                if (presenterData == null) {
                  presenterData = null;
                }
                // Example: a fraction of 0.25 with a duration of 120000 seeks to 30000.
                presenter.seekTo((long) (floatValue * presenterData.duration));
                vodPlayActivity.refreshControls();
                return Unit.INSTANCE;

            default:
                ChapterNode candidate = (ChapterNode) value;
                ChannelSettings vodPlayActivity2 = this.player;
                VodIntentState presenterData2 = vodPlayActivity2.presenter.playData;
                if (presenterData2 == null) {
                    presenterData2 = null;
                }
                ChapterNode current = presenterData2.currentItem;
                boolean z = false;
                // With no current item the result stays false.
                if (current != null) {
                    // Nodes match when they are the same instance, when the candidate has a key
                    // and equals the current one, or when prefix, season, episode and year all
                    // agree, so a separate instance of the same episode still counts as current.
                    if (candidate == current || ((candidate.key != null && candidate.equals(current)) || (ObjectUtils.areEqual(candidate.metadata.prefix, current.metadata.prefix) && candidate.metadata.season == current.metadata.season && candidate.metadata.episode == current.metadata.episode && candidate.metadata.year == current.metadata.year))) {
                        z = true;
                    }
                }
                return z;
        }
    }

}
