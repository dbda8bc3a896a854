/*
 * Holds one process-wide RegistryEntry, created when the class is first loaded.
 */
package unnamed;

public final class SharedRegistry {
    public static final RegistryEntry registry = new RegistryEntry();
}
