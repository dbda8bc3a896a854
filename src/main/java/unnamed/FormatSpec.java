package unnamed;

/**
 * The format that Defaults2 keeps as its default. What it holds is lost in this copy; only the
 * default instance is here.
 */
public final class FormatSpec {
    public static final FormatSpec DEFAULT = new FormatSpec();

    private FormatSpec() {
    }
}
