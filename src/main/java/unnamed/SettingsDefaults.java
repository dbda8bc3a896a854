package unnamed;

import kotlin.jvm.functions.Function1;

/** Settings read at start-up and by the list and preview views. */
public final class SettingsDefaults {
    public static final Settings2<Boolean> previewsEnabled = new Settings2<>("previews_enabled", Boolean.TRUE);
    public static final Settings2<Boolean> profileSelect = new Settings2<>("profile_select", Boolean.FALSE);
    public static final Settings2<Boolean> vpnWarning = new Settings2<>("vpn_warning", Boolean.FALSE);
    /**
     * The channel the main screen opens at start (DeferredLaunchTask.startPlayback, "fixed_ch"):
     * the one the channel menu's "auto start this channel on start" item sets (TaskLambda 7,
     * AppSettings.autoStartChannel) - the same setting under the start router's name.
     */
    public static final Settings2<String> lastChannelPref = Settings2.autoStartChannel;
    public static final Settings2<Integer> listPercent = new Settings2<>("list_percent", Integer.valueOf(55));
    public static final Settings2<Integer> splitMode = new Settings2<>("split_mode", Integer.valueOf(0));
    /** Whether the app's session (App.session) was active 2 s after the start (TaskDispatcher kind 13). */
    /**
     * Whether the main screen shows the radio bar while a radio channel plays (RadioBarController);
     * its key is lost, this one is chosen here, on by default.
     */
    public static final Settings2<Boolean> radioBar = new Settings2<>("radio_bar", Boolean.TRUE);
    /** Two clicks open a channel from the preview (the settings row "use 2-click mode in preview"); its key is lost, this one is chosen here, off by default. */
    public static final Settings2<Boolean> twoClickInPreview = new Settings2<>("two_click_in_preview", Boolean.FALSE);
    public static final Settings2<Boolean> sessionFlag = new Settings2<>("session_flag", Boolean.FALSE);

    /**
     * Shared lambdas in the visibility slot of the remote-key page's rows (PlayerSettingsMenu): the
     * page's, a group's and several rows'. Their bodies are lost, so each throws.
     */
    public static final Function1<Object, Object> defaultAction = obj -> {
        throw new IllegalStateException("SettingsDefaults.defaultAction");
    };
    public static final Function1<Object, Object> groupAction = obj -> {
        throw new IllegalStateException("SettingsDefaults.groupAction");
    };
    public static final Function1<Object, Object> sharedAction = obj -> {
        throw new IllegalStateException("SettingsDefaults.sharedAction");
    };

    /** The same kind of shared visibility-slot lambda in the DefaultDialogConfig tree (the page's and one row's); its body is lost, so it throws. */
    public static final Function1<Object, Object> defaults = obj -> {
        throw new IllegalStateException("SettingsDefaults.defaults");
    };

    /** The shared lambdas in the same slot of the theme page (DefaultThemeSpec) and of its last row; their bodies are lost, so each throws. */
    public static final Function1<Object, Object> themePageAction = obj -> {
        throw new IllegalStateException("SettingsDefaults.themePageAction");
    };
    public static final Function1<Object, Object> themeRowAction = obj -> {
        throw new IllegalStateException("SettingsDefaults.themeRowAction");
    };

    /** The shared lambdas of the settings root tree (SettingsDefinitions): the root's and three rows' of section 8; lost, so each throws. */
    public static final SettingsSlot defaultSlot = new SettingsSlot("SettingsDefaults.defaultSlot");
    public static final SettingsSlot sharedSlot = new SettingsSlot("SettingsDefaults.sharedSlot");

    private SettingsDefaults() {
    }
}
