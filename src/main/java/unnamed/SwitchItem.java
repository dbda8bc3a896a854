package unnamed;

/** An on/off row of a settings list: its label and whether it is switched on. */
public final class SwitchItem {
    public final String label;
    public boolean checked;

    public SwitchItem(String label, boolean checked) {
        this.label = label;
        this.checked = checked;
    }
}
