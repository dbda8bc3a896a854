package unnamed;

/** An option of a choice list together with the label it is shown under. */
public class LabeledOption {
    public final Object value;
    public final String label;

    public LabeledOption(Object value, String label) {
        this.value = value;
        this.label = label;
    }
}
