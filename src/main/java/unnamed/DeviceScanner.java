/*
 * Finds UPnP media servers and turns each into a tree of ChapterNode groups. discover starts a
 * DiscoverySession, registers this object as a listener so onDeviceAdded fills the devices map,
 * and may probe the configured root paths on a background thread. After a fixed wait it snapshots
 * the map and skips devices that are already known as network file servers. For each remaining
 * device it browses the content recursively, builds a ServiceRecord with the device's search
 * capabilities and adds a search node. Finally it replaces the entries in ServiceRegistry.services
 * with the new records.
 */
package unnamed;

import studio.daldefen.ottnavigator.App;

import android.content.Context;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.R;

public final class DeviceScanner implements UpnpDeviceListener {

    /**
     * Maps each discovered device to its Browse action; written from listener callbacks and read
     * by discover, both under this object's lock.
     */
    public final HashMap<StreamSource2, ChannelRef> devices = new HashMap<>();

    /**
     * The first provider that exposes a Browse action is stored; a device with no such provider is
     * never recorded.
     */
    @Override
    public final synchronized void onDeviceAdded(Playlist2 x) {
        ArrayList providers = x.providers;
        int size = providers.size();
        int i = 0;
        ChannelRef browse = null;
        while (true) {
            if (i >= size) {
                break;
            }
            Object t = providers.get(i);
            i++;
            browse = ((Provider4) t).lookup("Browse");
            if (browse != null) {
                break;
            }
        }
        if (browse != null) {
            this.devices.put(x, browse);
        }
    }

    /**
     * Removed devices stay in the map for the rest of the scan.
     */
    @Override
    public final void onDeviceRemoved(StreamSource2 s) {
    }

    /**
     * Browses the direct children of one container; the NodeExpander callback gets this scanner
     * and the depth, so nested containers can be browsed one level deeper. The result is empty at
     * depth 10 or when the reply has no Result, and it may hold entries parsed before a failure.
     */
    public final ArrayList<ChapterNode> browseContainer(String str, ChannelRef channel2, int i) {
        ArrayList<ChapterNode> arrayList = new ArrayList<>();
        // Limits the recursion depth of nested containers
        if (i < 10) {
            try {
                HashMap hashMap = new HashMap();
                hashMap.put("ObjectID", str);
                hashMap.put("BrowseFlag", "BrowseDirectChildren");
                hashMap.put("Filter", "*");
                hashMap.put("StartingIndex", "0");
                hashMap.put("RequestedCount", "0");
                hashMap.put("SortCriteria", "");
                Map invoke = channel2.invoke(hashMap, false);
                Set<String> set = DidlParser.blankValues;
                String k = StringUtils2.nullIfBlank((String) invoke.get("Result"));
                if (k != null) {
                    // The DIDL reply is parsed only when Result is not blank.
                    DidlParser.parseDidl(new NodeExpander(this, channel2, i, arrayList), k);
                }
            } catch (IOException e) {
            } catch (Exception e2) {
                ErrorReporter.reportException(e2);
            }
        }
        return arrayList;
    }

