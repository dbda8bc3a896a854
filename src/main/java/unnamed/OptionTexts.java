package unnamed;

/**
 * The text SettingsOptionProvider gives for its kinds 25 and 28 and any kind it does not list.
 * That text is lost in this copy, so asking for it throws.
 */
public final class OptionTexts {
    private OptionTexts() {
    }

    public static Object defaultText(ActionContext context) {
        throw new IllegalStateException("OptionTexts.defaultText is lost in this copy");
    }
}
