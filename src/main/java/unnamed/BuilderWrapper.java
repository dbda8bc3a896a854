package unnamed;

/**
 * Final subclass that only passes its owner on to the base constructor.
 */
public final class BuilderWrapper extends BuilderWrapperBase {
    public BuilderWrapper(BuilderWrapperOwner owner) {
        super(owner);
    }
}
