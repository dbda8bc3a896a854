package unnamed;

/** An item a provider type offers: its label and the supplier of its value. */
public final class LabelledSource {
    public final String label;
    public final kotlin.jvm.functions.Function0 source;

    public LabelledSource(String label, kotlin.jvm.functions.Function0 source) {
        this.label = label;
        this.source = source;
    }
}
