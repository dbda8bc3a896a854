package unnamed;

/**
 * The store's premium purchase (one meaning the name Base64Codec stood for; PremiumOffer is one
 * offer as the store lists it): whether it is available (the interstitial gate reads it),
 * starting it where a feature needs premium, and its current label (a settings line). The store is not reached in this copy (see
 * AppData.billing()): no offer is available, starting it does nothing and there is no label, so
 * the user stays unpaid.
 */
public final class PremiumStore {
    private static final PremiumStore INSTANCE = new PremiumStore();

    /** Whether the store offers premium; false, as the store is not reached. */
    public final boolean enabled = false;

    public static PremiumStore getInstance() {
        return INSTANCE;
    }

    /** Starts the offer; the store is not reached, so nothing opens. */
    public final void run() {
    }

    /** The offer's current label; none, as the store is not reached. */
    public final String current() {
        return null;
    }
}
