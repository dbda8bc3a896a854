package unnamed;

/**
 * The target of Dispatcher ids other than 0: it reaches its IntHandler through its service. Nothing
 * in this copy makes one; only the members Dispatcher uses are here.
 */
public final class HandlerHost {
    public Service service;

    public static final class Service {
        public IntHandler handler;
    }
}
