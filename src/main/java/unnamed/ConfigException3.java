/*
 * Final exception type that passes its detail message to TrimMarginException.
 */
package unnamed;

public final class ConfigException3 extends TrimMarginException {
    public ConfigException3(String details) {
        super(details);
    }
}
