package unnamed;

/**
 * The last row of section 4 of the settings root tree (SettingsDefinitions), built with an index;
 * what it showed is lost in this copy. It has no rows, and its title throws.
 */
public final class IndexedSettingsEntry extends DialogConfig {
    public final int index;

    public IndexedSettingsEntry(int index) {
        super(new SettingsSlot("IndexedSettingsEntry " + index), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0xFFFFFD);
        this.index = index;
    }
}
