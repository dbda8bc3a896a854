package unnamed;

import studio.daldefen.ottnavigator.App;

/** The premium gate of the catalog's category entries (ChannelClickListener). */
public final class AppHelper {
    private AppHelper() {
    }

    /**
     * Whether opening the category needs a premium the user lacks. Premium users are never
     * stopped; which categories are premium-only is lost in this copy, so for others it refuses.
     */
    public static boolean requiresPremium(ChannelRequest category) {
        if (App.appContext.isPremium()) {
            return false;
        }
        throw new IllegalStateException("which catalog categories are premium-only is lost in this copy");
    }
}
