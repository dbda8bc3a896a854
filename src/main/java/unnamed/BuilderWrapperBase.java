package unnamed;

/**
 * The base class of BuilderWrapper, which hands its owner to this constructor. The rest of this
 * base is lost in this copy; it keeps the owner.
 */
public abstract class BuilderWrapperBase {
    public final BuilderWrapperOwner owner;

    public BuilderWrapperBase(BuilderWrapperOwner owner) {
        this.owner = owner;
    }
}
