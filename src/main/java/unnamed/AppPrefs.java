package unnamed;

import java.util.Map;

/**
 * Player preferences read by the key handler, the settings pages and the update timer, under the
 * names those callers use.
 */
public final class AppPrefs {
    /** The release channel this install follows; its known names are hidden strings. */
    public static final Settings2<String> channel = new Settings2<>("release_channel", "");

    /** The players (codecs) by key: (codec id, title resource), built once (SwitchInvoker 8). */
    public static final Logger5<Map<String, Pair2>> players = new Logger5<>(new SwitchInvoker(8));

    /** Hints (HintProvider) are not shown when on; no screen of this copy sets it. */
    public static final Settings2<Boolean> hintPreference = new Settings2<>("hints_off", Boolean.FALSE);

    private AppPrefs() {
    }

    /**
     * Whether the channel keys in the player open the side channel list: the player menu type
     * (Settings2.mode) is "side", the extra entry of the menu type dialog.
     */
    public static boolean useChannelList() {
        return "side".equals(Settings2.mode.getValue(true));
    }

    public static Map<String, Pair2> playerEntries() {
        return players.getValue();
    }

    /** Stores value under setting; settings is the holder the callers name it from. */
    public static void put(Object settings, Settings2<?> setting, Object value) {
        Settings2.AnalyticsLogger.put(Settings2.Companion, setting, value);
    }
}
