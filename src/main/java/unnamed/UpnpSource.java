package unnamed;

import java.util.ArrayList;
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

        /** The servers added by address (Settings.UPNP_DEVICE_URLS), one per line; blank lines are skipped. */
        public final List<String> loadRootPaths() {
            ArrayList<String> paths = new ArrayList<>();
            String urls = Settings.UPNP_DEVICE_URLS.get(true);
            if (urls != null) {
                for (String line : urls.split("\n")) {
                    String path = line.trim();
                    if (path.length() > 0) {
                        paths.add(path);
                    }
                }
            }
            return paths;
        }
    }
}
