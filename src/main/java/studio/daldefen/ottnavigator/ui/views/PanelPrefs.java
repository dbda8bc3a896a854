package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;

import unnamed.Settings2;

/**
 * The player panel's own choices: the commands its row holds, the recent-channels strip and the
 * auto-hide delay.
 */
public final class PanelPrefs {
    /** The commands of the panel row, KeyCode names joined by commas. */
    public static final Settings2<String> items = new Settings2<>("panel_items", "");
    /** The strip of recent channels under the row. */
    public static final Settings2<Boolean> recents = new Settings2<>("panel_recents", Boolean.TRUE);
    /** Seconds without a key before the panel closes by itself; 0 keeps it open. */
    public static final Settings2<Integer> autoHide = new Settings2<>("panel_auto_hide", Integer.valueOf(0));

    public final Context context;

    public PanelPrefs(Context context) {
        this.context = context;
    }

    public static PanelPrefs of(Context context) {
        return new PanelPrefs(context);
    }

    public final boolean isRecentsEnabled() {
        return recents.getBoolean(true);
    }
}
