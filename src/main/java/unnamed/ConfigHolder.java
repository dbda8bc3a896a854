package unnamed;

/** A constructor argument of Helpers kind 8; nothing else of it is in this copy. */
public final class ConfigHolder {
}
