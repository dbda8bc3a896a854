package unnamed;

/**
 * Reading stored setting values, and the classic-UI layout values kept together.
 */
public final class SettingValues {
    private SettingValues() {
    }

    /** "true" or "false" (in any case) as a Boolean; anything else, or null, gives null. */
    public static Boolean parseBoolean(String value) {
        if (value == null) {
            return null;
        }
        if (value.equalsIgnoreCase("true")) {
            return Boolean.TRUE;
        }
        if (value.equalsIgnoreCase("false")) {
            return Boolean.FALSE;
        }
        return null;
    }

    /** The layout values stored when the classic UI is chosen. */
    public static final class ConfigEntry {
        public final String layout;
        public final boolean autoExpand;
        public final String resolutionScale;
        public final boolean dynamicRange;
        public final boolean ultraHdr;

        public ConfigEntry(String layout, boolean autoExpand, String resolutionScale, boolean dynamicRange, boolean ultraHdr) {
            this.layout = layout;
            this.autoExpand = autoExpand;
            this.resolutionScale = resolutionScale;
            this.dynamicRange = dynamicRange;
            this.ultraHdr = ultraHdr;
        }
    }
}
