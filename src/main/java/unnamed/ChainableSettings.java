/*
 * Settings entry exposing its settings group and a link to the next entry.
 */
package unnamed;

public interface ChainableSettings extends SettingsEntry {
    SettingsGroup getSettings();

    ChainableSettings next();
}
