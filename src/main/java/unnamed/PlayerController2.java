package unnamed;

import android.app.AlertDialog;

import java.util.List;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;

/**
 * The menus the player keys open on the player screen: the player panel (main menu), the media
 * tracks and the choice of one track of a kind. Track kinds are the engine's: 1 audio, 2 video,
 * 3 subtitles.
 */
public final class PlayerController2 {
    public final PlayerState state;
    public final PlayerActivity activity;
    /** Run when a menu of this controller closes; null does nothing. */
    public Function0<Unit> closeAction;
    /** Set while a player switch waits to finish (PlaybackCallback clears it); nothing sets it in this copy. */
    public boolean pending;
    /** The state a switched player resumes with (PlaybackCallback); nothing sets it in this copy. */
    public Object resumeState;

    public PlayerController2(PlayerState state) {
        this.state = state;
        this.activity = state.activity;
    }

    /** Plays the session's stream again, in a new player when fresh (AbstractPlayer.update). */
    public final void update(boolean fresh) {
        this.activity.player.update(fresh);
    }

    /** The player's hide action (SwitchAction kind 3). */
    public final void handleHideAction() {
        throw new IllegalStateException("PlayerController2.handleHideAction is lost in this copy");
    }

    /** Closes what this controller shows after a track was chosen (TrackingEventLambda with its flag set). */
    public final void dismiss() {
        throw new IllegalStateException("PlayerController2.dismiss is lost in this copy");
    }

    /** Carries on playing after a pause screen (SwitchAction kind 2). */
    public final void continuePlayback(Object unused) {
        throw new IllegalStateException("PlayerController2.continuePlayback is lost in this copy");
    }

    /** A menu of this controller over activity closed: runs closeAction, when one is set. */
    public final void onMenuClosed(android.app.Activity activity) {
        Function0<Unit> action = this.closeAction;
        if (action != null) {
            action.invoke();
        }
    }

    /** Runs the task off the main thread. */
    public final void execute(Function0 task) {
        AppState2.execute(AppState2.instance, task);
    }

    /** Runs the task on the main thread. */
    public final void schedule(Function0 task) {
        Clock.post(task);
    }

    /** Runs the task while the player screen is up; once it finishes the task is dropped. */
    public final void runWhenReady(Function0 task) {
        if (!activity.isFinishing()) {
            task.invoke();
        }
    }

    /** The HUD with the channel and programme, for its usual time. */
    public final void showInfo() {
        activity.markUserActivity(true);
        activity.hud.update();
    }

    /** Writes the current channel and programme into the HUD again. */
    public final void refreshStatus() {
        activity.hud.update();
    }

    /** As showInfo, with the HUD's visibility window restarted only when resetHud. */
    public final void updateStatus(boolean resetHud) {
        activity.markUserActivity(resetHud);
        activity.hud.update();
    }

    /** The player panel: its own HUD, the action buttons and the recent channels. */
    public final void showMainMenu(Object unused) {
        new PlayerPanelMenu(state).show(state.activity);
    }

    /** The search of the player's channels, as the channel-search key opens it. */
    public final void openSearch(Object unused) {
        activity.keyHandler.runAction(KeyCode.SEARCH_CHANNELS, null);
    }

    /** The search of the main screen, as the search key opens it: the player closes and leaves it there. */
    public final void openSearchAll() {
        activity.keyHandler.runAction(KeyCode.OPEN_SEARCH, null);
    }

    /** The three kinds of tracks; each opens the choice of its tracks. */
    public final void showTracksMenu(Object unused) {
        App app = App.instance;
        final int[] types = {2, 1, 3};
        final String[] titles = {app.getString(R.string.media_tracks_video), app.getString(R.string.media_tracks_audio),
                app.getString(R.string.media_tracks_sub)};
        new AlertDialog.Builder(state.activity)
                .setItems(titles, (dialog, which) -> showTrackSelection(types[which], titles[which], false))
                .show();
    }

    /**
     * The tracks of one kind; a choice is handed to the engine and kept for the channel
     * (TrackingEventLambda, without closing the controller).
     */
    public final void showTrackSelection(final int type, String title, boolean unused) {
        PlayerActivity activity = state.activity;
        final AbstractPlayer player = activity.player;
        if (player == null || !player.canSelectTrack()) {
            return;
        }
        final List<TrackInfoItem> tracks = player.getTracks(type);
        if (tracks == null || tracks.isEmpty()) {
            return;
        }
        String[] labels = new String[tracks.size()];
        for (int i = 0; i < labels.length; i++) {
            TrackInfoItem track = tracks.get(i);
            labels[i] = track.label != null ? track.label : track.language != null ? track.language : String.valueOf(track.id);
        }
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setItems(labels, (dialog, which) -> new TrackingEventLambda(this, type, tracks.get(which), false).invoke())
                .show();
    }

    /** The player page of the settings (the PLAYER_SETTINGS key), opened over the player. */
    public final void showPlayerSettings(PlayerState state) {
        SettingsPage page = new SettingsPage();
        page.show(state.activity, page.children.get(1));
    }

    /** The catch-up menu of the channel (the CATCHUP_MENU key). Its entries are lost: opening it throws. */
    public final void showCatchupMenu() {
        throw new IllegalStateException("PlayerController2.showCatchupMenu");
    }

    /** Binds a player engine to the controls (ClosureTask 19); the binding is lost in this copy. */
    public final void attach(ExoPlayerAdapter adapter, boolean fresh) {
        throw new IllegalStateException("PlayerController2.attach is lost in this copy");
    }

    /** Binds the controls to a player screen (ClosureTask 22); the binding is lost in this copy. */
    public final void attachActivity(studio.daldefen.ottnavigator.PlayerActivity activity) {
        throw new IllegalStateException("PlayerController2.attachActivity is lost in this copy");
    }

    /** Brings the controller up to the player state (MenuActionHandler 4); lost in this copy. */
    public final void update(PlayerState state) {
        throw new IllegalStateException("PlayerController2.update(PlayerState) is lost in this copy");
    }

    /** Clears what the controller shows (MenuActionHandler 5); lost in this copy. */
    public final void clear() {
        throw new IllegalStateException("PlayerController2.clear is lost in this copy");
    }
}
