package unnamed;

/** The request a RequestEntry holds; its own members are lost in this copy. */
public interface RequestSpec {
}
