package unnamed;

/**
 * Two settings of the remote-key page (PlayerSettingsMenu kind 2) stored through CacheKeyInfo; their
 * keys are lost, so they have plain ones in the style of the page's other keys.
 */
public final class OptionKeys {
    public static final CacheKeyInfo keyD = new CacheKeyInfo("option_key_d", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo keyE = new CacheKeyInfo("option_key_e", false, null, false, null, true, null, 3582);

    private OptionKeys() {
    }
}
