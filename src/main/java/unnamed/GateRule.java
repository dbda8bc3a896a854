package unnamed;

/**
 * The feature gate's rule.
 */
public final class GateRule {
    public static final GateRule INSTANCE = new GateRule();
}
