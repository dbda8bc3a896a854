/*
 * Holds two shared defaults, the IoDispatcher instance and FormatSpec.DEFAULT, set at class load.
 */
package unnamed;

public final class Defaults2 {
    public static final IoDispatcher defaultPolicy;
    public static final FormatSpec defaultFormat = FormatSpec.DEFAULT;
    static {
        int config = ConfigConstants.defaultValue;
        defaultPolicy = IoDispatcher.INSTANCE;
    }
}
