package unnamed;

import java.util.List;

/**
 * The configuration of an app variant, implemented by its Application (AppStd).
 */
public interface AppConfig {
    /** Variants built without casting set this; this build casts. */
    boolean castDisabled = false;

    /** A variant switch read by SettingsValueFunction kind 26; its name and meaning are lost, this build leaves it off. */
    boolean f = false;

    /** The features of this build (AccountLoginDialog reads them through this name). */
    Features features = new Features();

    /** Variants with the simple interface set this (no account groups); this build is the full one. */
    boolean simpleMode = false;

    /** Channels a JSON channel list flags are dropped while it is read (on by default). */
    Settings2<Boolean> dropFlagged = new Settings2<>("drop_flagged_channels", Boolean.TRUE);

    List<Provider3> getItems();

    List<Integer> getDefaultIds();

    String getName();

    String getPrefix();

    int[] getCodes();

    String getKeyName();

    int[] getSizes();

    String getHost();

    String getTag();

    void setUp();

    void registerListeners();
}
