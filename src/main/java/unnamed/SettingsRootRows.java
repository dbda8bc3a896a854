/*
 * Declares, as static constants built once when the class loads, the bindings for rows of the root
 * settings tree, split into two groups: typed string settings and cache keys. Every name follows
 * the pattern settings_root_sectionN_itemM or settings_root_key_sectionN_itemM. No section and
 * item pair appears in both groups, so each listed row binds either a setting or a cache key,
 * never both. The private constructor leaves the class a plain holder that nothing instantiates.
 */
package unnamed;

/**
 * The settings the rows of the settings root tree (SettingsDefinitions) bind: a setting (its
 * Settings2 slot) or a stored key (its CacheKeyInfo slot). Which settings they were is lost in this
 * copy; each has a plain key named after its place in the tree.
 */
public final class SettingsRootRows {
    /**
     * The first argument is the key the setting is named by, and each constant's key repeats its
     * own section and item numbers, so a moved or renamed row should change both together.
     */
    public static final Settings2<String> SECTION2_ITEM1 = new Settings2<>("settings_root_section2_item1", "");
    public static final Settings2<String> SECTION2_ITEM2 = new Settings2<>("settings_root_section2_item2", "");
    public static final Settings2<String> SECTION2_ITEM4 = new Settings2<>("settings_root_section2_item4", "");
    public static final Settings2<String> SECTION2_ITEM6 = new Settings2<>("settings_root_section2_item6", "");
    /**
     * Gaps in the item numbers within a section, such as section 2 item 3 or section 4 item 4, are
     * the rows bound through a CacheKeyInfo further down instead.
     */
    public static final Settings2<String> SECTION4_ITEM1 = new Settings2<>("settings_root_section4_item1", "");
    public static final Settings2<String> SECTION4_ITEM2 = new Settings2<>("settings_root_section4_item2", "");
    public static final Settings2<String> SECTION4_ITEM3 = new Settings2<>("settings_root_section4_item3", "");
    public static final Settings2<String> SECTION4_ITEM6 = new Settings2<>("settings_root_section4_item6", "");
    public static final Settings2<String> SECTION4_ITEM7 = new Settings2<>("settings_root_section4_item7", "");
    /**
     * Sections 3 and 5 have no entries in either group, so section numbers here jump from 2 to 4
     * and from 4 to 6.
     */
    public static final Settings2<String> SECTION6_ITEM1 = new Settings2<>("settings_root_section6_item1", "");
    public static final Settings2<String> SECTION6_ITEM2 = new Settings2<>("settings_root_section6_item2", "");
    public static final Settings2<String> SECTION6_ITEM3 = new Settings2<>("settings_root_section6_item3", "");
    public static final Settings2<String> SECTION6_ITEM4 = new Settings2<>("settings_root_section6_item4", "");
    public static final Settings2<String> SECTION6_ITEM5 = new Settings2<>("settings_root_section6_item5", "");
    public static final Settings2<String> SECTION6_ITEM6 = new Settings2<>("settings_root_section6_item6", "");
    public static final Settings2<String> SECTION6_ITEM7 = new Settings2<>("settings_root_section6_item7", "");
    public static final Settings2<String> SECTION7_ITEM1 = new Settings2<>("settings_root_section7_item1", "");
    public static final Settings2<String> SECTION7_ITEM2 = new Settings2<>("settings_root_section7_item2", "");
    public static final Settings2<String> SECTION7_ITEM3 = new Settings2<>("settings_root_section7_item3", "");
    public static final Settings2<String> SECTION7_ITEM4 = new Settings2<>("settings_root_section7_item4", "");
    public static final Settings2<String> SECTION7_ITEM6 = new Settings2<>("settings_root_section7_item6", "");
    public static final Settings2<String> SECTION7_ITEM7 = new Settings2<>("settings_root_section7_item7", "");
    /**
     * Section 8 binds only settings, items 1 through 4, with no cache key rows.
     */
    public static final Settings2<String> SECTION8_ITEM1 = new Settings2<>("settings_root_section8_item1", "");
    public static final Settings2<String> SECTION8_ITEM2 = new Settings2<>("settings_root_section8_item2", "");
    public static final Settings2<String> SECTION8_ITEM3 = new Settings2<>("settings_root_section8_item3", "");
    public static final Settings2<String> SECTION8_ITEM4 = new Settings2<>("settings_root_section8_item4", "");
    /**
     * Every cache key is built with identical arguments apart from its name, so adding another
     * means copying this line and changing only the key string.
     */
    public static final CacheKeyInfo KEY_SECTION1_ITEM1 = new CacheKeyInfo("settings_root_key_section1_item1", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo KEY_SECTION1_ITEM2 = new CacheKeyInfo("settings_root_key_section1_item2", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo KEY_SECTION1_ITEM3 = new CacheKeyInfo("settings_root_key_section1_item3", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo KEY_SECTION1_ITEM4 = new CacheKeyInfo("settings_root_key_section1_item4", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo KEY_SECTION1_ITEM5 = new CacheKeyInfo("settings_root_key_section1_item5", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo KEY_SECTION1_ITEM6 = new CacheKeyInfo("settings_root_key_section1_item6", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo KEY_SECTION2_ITEM3 = new CacheKeyInfo("settings_root_key_section2_item3", false, null, false, null, true, null, 3582);
    public static final CacheKeyInfo KEY_SECTION4_ITEM4 = new CacheKeyInfo("settings_root_key_section4_item4", false, null, false, null, true, null, 3582);
    /**
     * Section 7 item 5 is the one cache key in a section whose other items 1 to 4, 6 and 7 are all
     * settings.
     */
    public static final CacheKeyInfo KEY_SECTION7_ITEM5 = new CacheKeyInfo("settings_root_key_section7_item5", false, null, false, null, true, null, 3582);

    /**
     * Private so the class cannot be instantiated; only its static fields are meant to be read.
     */
    private SettingsRootRows() {
    }
}
