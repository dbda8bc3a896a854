package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;

/**
 * The player's status sheet: a bottom sheet over the player that shows the state of the playing channel
 * (its tracks) and opens the track menus. It is built on the player's state and refreshed from it.
 */
public class StatusUpdater extends ThemedDialog {
    /** Kinds of tracks, as trackCount takes them. */
    public static final int VIDEO = 1;
    public static final int AUDIO = 2;
    public static final int SUBTITLES = 3;

    private static int openSheets;

    public PlayerState session;
    /** True while a change asked of the player has not come back yet. */
    public boolean pending;
    /** Where playback resumes after a change of tracks. */
    public long resumeState;
    public boolean menuOpen;
    public int menuKind;
    public String menuTitle;
    public String statusText;

    public StatusUpdater(PlayerState session) {
        super(R.style.AppTheme);
        this.session = session;
    }

    @Override
    public int getLayoutId() {
        return R.layout.player_status_sheet;
    }

    public static int trackCount(int kind, PlayerState state) {
        if (state == null) {
            return 0;
        }
        switch (kind) {
            case VIDEO:
                return state.videoTracks;
            case AUDIO:
                return state.audioTracks;
            case SUBTITLES:
                return state.subtitleTracks;
            default:
                return 0;
        }
    }

    /** More than one audio track also gives the sheet something to choose. */
    public static boolean hasExtraTracks(PlayerState state) {
        return trackCount(AUDIO, state) > 1;
    }

    /** True while a status sheet is on screen. */
    public static boolean isBusy() {
        return openSheets > 0;
    }

    public void show(Activity activity) {
        show2(activity);
        openSheets++;
        update((Object) null);
    }

    @Override
    public void dismissDialog() {
        if (this.dialog != null && this.dialog.isShowing()) {
            openSheets--;
        }
        super.dismissDialog();
    }

    /**
     * Brings the sheet up to date: a PlayerState replaces the state it shows, an Activity shows it there,
     * a Boolean says whether a change is still pending, and null just refreshes.
     */
    public void update(Object arg) {
        if (arg instanceof PlayerState) {
            this.session = (PlayerState) arg;
        } else if (arg instanceof Activity) {
            if (this.dialog == null || !this.dialog.isShowing()) {
                show((Activity) arg);
                return;
            }
        } else if (arg instanceof Boolean) {
            this.pending = (Boolean) arg;
        }
        refresh();
    }

    public void updateStatus(PlayerState state) {
        update(state);
    }

    public void updateStatus(boolean pending) {
        update(Boolean.valueOf(pending));
    }

    public void refreshStatus() {
        refresh();
    }

    public void refresh() {
        PlayerState state = this.session;
        this.statusText = state == null || state.channel == null ? "" : state.channel.name;
        View view = this.dialog == null ? null : this.dialog.findViewById(R.id.player_status_text);
        if (view instanceof TextView) {
            ((TextView) view).setText(this.statusText);
        }
    }

    public void clear() {
        this.session = null;
        this.pending = false;
        this.menuOpen = false;
        refresh();
    }

    /** Opens (or closes) the menu of one kind of tracks. */
    public void showTrackMenu(int kind, String title, boolean open) {
        this.menuOpen = open;
        this.menuKind = kind;
        this.menuTitle = open ? title : null;
        refresh();
    }
}
