package unnamed;

/**
 * A launcher button: what gives its label and what gives its icon (a drawable resource id, or
 * null for none); the launcher shows them when the button has nothing of its own to show.
 */
public final class ButtonEntry {
    public final Function0 labelProvider;
    public final Function0 iconProvider;

    public ButtonEntry(Function0 labelProvider, Function0 iconProvider) {
        this.labelProvider = labelProvider;
        this.iconProvider = iconProvider;
    }
}
