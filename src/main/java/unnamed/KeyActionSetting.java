package unnamed;

/**
 * The player command a key (or a long press of it) is set to, stored by the command's name.
 */
public final class KeyActionSetting {
    public final Settings2<String> setting;
    public final KeyCode defaultAction;

    public KeyActionSetting(String key, KeyCode defaultAction) {
        this.setting = new Settings2<>(key, defaultAction.name());
        this.defaultAction = defaultAction;
    }

    /** The stored command; a name this version does not know gives the default. */
    public KeyCode value() {
        String name = setting.get();
        try {
            return name == null ? defaultAction : KeyCode.valueOf(name);
        } catch (IllegalArgumentException e) {
            return defaultAction;
        }
    }

    public KeyCode getAction() {
        return value();
    }

    public void set(KeyCode action) {
        setting.set(action == null ? null : action.name());
    }
}
