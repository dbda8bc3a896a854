package unnamed;

/**
 * The store client of the running program. No store library is part of this build, so its
 * purchase action stays unset and an offer is answered as not supported on the device.
 */
public final class Store {
    public static final StoreClient client = new StoreClient();

    private Store() {
    }
}
