package unnamed;

/**
 * What ProviderFactory kind 11 builds. Nothing in this copy starts that kind and the class's body is lost, so
 * building it throws.
 */
public final class DefaultExecutorFactory {
    private DefaultExecutorFactory() {
    }

    public static Object create() {
        throw new IllegalStateException("DefaultExecutorFactory.create: body not in this copy");
    }
}
