/*
 * Importer that supplies UPnP content as ChapterNode groups. Each fetch checks a setting, runs a
 * fresh DeviceScanner discovery and returns its groups, or an empty list on failure. The shared
 * Companion instance gives other code access to the search and root-path helpers.
 */
package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class UpnpVodImporter extends VodImporter {

    public static final Companion companion = new Companion();
    public static final ItemPlaceholder emptyItem = new ItemPlaceholder("");
    public final int formatId;
    public final String name;
    public final String cacheKey;

    public UpnpVodImporter() {
        formatId = 2;
        name = "";
        cacheKey = "";
    }

    /**
     * Results are never cached, since device availability changes between fetches.
     */
    @Override
    public final boolean isCacheable() {
        return false;
    }

    @Override
    public final String getCacheKey() {
        return cacheKey;
    }

    @Override
    public final String getName() {
        return name;
    }

    @Override
    public final int getFormatId() {
        return formatId;
    }

    /**
     * Returns a new empty list when UPnP is disabled or discovery fails; a new scanner is created
     * each time, so there is no device state carried over between calls.
     */
    @Override
    public final List<ChapterNode> fetchItems(LoadContext context) {
        if (!Settings.UPNP_ENABLED.getBoolean(true)) {
            return new ArrayList<>();
        }
        DeviceScanner scanner = new DeviceScanner();
        try {
            return scanner.discover();
        } catch (Exception e) {
            // Network and argument failures are expected during discovery and are not reported
            if (!(e instanceof IOException) && !(e instanceof IllegalArgumentException)) {
                // An IllegalStateException whose message contains either fixed text is only
                // logged; any other is reported.
                if (e instanceof IllegalStateException) {
                    String message = e.getMessage();
                    if (message != null
                            && (StringExt.contains(message, "", false) || StringExt.contains(message, "", false))) {
                        Logger5 logger = Clock.logger;
                    } else {
                        ErrorReporter.reportException(e);
                    }
                } else {
                    ErrorReporter.reportException(e);
                }
            }
            return new ArrayList<>();
        }
    }
}
