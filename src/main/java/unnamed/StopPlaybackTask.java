/*
 * Resets part of a VOD player's state, chosen by mode. Mode 0 clears the subtitle source of the
 * current play data and calls selectTrack with null and 3. Any other mode clears the time range
 * and seek target, seeks to position 0, and refreshes the controller.
 */
package unnamed;

import kotlin.Unit;
import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.VodIntentState;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayPresenter;

public final class StopPlaybackTask implements Function0 {
    public final int mode;
    public final VodPlayMenu owner;

    public StopPlaybackTask(VodPlayMenu owner, int i) {
        this.mode = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int i = this.mode;
        VodPlayMenu vodPlayMenu = this.owner;
        switch (i) {
            case 0:
                // playData must be set; the null check leaves a null in place, so a missing value
                // fails on the assignment.
                VodIntentState vodIntentState = vodPlayMenu.player.playData;
                (vodIntentState == null ? null : vodIntentState).subtitleSource = null;
                vodPlayMenu.selectTrack(null, 3);
                break;
            default:
                VodPlayPresenter vodPlayPresenter = vodPlayMenu.player;
                vodPlayPresenter.timeRange = null;
                ChannelSettings channelSettings = vodPlayPresenter.controller;
                // The controller must also be set; neither null check prevents a failure here or
                // at refresh.
                if (channelSettings == null) {
                    channelSettings = null;
                }
                channelSettings.setSeekTarget(null);
                // The seek happens after the seek target and time range are cleared, and refresh
                // comes last.
                vodPlayPresenter.seekTo(0L);
                ChannelSettings channelSettings2 = vodPlayPresenter.controller;
                (channelSettings2 != null ? channelSettings2 : null).refresh();
                break;
        }
        return Unit.INSTANCE;
    }
}