    /**
     * Must be called off the main thread, since it sleeps at least 2 s and then makes network
     * calls for every device. The session is stopped and released only on the normal path.
     */
    public final ArrayList<ChapterNode> discover() throws UnsupportedEncodingException, InterruptedException, MalformedURLException {
        ArrayList<ChapterNode> arrayList = new ArrayList<>();
        DiscoverySession session = DiscoverySession.getSession();
        session.start();
        session.listeners.add(this);
        session.bind();
        session.setFilter(null);
        CopyOnWriteArrayList pendingLocations = new CopyOnWriteArrayList<>();
        UpnpVodImporter.companion.getClass();
        // The probe thread runs only when root paths are configured; it is a daemon thread so it
        // cannot keep the process alive.
        List rootPaths = Companion.loadRootPaths();
        Thread thread;
        if (rootPaths.isEmpty()) {
            thread = null;
        } else {
            ServerProbeTask dispatchRunnable3 = new ServerProbeTask(rootPaths, pendingLocations, session);
            thread = new Thread(dispatchRunnable3, "");
            thread.setDaemon(true);
            thread.start();
        }
        // Gives SSDP discovery a fixed 2 s to collect devices before any checks begin.
        Thread.sleep(2000L);
        int i = 0;
        // With a probe thread, polling goes on for up to 4 s more, but ends as soon as the thread
        // has finished and each location it reported matches the location of a device in the map.
        if (thread != null) {
            // Wait until every location found by the probe thread is known as a device
            long deadline = System.currentTimeMillis() + 4000L;
            waiting: while (System.currentTimeMillis() < deadline) {
                // While the probe thread is still alive, the loop just sleeps and checks again.
                if (!thread.isAlive()) {
                    if (pendingLocations.isEmpty()) {
                        break;
                    }
                    Iterator iterator = pendingLocations.iterator();
                    int missing;
                    do {
                        if (!iterator.hasNext()) {
                            break waiting;
                        }
                        String location = (String) iterator.next();
                        synchronized (this) {
                            Iterable<StreamSource2> keySet = (Iterable) this.devices.keySet();
                            lookup: {
                                if (!(keySet instanceof Collection) || !((Collection) keySet).isEmpty()) {
                                    Iterator<StreamSource2> it = keySet.iterator();
                                    do {
                                        if (!it.hasNext()) {
                                            break lookup;
                                        }
                                    } while (!Equality.areEqual(it.next().getLocation(), location));
                                    missing = 0;
                                    continue;
                                }
                            }
                            missing = 1;
                        }
                    } while (missing == 0);
                }
                // Polls every 100 ms, so about 40 checks fit into the 4 s window.
                Thread.sleep(100L);
            }
        }
        // Unregistering first stops callbacks from changing the map while the snapshot below is
        // made.
        session.listeners.remove(this);
        ArrayList records = new ArrayList<>();
        MapCache<String, RemoteStorage> cache = NetFsServers.cache;
        Iterable iterable = (Iterable) NetFsServers.loadServers();
        // Collects the hosts of the saved network file servers, which are used to skip matching
        // devices.
        HashSet hashSet = new HashSet<>();
        for (UrlComponents netFsServerEntry : (Iterable<UrlComponents>) iterable) {
            String host = netFsServerEntry.host;
            if (host != null) {
                hashSet.add(host);
            }
        }
        HashMap map;
        // A copy is taken under the lock, so the slow browse calls below run without holding it.
        synchronized (this) {
            HashMap<StreamSource2, ChannelRef> current = this.devices;
            map = new HashMap<>(current);
        }
        for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
            StreamSource2 streamSource2 = (StreamSource2) entry.getKey();
            ChannelRef channel2 = (ChannelRef) entry.getValue();
            // Devices that are already known as network file servers are skipped
            if (!hashSet.isEmpty()) {
                if (hashSet.contains(streamSource2.getDescription())) {
                    Logger5 logger = Clock.logger;
                    continue;
                }
                String location = streamSource2.getLocation();
                String afterScheme = StringExt.substringAfter(location, "://", location);
                String hostPort = StringExt.substringBefore('/', afterScheme, afterScheme);
                if (hashSet.contains(StringExt.substringBefore(':', hostPort, hostPort))) {
                    Logger5 logger = Clock.logger;
                    continue;
                }
            }
            EntryKind entryKind = EntryKind.Group;
            // Each device becomes a top-level group named by the device id.
            ChapterNode chapterNode4 = new ChapterNode(null, entryKind);
            chapterNode4.setName(streamSource2.getId());
            Logger5 logger = Clock.logger;
            List<MediaItem2> tracks = streamSource2.getTracks();
            if (!((Collection) tracks).isEmpty()) {
                // Picks the track with the largest product of both dimensions
                Iterator it2 = ((Iterable) tracks).iterator();
                Object best;
                if (!it2.hasNext()) {
                    best = null;
                } else {
                    best = it2.next();
                    if (it2.hasNext()) {
                        MediaItem2 first = (MediaItem2) best;
                        int duration = first.getDuration();
                        int bestValue = first.getPosition() * duration;
                        do {
                            Object next = it2.next();
                            MediaItem2 mediaItem2 = (MediaItem2) next;
                            int duration2 = mediaItem2.getDuration();
                            int value2 = mediaItem2.getPosition() * duration2;
                            if (bestValue < value2) {
                                bestValue = value2;
                                best = next;
                            }
                        } while (it2.hasNext());
                    }
                }
                MediaItem2 bestTrack = (MediaItem2) best;
                String str2;
                // Falls back to the first track's URL when no best track is found or its URL is
                // null.
                if (bestTrack == null || (str2 = bestTrack.getUrl()) == null) {
                    str2 = tracks.get(0).getUrl();
                }
                EpgProgram metadata = chapterNode4.metadata;
                int flags = UrlBuilder.flags;
                String title = streamSource2.getTitle();
                // The poster URL is built from the device's index and title plus the track URL.
                metadata.posterUrl = UrlBuilder.build(streamSource2.getIndex(), title, str2).toString();
            }
            arrayList.add(chapterNode4);
            // The whole content tree is browsed from root object "0"; each direct child's parent
            // is then set to the device group.
            chapterNode4.getChildren().addAll(browseContainer("0", channel2, 0));
            Iterator childIterator = chapterNode4.getChildren().iterator();
            while (true) {
                Iterator it = childIterator;
                if (!it.hasNext()) {
                    break;
                }
                ((ChapterNode) it.next()).parent = chapterNode4;
            }
            ServiceRecord serviceRecord2;
            try {
                Provider4 service = channel2.getService();
                int flags = UrlBuilder.flags;
                String title = streamSource2.getTitle();
                String controlPath = service.getUrl();
                String str = UrlBuilder.build(streamSource2.getIndex(), title, controlPath).toString();
                String subtitle = streamSource2.getSubtitle();
                String id = streamSource2.getId();
                String str6 = service.getName();
                // The record is built first without capabilities, because it is needed to invoke
                // GetSearchCapabilities; it is rebuilt with the result only when the service has a
                // Search action.
                serviceRecord2 = new ServiceRecord(subtitle, id, str, str6, null);
                if (service.lookup("Search") != null) {
                    SearchCapabilities searchCapabilities;
                    try {
                        // A failing capabilities query leaves the capabilities null, so this
                        // device gets no search node.
                        searchCapabilities = UpnpActions.parseCapabilities(UpnpActions.getValue(UpnpActions.invoke(serviceRecord2, "GetSearchCapabilities", Collections.emptyMap()), "SearchCaps"));
                    } catch (Exception e2) {
                        Logger5 searchLogger = Clock.logger;
                        searchCapabilities = null;
                    }
                    serviceRecord2 = new ServiceRecord(subtitle, id, str, str6, searchCapabilities);
                }
                Logger5 serviceLogger = Clock.logger;
            } catch (Exception e3) {
                Logger5 serviceLogger = Clock.logger;
                serviceRecord2 = null;
            }
            // A device whose record could not be built keeps its tree but is not registered for
            // search.
            if (serviceRecord2 != null) {
                records.add(serviceRecord2);
                SearchCapabilities searchCapabilities2 = serviceRecord2.searchCapabilities;
                // The search node is added only when search is supported and browsing returned at
                // least one child.
                if (searchCapabilities2 != null && searchCapabilities2.supported && !chapterNode4.getChildren().isEmpty()) {
                    SynchronizedArrayList<ChapterNode> children = chapterNode4.getChildren();
                    EntryKind searchKind = EntryKind.SearchGroup;
                    ChapterNode chapterNode6 = new ChapterNode(chapterNode4, searchKind);
                    Context appContext = studio.daldefen.ottnavigator.App.appContext;
                    if (appContext == null) {
                        appContext = null;
                    }
                    chapterNode6.setName(appContext.getString(R.string.btn_search));
                    Companion companion = UpnpVodImporter.companion;
                    String str7 = serviceRecord2.id;
                    companion.getClass();
                    // altTitle holds the URL-encoded service id, which Companion.search reads back
                    // when no search URL is given.
                    chapterNode6.altTitle = StringConcat.join("", URLEncoder.encode(str7, "UTF-8"));
                    kotlin.Unit noResult = kotlin.Unit.INSTANCE;
                    // Index 0 places the search node ahead of the browsed children.
                    children.add(0, chapterNode6);
                }
            }
            // Numbers all descendants in breadth-first order
            SynchronizedArrayList children2 = chapterNode4.getChildren();
            // For example, two children with one child each get offsets 1 and 2, and their
            // children get 3 and 4.
            LinkedList linkedList = new LinkedList<>(children2);
            int i4 = 1;
            while (!linkedList.isEmpty()) {
                ChapterNode chapterNode7 = (ChapterNode) linkedList.remove();
                chapterNode7.offset = i4;
                linkedList.addAll(chapterNode7.getChildren());
                i4++;
            }
        }
        MapCache mapCache = ServiceRegistry.services;
        Iterable entries = (Iterable) mapCache.entries();
        int sizeHint = CollectionUtils.sizeOrDefault(entries, 10);
        ArrayList arrayList3 = new ArrayList<>(sizeHint);
        for (Entry cacheEntry : (Iterable<Entry>) entries) {
            arrayList3.add((String) cacheEntry.key);
        }
        // Registered services whose device was not found again are dropped
        ArrayList arrayList4 = new ArrayList<>();
        int size = arrayList3.size();
        int i1 = 0;
        nextKey: while (i1 < size) {
            Object next = arrayList3.get(i1);
            i1++;
            String str8 = (String) next;
            if (!records.isEmpty()) {
                int recordCount = records.size();
                int i2 = 0;
                while (i2 < recordCount) {
                    Object record = records.get(i2);
                    i2++;
                    if (Equality.areEqual(((ServiceRecord) record).id, str8)) {
                        continue nextKey;
                    }
                }
            }
            arrayList4.add(next);
        }
        mapCache.removeAll(arrayList4);
        int recordCount = records.size();
        // Reuses i, which is still 0 here, as the index to store each new record under its id,
        // replacing any older entry.
        while (i < recordCount) {
            Object o = records.get(i);
            i++;
            ServiceRecord serviceRecord3 = (ServiceRecord) o;
            mapCache.put(serviceRecord3.id, serviceRecord3);
        }
        session.stop();
        session.release();
        return arrayList;
    }
}
