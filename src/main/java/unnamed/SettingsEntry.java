package unnamed;

/** One entry of a settings chain (ChainableSettings); its own members are lost in this copy. */
public interface SettingsEntry {
}
