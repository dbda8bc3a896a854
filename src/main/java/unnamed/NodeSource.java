package unnamed;

/**
 * Where a wrapper node takes its content from.
 */
public interface NodeSource {
}
