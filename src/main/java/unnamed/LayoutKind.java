package unnamed;

/**
 * Layout style of the channel list, as stored in the channel_list_style setting: the name of one
 * of these kinds. An empty or unknown value is the default style.
 */
public enum LayoutKind {
    Default,
    Number;

    public static LayoutKind resolve(String value) {
        for (LayoutKind kind : values()) {
            if (kind.name().equalsIgnoreCase(value)) {
                return kind;
            }
        }
        return Default;
    }
}
