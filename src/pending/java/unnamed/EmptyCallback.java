package unnamed;

public final class EmptyCallback implements AbstractFieldElement {
    public static final EmptyCallback INSTANCE = new EmptyCallback();
}
