package unnamed;

import java.util.List;

/**
 * The UPnP media servers offered as a media library source. An instance is the event posted
 * (on AppEvents.bus, or to the tree index) when the sources have changed and the library view is
 * to be rebuilt.
 */
public final class UpnpSource {
    public static final Companion Companion = new Companion();

    /** The UPnP item classes kept besides the plain "video", "audio" and "container" kinds. */
    public static final RegexPattern typeFilter = new RegexPattern("object\\.(container|item\\.(videoItem|audioItem))(\\..*)?");

    public static final class Companion {
        /**
         * The flags byte a UPnP server's item carries in its catalog (CatalogBuilder). No flag of
         * such items is known, so it is 0.
         */
        public final Byte ownMark(Object item) {
            return Byte.valueOf((byte) 0);
        }

        /**
         * The servers added by address (Settings.UPNP_DEVICE_URLS): the first commit's body of this
         * companion method, the top-level Companion.loadRootPaths (its split characters are hidden).
         */
        @SuppressWarnings("unchecked")
        public final List<String> loadRootPaths() {
            return (List<String>) unnamed.Companion.loadRootPaths();
        }
    }
}
