package unnamed;

/**
 * Adds nothing; all behaviour comes from AbstractFieldElement, restricted to Renderer subtypes.
 */
public final class SubKeyType<C extends Renderer> extends AbstractFieldElement<C> {
}
