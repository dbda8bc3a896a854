/*
 * Turns a chosen player quick action into its effect on the current channel, using the player
 * state held by the host's activity. performAction refuses to run while that state is locked and
 * shows a screen-locked message instead. Otherwise it records user activity and picks one of six
 * branches by the action's ordinal: a dispatch task, an action helper, a stream restart, cast
 * discovery, a recording toggle or a key dispatch. The small getters read the same shared state.
 */
package unnamed;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.ui.Bread;

public final class ActionHandler {
    public final PlayerController2 host;

    public ActionHandler(PlayerController2 host) {
        this.host = host;
    }

    /**
     * Returns null when the state holds no bread, otherwise what its lookup finds.
     */
    public final ChannelGroup getBreadItem() {
        Bread bread = getPlayerState().bread;
        if (bread != null) {
            return bread.lookup();
        }
        return null;
    }

    public final boolean isPanelActive() {
        return getPlayerState().isActive();
    }

    public final PlayerState getPlayerState() {
        PlayerState playerState = this.host.activity.playerState;
        if (playerState != null) {
            return playerState;
        }
        return null;
    }

    public final void performAction(PlayerQuickAction action) {
        PlayerController2 playerHost = this.host;
        PlayerActivity activity = playerHost.activity;
        // A locked screen ends here, before markUserActivity, so no branch below runs.
        if (getPlayerState().locked) {
            UiHelper uiHelper = UiHelper.instance;
            UiHelper.showMessageNoDuration(uiHelper, activity, App.context.getString(R.string.screen_is_locked));
            return;
        }
        activity.markUserActivity(false);
        Channel2 channel = getPlayerState().channel;
        // Branches follow the action enum's declaration order, so reordering its constants changes
        // which branch runs.
        switch (action.ordinal()) {
            case 0:
                ActivityTasks.run(new DispatchTask(channel, playerHost, 15), activity);
                return;
            case 1:
                ActionHelper.run(getPlayerState(), true);
                return;
            case 2:
                PlayerActivity.startStreamWithDefaults(playerHost.activity, 0, null, channel, getPlayerState().bread, 0, 0L, false, 112);
                return;
            case 3:
                CastManager.startDiscovery(activity);
                return;
            case 4:
                RecordingMenus.toggleRecording(channel, activity);
                return;
            case 5:
                getPlayerState().dispatch(KeyCode.H);
                return;
            default:
                WhenBranches.noMatch();
                return;
        }
    }
}
