package unnamed;

public final class DefaultFactory implements CodecAdapterFactory {
   public static final DefaultFactory INSTANCE = new DefaultFactory();
}
