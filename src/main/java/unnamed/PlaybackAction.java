/*
 * Everything is read from the controller's PlayerState: mode 0 calls refreshStatus, mode 1 stores
 * codec value 4 for the current channel, queues a DeferredAction11 with AppState2 and finishes the
 * activity, and any other mode sends KeyCode.PLAYER_COMMAND with no argument to the activity's key
 * handler.
 */
package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Runs one of three player actions chosen by mode, always against the captured PlayerController2's
 * state.
 */
public final class PlaybackAction implements Function0 {
    public final int mode;
    public final PlayerController2 owner;

    public PlaybackAction(PlayerController2 statusUpdater, int i) {
        this.mode = i;
        this.owner = statusUpdater;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.mode;
        PlayerController2 owner = this.owner;
        switch (i) {
            case 0:
                owner.refreshStatus();
                return Unit.INSTANCE;
            case 1:
                AppState2 appState = AppState2.instance;
                appState.getClass();
                AppSettings settings = AppState2.settings;
                PlayerState state = owner.state;
                Channel2 channel = state.channel;
                Integer codec = 4;
                settings.getClass();
                AppSettings.setCodec(channel, codec);
                PlayerActivity activity = state.activity;
                // The active flag, channel, archive track and activity are read before finish(),
                // so the queued task carries the values the player had while still open.
                boolean isActive = state.isActive();
                Channel2 currentChannel = state.channel;
                MediaTrack2 track = state.archive;
                Logger5 clock = Clock.logger;
                AppState2.submit(appState, new DeferredAction11(track, currentChannel, isActive, activity));
                state.activity.finish();
                return Unit.INSTANCE;
            default:
                PlayerKeyHandler keyHandler = owner.state.activity.keyHandler;
                if (keyHandler == null) {
                    keyHandler = null;
                }
                keyHandler.runAction(KeyCode.PLAYER_COMMAND, null);
                return Unit.INSTANCE;
        }
    }
}
