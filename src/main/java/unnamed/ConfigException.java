/*
 * Unchecked exception carrying a message and, optionally, a cause.
 */
package unnamed;

public final class ConfigException extends RuntimeException {
    public ConfigException(String str) {
        super(str);
    }

    public ConfigException(String str, Throwable th) {
        super(str, th);
    }
}
