/*
 * Checked exception that carries either a message or a wrapped cause.
 */
package unnamed;

public final class ConfigException2 extends Exception {
    public ConfigException2(String str) {
        super(str);
    }

    public ConfigException2(Throwable th) {
        super(th);
    }
}
