package unnamed;

/** The shared registry object SharedRegistry holds; its members are lost in this copy. */
public final class RegistryEntry {
}
