package unnamed;

public final class DefaultFactory implements AbstractFieldElement {
   public static final DefaultFactory INSTANCE = new DefaultFactory();
}
