package unnamed;

/**
 * The date-format factory hook, chosen by kind, which AppStd.setUp installs as
 * DialogRenderer.sdfFactory on API 24 and above.
 */
public final class FormatFactoryHook {
    public final int kind;

    public FormatFactoryHook(int kind) {
        this.kind = kind;
    }
}
