package unnamed;

/** The premium purchase as the store offers it; unavailable when this device can't buy it. */
public final class PremiumOffer {
    public final boolean unavailable;

    public PremiumOffer(boolean unavailable) {
        this.unavailable = unavailable;
    }
}
