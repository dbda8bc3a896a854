/*
 * Keeps one process-wide list of recordings. getRecordings loads it lazily from the file once and
 * serves later reads from memory, and getRecordingsByChannel derives a per-channel map of active
 * recordings from that list. Every write goes through updateRecordings, which applies a transform
 * under lock, saves the file and rebuilds the map. Outside the lock it then fires changeCallbacks
 * only when the set of active (id, start, end, state) tuples moved, and reloadCallbacks every
 * time.
 */
package studio.daldefen.ottnavigator.recording;

import kotlin.Unit;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.Charsets;

import org.json.JSONArray;

import studio.daldefen.ottnavigator.App;

import unnamed.Clock;
import unnamed.CollectionUtils;
import unnamed.Equality;
import unnamed.FindingTransform;
import unnamed.Function0;
import unnamed.Logger5;

/**
 * Recordings list backed by a JSON file on disk (recordings.json),
 * cached in memory and grouped by channel.
 */
public final class RecordingStore {
    /**
     * Guards loading, mutation and map rebuilding; readers that find a non-null cache never take
     * it.
     */
    public static final Object lock = new Object();

    /**
     * Null means not loaded yet; volatile so the unlocked fast path in the getters sees a fully
     * published list.
     */
    public static volatile List<Recording> cachedRecordings = null;
    /**
     * Holds only active recordings, keyed by channel id in first-seen order; null until first
     * requested or first updated.
     */
    public static volatile LinkedHashMap<String, List<Recording>> cachedByChannel = null;

    /**
     * Copy-on-write so listeners can be added or removed from any thread while a notification loop
     * runs.
     */
    public static final CopyOnWriteArraySet<Function0<Unit>> reloadCallbacks = new CopyOnWriteArraySet<Function0<Unit>>();
    public static final CopyOnWriteArraySet<Function0<Unit>> changeCallbacks = new CopyOnWriteArraySet<Function0<Unit>>();

    // ── Storage ───────────────────────────────────────────────────────────

    public static File getStorageFile() {
        Context ctx = App.appContext;
        if (ctx == null) ctx = null;
        // The temporary files written by saveRecordings are created in the same directory as this
        // file.
        return new File(ctx.getFilesDir(), "recordings.json");
    }

    /**
     * A missing file or any failure reading or parsing the whole array gives an empty immutable
     * list. An entry that fails Recording.fromJson is skipped, so a partly damaged file still
     * yields its readable entries.
     */
    public static List<Recording> loadRecordings() {
        try {
            if (!getStorageFile().exists()) return (List) java.util.Collections.emptyList();
            JSONArray arr = new JSONArray(FilesKt.readText(getStorageFile(), Charsets.UTF_8));
            ArrayList<Recording> result = new ArrayList<>();
            IntRange range = RangesKt.until(0, arr.length());
            Iterator it = range.iterator();
            while (it.hasNext()) {
                int i = ((IntIterator) it).nextInt();
                Recording rec;
                try {
                    rec = Recording.fromJson(arr.getJSONObject(i));
                } catch (Exception e) {
                    Logger5 logger = Clock.logger;
                    rec = null;
                }
                if (rec != null) result.add(rec);
            }
            return result;
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            return (List) java.util.Collections.emptyList();
        }
    }

    public static void saveRecordings(List<Recording> list) {
        try {
            JSONArray arr = new JSONArray();
            Iterator<Recording> it = list.iterator();
            while (it.hasNext()) {
                arr.put(it.next().toJson());
            }
            // Reason: атомарная запись — пишем во временный файл, потом переименовываем
            File tmp = new File(getStorageFile().getParentFile(), getStorageFile().getName() + ".tmp." + System.nanoTime());
            FilesKt.writeText(tmp, arr.toString(), Charsets.UTF_8);
            // If renaming onto the existing file fails, the old file is deleted and the rename is
            // tried once more; a second failure throws and is logged below.
            if (!tmp.renameTo(getStorageFile())) {
                getStorageFile().delete();
                if (!tmp.renameTo(getStorageFile())) throw new IOException("rename failed");
            }
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.log(e, null);
        }
    }

