package unnamed;

/** The settings a ChainableSettings entry holds (getSettings); its own members are lost in this copy. */
public interface SettingsGroup {
}
