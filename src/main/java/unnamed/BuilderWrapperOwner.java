package unnamed;

/**
 * The owner a BuilderWrapper is built with. What it is is lost in this copy; no member of it is
 * used.
 */
public final class BuilderWrapperOwner {
}
