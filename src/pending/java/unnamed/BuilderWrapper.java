package unnamed;

public final class BuilderWrapper extends i91 {
    public BuilderWrapper(d35 owner) {
        super(owner);
    }
}
