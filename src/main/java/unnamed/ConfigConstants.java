package unnamed;

/**
 * A configuration value that Defaults2 reads when it is set up (it does not use it). Its value is
 * lost in this copy; 0 stands for it.
 */
public final class ConfigConstants {
    public static final int defaultValue = 0;

    private ConfigConstants() {
    }
}
