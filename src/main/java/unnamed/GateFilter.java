package unnamed;

/**
 * The feature gate's filter.
 */
public final class GateFilter {
    public static final GateFilter INSTANCE = new GateFilter();
}
