/*
 * Builds the list of UPnP server root paths from a setting and answers search requests against one
 * UPnP server. loadRootPaths turns the saved URL list into distinct paths. search parses a URI,
 * looks up the server's ServiceRecord in ServiceRegistry, and sends it a Search action when its
 * capabilities allow. It merges the matching remote items with shows from the local tree index
 * that sit under the same device, then hands the merged list to the sink. A record's disabled flag
 * and retryAfter time are shared state that search updates on failure, so later calls skip that
 * server.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class Companion {
    /**
     * Blank pieces are dropped and a trailing "/" is removed, so "x/" and "x" both become "x" and
     * collapse into one entry. A missing setting is treated as an empty string and gives an empty
     * list.
     */
    public static List loadRootPaths() {
        String str = Settings.UPNP_DEVICE_URLS.getString(false);
        // The setting is cut into pieces; a null value becomes an empty string so split never gets
        // null.
        Iterable iterable = (Iterable) StringExt.split(str == null ? "" : str, new char[]{}, 0, 6);
        ArrayList arrayList = new ArrayList<>();
        for (String next : (Iterable<String>) iterable) {
            String trimmed = StringUtils2.nullIfBlank(next);
            String path;
            if (trimmed != null) {
                path = StringExt.removeSuffix(trimmed, "/");
            } else {
                path = null;
            }
            if (path != null) {
                arrayList.add(path);
            }
        }
        return CollectionUtils.distinct(arrayList);
    }

    /**
     * Returns without calling the sink when there is no URL, the URI does not match, the query is
     * blank or the service id is missing. In every other case the sink is called once, even if the
     * record is unknown or the remote search fails.
     */
    public static void search(ChapterNode node, LoadContext context, ResultSink sink) {
        // An explicit search URL wins; otherwise the node's altTitle is parsed, which
        // DeviceScanner fills with the encoded service id for its search group nodes.
        String url = context.searchUrl;
        if (url == null) {
            url = node.altTitle;
            if (url == null) {
                return;
            }
        }
        Uri uri = Uri.parse(url);
        // Only a URI whose scheme and host equal these fixed values is treated as a search
        // request.
        if (Equality.areEqual(uri.getScheme(), "") && Equality.areEqual(uri.getHost(), "search")) {
            String queryParameter = uri.getQueryParameter("search");
            if (queryParameter != null) {
                String query = StringUtils2.nullIfBlank(queryParameter);
                if (query != null) {
                    String serviceId = uri.getQueryParameter("");
                    if (serviceId != null) {
                        ServiceRecord record = ServiceRegistry.services.get(serviceId);
                        // A LinkedHashSet keeps remote matches ahead of local shows and drops
                        // entries that are equal to one already added.
                        AbstractCollection collection = new LinkedHashSet<>();
                        if (record != null) {
                            SearchCapabilities caps = record.searchCapabilities;
                            ArrayList found = null;
                            if (caps != null) {
                                String criteria;
                                List terms;
                                // No criteria are built when the server does not support search or
                                // the query yields no terms, and then no request is sent.
                                if (caps.supported && !(terms = UpnpActions.splitTerms(query)).isEmpty()) {
                                    // With terms [a, b] the criteria read "A and B", where A and B
                                    // are the transformed terms; a server that supports the class
                                    // filter also gets the video item restriction in front.
                                    criteria = CollectionUtils.join((Iterable) terms, " and ", null, null, new SearchTermTransform(6), 30);
                                    if (caps.supportsClass) {
                                        criteria = "upnp:class derivedfrom \"object.item.videoItem\" and ".concat(criteria);
                                    }
                                } else {
                                    criteria = null;
                                }
                                // A server that rejected the search is skipped for good or until its retry time
                                if (criteria != null && !record.disabled && System.currentTimeMillis() >= record.retryAfter) {
                                    System.currentTimeMillis();
                                    try {
                                        // Searches from the root container and asks for at most 50
                                        // results in a single page.
                                        Pair3 containerId = new Pair3("ContainerID", "0");
                                        Pair3 searchCriteria = new Pair3("SearchCriteria", criteria);
                                        Pair3 filter = new Pair3("Filter", "");
                                        Pair3 startingIndex = new Pair3("StartingIndex", "0");
                                        String count = String.valueOf(50);
                                        Pair3 requestedCount = new Pair3("RequestedCount", count);
                                        String result = UpnpActions.getValue(UpnpActions.invoke(record, "Search",
                                                MapUtils.mapOf(containerId, searchCriteria, filter, startingIndex, requestedCount,
                                                new Pair3("SortCriteria", ""))), "Result");
                                        // A reply without a Result value is handled as a failure,
                                        // so it takes the same one-minute retry path as other
                                        // exceptions.
                                        if (result == null) {
                                            throw new IOException("no Result");
                                        }
                                        List searchTerms = UpnpActions.splitTerms(query);
                                        ArrayList matches = new ArrayList<>();
                                        HashSet keys = new HashSet<>();
                                        Set<String> blankValues = DidlParser.blankValues;
                                        ArrayList entries = new ArrayList<>();
                                        DidlParser.parseDidl(new DidlCollector(5, entries), result);
                                        int size = entries.size();
                                        int i = 0;
                                        nextEntry: while (i < size) {
                                            Object o = entries.get(i);
                                            i++;
                                            DidlParser.ParsedEntry entry = (DidlParser.ParsedEntry) o;
                                            ChapterNode item = entry.node;
                                            // Only entries without a parent id and with a
                                            // non-blank description are considered.
                                            if (entry.parentId == null) {
                                                String description = item.description;
                                                if (description != null && !StringExt.isBlank(description)) {
                                                    Iterable iterable = (Iterable) searchTerms;
                                                    if (!(iterable instanceof Collection)
                                                            || !((Collection) iterable).isEmpty()) {
                                                        // Every term has to appear in the entry title or the node title
                                                        for (String term : (Iterable<String>) iterable) {
                                                            if (!StringExt.contains(entry.title, term, true)
                                                                    && !StringExt.contains(item.metadata.prefix, term, true)) {
                                                                continue nextEntry;
                                                            }
                                                        }
                                                    }
                                                    // The computed key is stored on the item and also
                                                    // used to drop a second entry with the same key from
                                                    // this reply.
                                                    if (keys.add(item.key = TreeIndex.keyOf(item))) {
                                                        matches.add(item);
                                                    }
                                                }
                                            }
                                        }
                                        Logger5 logger = Clock.logger;
                                        found = matches;
                                    } catch (CodedIOException e) {
                                        Logger5 logger = Clock.logger;
                                        int code = e.code;
                                        if (code != 708 && code != 720 && code != 401 && code != 402) {
                                            record.retryAfter = System.currentTimeMillis() + 60000L;
                                        } else {
                                            record.disabled = true;
                                        }
                                    } catch (Exception e) {
                                        Logger5 logger = Clock.logger;
                                        record.retryAfter = System.currentTimeMillis() + 60000L;
                                    }
                                }
                            }
                            if (found != null) {
                                int size = found.size();
                                int i = 0;
                                while (i < size) {
                                    Object o = found.get(i);
                                    i++;
                                    ChapterNode match = (ChapterNode) o;
                                    // Remote matches are tagged with source type 2, the same value
                                    // the local filter below looks for.
                                    match.sourceType = 2;
                                    collection.add(match);
                                }
                            }
                        }
                        String deviceName;
                        // The device name comes from the record; when the record or its name is
                        // missing, the title of the requesting node's parent is used instead.
                        if (record == null || (deviceName = record.deviceName) == null) {
                            ChapterNode parent = node.parent;
                            if (parent != null) {
                                deviceName = parent.metadata.prefix;
                            } else {
                                deviceName = null;
                            }
                        }
                        List terms = UpnpActions.splitTerms(query);
                        Object local;
                        // A query with no terms adds no local results.
                        if (terms.isEmpty()) {
                            local = NoItems.LIST;
                        } else {
                            // The tree index is searched for nodes whose titles match the terms.
                            ArrayList candidates = TreeIndex.findNodes(AppState2.treeIndex, true, new TitleMatchPredicate(3, terms), 2);
                            ArrayList shows = new ArrayList<>();
                            int size = candidates.size();
                            int i = 0;
                            nextCandidate: while (i < size) {
                                Object o = candidates.get(i);
                                i++;
                                ChapterNode candidate = (ChapterNode) o;
                                // Only shows with source type 2 are kept; with a known device
                                // name, a show is kept only if some ancestor's title equals that
                                // name, and otherwise the labelled continue moves on to the next
                                // candidate.
                                if (candidate.sourceType == 2 && candidate.kind == EntryKind.Show) {
                                    if (deviceName != null) {
                                        // Keep only shows that have an ancestor titled like the device
                                        ChapterNode parent = candidate.parent;
                                        ParentStep step = new ParentStep(9);
                                        Iterator iterator = (parent == null ? NoElements.INSTANCE : new ChainSequence(new SeedSupplier(19, parent), step))
                                                .iterator();
                                        do {
                                            if (!iterator.hasNext()) {
                                                continue nextCandidate;
                                            }
                                        } while (!Equality.areEqual(((ChapterNode) iterator.next()).metadata.prefix, deviceName));
                                    }
                                    shows.add(o);
                                }
                            }
                            // At most 50 local shows are kept, and each is copied before being
                            // added to the results.
                            Iterable limited = (Iterable) CollectionUtils.take(shows, 50);
                            ArrayList copies = new ArrayList<>(CollectionUtils.sizeOrDefault(limited, 10));
                            for (ChapterNode show : (Iterable<ChapterNode>) limited) {
                                copies.add(show.copy(null));
                            }
                            local = copies;
                        }
                        collection.addAll((Collection) local);
                        // The sink gets remote matches first, then local shows, with duplicates
                        // removed.
                        sink.accept(CollectionUtils.toList(collection));
                    }
                }
            }
        }
    }
}
