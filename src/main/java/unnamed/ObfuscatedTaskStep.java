package unnamed;

/**
 * A task ActionDispatcher kind 12 runs one step of; its class and the step's name (i) are
 * library names lost in this copy.
 */
public interface ObfuscatedTaskStep {
    void i();
}
