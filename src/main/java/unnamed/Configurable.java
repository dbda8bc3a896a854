/*
 * Abstract base whose subclasses apply a Config through configure.
 */
package unnamed;

public abstract class Configurable {
    public abstract void configure(Config config);
}
