package unnamed;

/**
 * Section 3 of the settings root tree (SettingsDefinitions): a page of its own whose rows are
 * lost in this copy. It has no rows, and its title throws.
 */
public final class FixedSettingsEntry extends DialogConfig {
    public FixedSettingsEntry() {
        super(new SettingsSlot("FixedSettingsEntry (settings section 3)"), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0xFFFFFD);
    }
}