    // ── In-memory cache ───────────────────────────────────────────────────

    public static List<Recording> getRecordings() {
        // Fast path without the lock; the second null check under the lock keeps two threads from
        // both loading the file.
        List<Recording> cached = cachedRecordings;
        if (cached != null) return cached;
        synchronized (lock) {
            if (cachedRecordings == null) cachedRecordings = loadRecordings();
            return cachedRecordings;
        }
    }

    // ── Group-by-channel ──────────────────────────────────────────────────

    public static Map<String, List<Recording>> getRecordingsByChannel() {
        // Same double-checked pattern; building the map may call getRecordings, which re-enters
        // the same lock to load the file.
        LinkedHashMap<String, List<Recording>> cached = cachedByChannel;
        if (cached != null) return cached;
        synchronized (lock) {
            LinkedHashMap<String, List<Recording>> local = cachedByChannel;
            if (local != null) return local;
            LinkedHashMap<String, List<Recording>> fresh = groupByChannel(getRecordings());
            cachedByChannel = fresh;
            return fresh;
        }
    }

    /**
     * Keeps only recordings whose state has the active flag. Channels appear in the order of their
     * first active recording, and each channel's list keeps input order. Example: active A on ch1,
     * B on ch2, C on ch1 gives {ch1: [A, C], ch2: [B]}.
     */
    public static LinkedHashMap<String, List<Recording>> groupByChannel(List<Recording> recs) {
        LinkedHashMap<String, List<Recording>> map = new LinkedHashMap<>();
        ArrayList<Recording> arrayList = new ArrayList<>();
        Iterator<Recording> it = recs.iterator();
        while (it.hasNext()) {
            Recording next = it.next();
            if (next.state.active) arrayList.add(next);
        }
        Iterator<Recording> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            Recording rec = it2.next();
            String channelId = rec.channelId;
            List<Recording> list = map.get(channelId);
            if (list == null) {
                list = new ArrayList<Recording>();
                map.put(channelId, list);
            }
            list.add(rec);
        }
        return map;
    }

    // ── Mutations ─────────────────────────────────────────────────────────

    public static void updateRecordings(Function1 transform) {
        // transform gets the current list, which may be the immutable empty list, and returns the
        // list to store. It runs under lock, so updates are applied one at a time.
        boolean changed = false;
        synchronized (lock) {
            List<Recording> updated = (List<Recording>) transform.invoke(getRecordings());
            cachedRecordings = updated;
            saveRecordings(updated);
            LinkedHashMap<String, List<Recording>> oldByChannel = cachedByChannel;
            LinkedHashMap<String, List<Recording>> newByChannel = groupByChannel(updated);
            cachedByChannel = newByChannel;
            boolean z = false;
            // A map never built before counts as changed. A recording moving from SCHEDULED to
            // RECORDING changes its tuple and fires changeCallbacks, while a title-only edit keeps
            // the signature. Changes to recordings outside the active set never count.
            if (oldByChannel == null || !computeSignature(oldByChannel).equals(computeSignature(newByChannel))) {
                z = true;
            }
            changed = z;
            Unit unit = Unit.INSTANCE;
        }

        if (changed) {
            // Runs after the lock is released, on a snapshot copy; each call is wrapped so one
            // throwing listener does not stop the rest.
            Iterator<Function0<Unit>> it = CollectionUtils.toList(changeCallbacks).iterator();
            while (it.hasNext()) {
                Function0<Unit> callback = it.next();
                try {
                    callback.invoke();
                } catch (Exception e) {
                    Logger5 logger = Clock.logger;
                }
            }
        }

        // Reload listeners run after every update, even when the signature did not change.
        Iterator<Function0<Unit>> it = CollectionUtils.toList(reloadCallbacks).iterator();
        while (it.hasNext()) {
            Function0<Unit> callback = it.next();
            try {
                callback.invoke();
            } catch (Exception e) {
                Logger5 logger = Clock.logger;
            }
        }
    }

    /**
     * Flattens every channel list into a set of [id, startMs, endMs, state] lists. Arrays.asList
     * compares element by element, so two maps match when they hold the same tuples, whatever the
     * channel or list order.
     */
    public static Set computeSignature(Map<String, List<Recording>> byChannel) {
        List list = CollectionsKt.flatten((Iterable) byChannel.values());
        ArrayList<List> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        int size = list.size();
        int i = 0;
        while (i < size) {
            Recording rec = (Recording) list.get(i);
            i++;
            arrayList.add(Arrays.asList(new Object[]{rec.id, Long.valueOf(rec.startMs), Long.valueOf(rec.endMs), rec.state}));
        }
        return CollectionUtils.toSet(arrayList);
    }

    /**
     * Returns what FindingTransform stored in result.element during the update, or null if it
     * stored nothing.
     */
    public static Recording updateAndFind(Function1 transform, String id) {
        Ref.ObjectRef result = new Ref.ObjectRef();
        updateRecordings(new FindingTransform(id, transform, result));
        return (Recording) result.element;
    }

    /**
     * Linear scan in list order; the first recording with this id wins.
     */
    public static Recording findById(String id) {
        for (Recording rec : getRecordings()) {
            if (rec.id.equals(id)) return rec;
        }
        return null;
    }

    /** Активная запись на канале, идущая в текущий момент. */
    public static Recording findActive(String channelId) {
        long now = System.currentTimeMillis();
        for (Object o : getRecordings()) {
            if (!((Recording) o).state.active) continue;
            if (!Equality.areEqual(((Recording) o).channelId, channelId)) continue;
            long ps = ((Recording) o).paddedStartMs;
            // The window uses padded times, inclusive at the start and exclusive at the end: with
            // paddedStartMs 1000 and paddedEndMs 2000, now 1000 matches and now 2000 does not.
            if (now < ((Recording) o).paddedEndMs && ps <= now) return (Recording) o;
        }
        return null;
    }

    /** Статус активной записи на канале, пересекающейся с интервалом [start, stop). */
    public static Recording.State findOverlapping(long start, long stop, String channelId) {
        // Only active recordings are searched, through the channel map, using the unpadded startMs
        // and endMs. Strict comparisons mean touching intervals do not overlap: a recording ending
        // at 200 does not match a query starting at 200. The first overlap in list order decides
        // the state.
        List<Recording> channelRecs = getRecordingsByChannel().get(channelId);
        if (channelRecs != null) {
            for (Object o : channelRecs) {
                Recording rec = (Recording) o;
                if (rec.startMs < stop && rec.endMs > start) {
                    return rec.state;
                }
            }
        }
        return null;
    }

    /** Записи, которые пишутся прямо сейчас. */
    public static ArrayList<Recording> getActiveRecordings() {
        // Filters on exactly RECORDING, not on the active flag, and returns a fresh list on each
        // call.
        List<Recording> recordings = getRecordings();
        ArrayList<Recording> arrayList = new ArrayList<>();
        Iterator<Recording> it = recordings.iterator();
        while (it.hasNext()) {
            Recording rec = it.next();
            if (rec.state == Recording.State.RECORDING) {
                arrayList.add(rec);
            }
        }
        return arrayList;
    }

    /**
     * Exact startMs match among active recordings on the channel; the first in list order is
     * returned, or null if none matches.
     */
    public static Recording findByStart(long timeMs, String channelId) {
        for (Recording rec : getRecordings()) {
            if (rec.state.active && Equality.areEqual(rec.channelId, channelId) && rec.startMs == timeMs) return rec;
        }
        return null;
    }
}
