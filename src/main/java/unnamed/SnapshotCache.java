/*
 * Persists catalog tree snapshots in the key/value store of CacheManager2 under "v2/<root>/" keys
 * and serves their folder children back as ChapterNode lists. A head record names a manifest block
 * and an extra block, and each folder's items live in content-addressed blocks of 500 items, with
 * pack metadata and parts under "/d/". commitHead writes a head and records the snapshot in
 * entries, which the loaders read. loadEntries, getOrLoad and resolveItems decode blocks and cache
 * whole child lists in a size-weighed LRU. flush writes a per-root ".vsc" index file from those
 * blocks, while evict, deleteKey and sweepStorage remove stale keys and files. All state is static
 * and is coordinated through per-root locks from lockFor and the writing and inProgress sets.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import kotlin.text.StringsKt;

import kotlin.text.CharsKt;

import kotlin.io.CloseableKt;
import java.io.BufferedOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Snapshot cache backed by the key/value store under "v2/" keys, an
 * in-memory LRU of loaded children and on-disk ".vsc" index files.
 *
 * All key hashes are 64-bit FNV-1a.
 */
public final class SnapshotCache {

    public static volatile File baseDir;
    /**
     * Directory holding the ".vsc" index files and the spool temp files of flush; while it is
     * null, flush and sweepStorage do nothing and indexFile returns null.
     */
    public static volatile File cacheDir;
    /**
     * Running sum of the weights of the CachedChildren held in lruCache; the shown code changes it
     * only while holding the lruCache monitor.
     */
    public static long cacheSize;

    /**
     * Passed as the cache argument when loadEntries recurses to resolve names from other folders.
     */
    public static final SnapshotCache instance = new SnapshotCache();

    /**
     * Latest committed snapshot per root key: commitHead sets it, deleteKey sets it to null, and
     * loadEntries, getOrLoad and flush compare its head hash against the data they hold.
     */
    public static final MapCache<String, CatalogTreeSnapshot> entries = new MapCache<String, CatalogTreeSnapshot>(3);
    /**
     * Lock objects per root, created on first use by lockFor and never removed by the shown code.
     */
    public static final HashMap<String, Object> keyLocks = new HashMap<String, Object>();

    /** Keys whose index must not be written or swept right now. */
    public static final HashMap<String, Integer> writing = new HashMap<String, Integer>();
    /**
     * Per root, a list of (pack name, listed content hashes) that findMeta builds lazily;
     * bumpVersion and deleteKey reset it so the next lookup rescans the store.
     */
    public static final MapCache<String, List<Pair3<String, long[]>>> metaIndex = new MapCache<String, List<Pair3<String, long[]>>>(3);
    /**
     * In-memory counter per root, incremented by bumpVersion and read by getVersion; a root never
     * bumped reads as 0.
     */
    public static final HashMap<String, Integer> versions = new HashMap<String, Integer>();
    public static final HashMap<String, Integer> counters = new HashMap<String, Integer>();

    /** In-memory LRU of loaded children, weighed by {@link #cacheSize}. */
    public static final LruMap lruCache = new LruMap(64, 0.75F, true);
    /**
     * Counts blocks that loadEntries actually decoded during a selective load, that is, one
     * limited to needed indices.
     */
    public static final AtomicInteger hitCount = new AtomicInteger();

    /**
     * Per root, the opened index together with the head hash it was opened for; openIndex reuses
     * it only when that hash still matches.
     */
    public static final MapCache<String, IndexRef> fileIndex = new MapCache<String, IndexRef>(3);

    /**
     * Keys currently being offloaded to disk. Prevents overlapping
     * spool->flush operations for the same key.
     */
    public static final HashSet<String> inProgress = new HashSet<String>();

    /**
     * An already-opened disk index file plus the head hash it was built for.
     */
    private static final class IndexRef {
        /**
         * Head hash of the snapshot the index was opened for; openIndex discards the reference
         * once the snapshot's head differs.
         */
        final long headHash;
        /**
         * Result of FileIndexCache.get, which openIndex stores even when it is null.
         */
        final ItemMeta meta;

        IndexRef(long headHash, ItemMeta meta) {
            this.headHash = headHash;
            this.meta = meta;
        }
    }

    /**
     * Content-addressable key for a block.
     */
    public static String blockKey(long contentHash, String rootPath) {
        // The signed hash is printed in base 36, so a negative hash gives a key with a leading
        // '-'; checkRadix only validates the radix and returns it.
        return "v2/" + rootPath + "/b/" + Long.toString(contentHash, CharsKt.checkRadix(36));
    }

    /**
     * Content-addresses {@code data} and writes it only when that hash is absent.
     * Returns the content hash; {@code stored[0]} tells whether the blob was newly written.
     */
    public static long storeBlob(String rootPath, byte[] data, boolean[] stored) {
        // FNV-1a over the unsigned byte values, so identical content always maps to the same "/b/"
        // key and a second store of it is skipped.
        long hash = -3750763034362895579L;
        for (byte b : data) { hash = (hash ^ (b & 0xFF)) * 1099511628211L; }
        String key = blockKey(hash, rootPath);
        // The existence check and the put run under the root's lock, so two writers of the same
        // content cannot both see it as absent.
        synchronized (lockFor(rootPath)) {
            boolean exists = CacheManager2.peekBytes(key) != null;
            if (!exists) CacheManager2.put(key, data, null);
            // With stored[0] false the hash is still returned, letting callers reference an
            // existing blob without knowing who wrote it.
            if (stored != null) stored[0] = !exists;
        }
        return hash;
    }

    /**
     * Read and decode the pack metadata for a library and version.
     * Returns null if the metadata doesn't exist or can't be decoded.
     */
    public static PackMeta readMeta(String scanPath, String contentHash) {
        // For root "r" and content hash "abc" this reads "v2/r/d/abc/m"; a content hash longer
        // than 64 chars is shortened by hashKey first.
        String key = StringJoin.of3(dataPrefix(scanPath), hashKey(contentHash), "/m");
        byte[] b = CacheManager2.getBytes(key);
        if (b != null) return parseMeta(b);
        return null;
    }

    /**
     * Parse a metadata blob into pack metadata,
     * or null if the bytes can't be decoded as metadata.
     */
    public static PackMeta parseMeta(byte[] metaBytes) {
        // Any decoding failure, including a result that is not a PackMeta and fails the cast, is
        // caught below and turns into null.
        try {
            PlayerMenuFunction g = new PlayerMenuFunction(23);
            ByteReader source = ByteReader.of(metaBytes);
            Object result;
            try {
                result = g.invoke(new ItemUnpacker(source));
            } catch (Throwable t) {
                // closeFinally closes the reader and attaches any close failure to t, so the
                // original decoding error is the one rethrown.
                CloseableKt.closeFinally(source, t);
                throw t;
            }
            source.close();
            return (PackMeta) result;
        } catch (Exception e) { return null; }
    }

    /**
     * @param missing when non-null, set to true if a referenced block is not in the store.
     * @param needed when non-null, only blocks holding one of these indices are decoded.
     * @param defaults bit 4 drops {@code needed}, bit 8 drops {@code missing},
     *   bit 16 drops {@code totalContentBytes}.
     */
    public static ArrayList<ChapterNode> loadEntries(SnapshotCache self, FolderRef hu, ChapterNode parent,
                                                     HashSet needed,
                                                     boolean[] missing,
                                                     long[] totalContentBytes,
                                                     int defaults) {
        // The whole body is wrapped so that checked exceptions from the parser pass out unchanged
        // through sneakyThrow.
        try {
            final HashSet neededSet = (defaults & 4) != 0 ? null : needed;
            final boolean[] missingRef = (defaults & 8) != 0 ? null : missing;
            final long[] budgetRef = (defaults & 0x10) != 0 ? null : totalContentBytes;
            // A full load presizes for at most 2000 items, because itemCount can be large while
            // only part of it may be present.
            ArrayList<ChapterNode> items = new ArrayList<>(
                neededSet != null ? neededSet.size() : Math.min(hu.itemCount, 2000));
            // After parsing, candidate.value holds the PendingName entries: item slots whose node
            // must be copied from another folder of the current snapshot, resolved below.
            ChannelInfo candidate = new ChannelInfo();

            // Blocks hold 500 items each; only blocks with a needed index are read.
            HashSet<Integer> neededBlocks = null;
            if (neededSet != null) {
                neededBlocks = new HashSet<>();
                // Item index 1234 falls in block 2, which covers items 1000 to 1499, so only that
                // block's hash is read.
                for (Object idx : neededSet) neededBlocks.add(((Number) idx).intValue() / 500);
            }

            long[] blockHashes = hu.blockHashes;
            for (int bi = 0; bi < blockHashes.length; bi++) {
                final long hash = blockHashes[bi];
                Counter2 start = new Counter2();
                // start is the index of the block's first item, e.g. 1000 for block 2; the parser
                // uses it to number the items it decodes.
                start.value = bi * 500;
                if (neededBlocks != null && !neededBlocks.contains(bi)) continue;

                final String blockKey = blockKey(hash, hu.rootKey);
                // peekBytes is used so reading a block does not itself change what the store
                // keeps; a null result means the block is absent.
                byte[] data = CacheManager2.peekBytes(blockKey);
                if (data == null) {
                    // A block the head references but the store doesn't hold.
                    if (missingRef != null) missingRef[0] = true;
                    continue;
                }
                if (neededSet != null) hitCount.incrementAndGet();
                // Sums the raw block sizes, which getOrLoad multiplies by 6 to weigh its LRU
                // entry.
                if (budgetRef != null) budgetRef[0] += (long) data.length;
                // The parser appends decoded nodes to items, reads only needed positions when
                // neededSet is non-null, and records unresolved names in candidate.
                LibraryItemParser w = new LibraryItemParser(start, neededSet, candidate, items, parent, hu);
                ByteReader source = ByteReader.of(data);
                try {
                    w.invoke(new ItemUnpacker(source));
                } catch (Throwable t) {
                    CloseableKt.closeFinally(source, t);
                    throw t;
                }
                source.close();
            }

            ArrayList pending = (ArrayList) candidate.value;
            if (pending != null) {
                SnapshotCache cache = instance;
                String rootKey = hu.rootKey;
                // Names of the pending items, used to find those items in other folders of the
                // current snapshot.
                final List<String> unstampedSerials = new ArrayList<String>(CollectionUtils.collectionSizeOrDefault(pending, 10));
                for (Object td : pending) unstampedSerials.add(((PendingName) td).name);

                // Without a current snapshot for this root no name can be resolved, so every
                // pending slot becomes null and is dropped at the end.
                CatalogTreeSnapshot cat = entries.get(rootKey);
                Map t3ByHash;
                if (cat != null) {
                    final Catalog e = cat.lookup;
                    // Maps each wanted name's FNV-1a hash to the name; the catalog stores item ids
                    // as these hashes, which is what makes the scan below possible.
                    HashMap<Long, String> wantHashes = new HashMap<>(unstampedSerials.size() * 2);
                    for (String s : unstampedSerials) {
                        long h = -3750763034362895579L;
                        for (int ci = 0, len = s.length(); ci < len; ci++) {
                            h = (h ^ s.charAt(ci)) * 1099511628211L;
                        }
                        wantHashes.put(h, s);
                    }
                    final HashMap<Integer, HashSet<Integer>> slimNeeded =
                        new HashMap<Integer, HashSet<Integer>>();
                    // Groups the positions of matching catalog items by the node index that owns
                    // them, so each other folder is loaded only once and only for those positions.
                    for (int i = 0; i < e.count; i++) {
                        if (wantHashes.containsKey(e.itemIds[i])) {
                            Integer node = e.nodeIndices[i];
                            HashSet<Integer> set = slimNeeded.get(node);
                            if (set == null) {
                                set = new HashSet<>();
                                slimNeeded.put(node, set);
                            }
                            set.add(e.positions[i]);
                        }
                    }
                    HashMap<String, ChapterNode> found = new HashMap<String, ChapterNode>(unstampedSerials.size() * 2);
                    for (Map.Entry<Integer, HashSet<Integer>> entry : slimNeeded.entrySet()) {
                        final int ei = entry.getKey();
                        final HashSet<Integer> needs = entry.getValue();
                        // getOrNull returns null for an index outside nodes, so catalog entries
                        // that point past the node list are skipped.
                        ChapterNode parentItem = (ChapterNode) CollectionUtils.getOrNull(ei, cat.nodes);
                        if (parentItem == null) continue;
                        FolderRef phu = parentItem.fileRef;
                        if (phu == null) continue;
                        final CachedChildren childCat;
                        synchronized (lruCache) {
                            // Same key layout as getOrLoad (root/headHash/name), so a list cached
                            // there is found here.
                            childCat = (CachedChildren) lruCache.get(phu.rootKey + "/" + phu.headHash + "/" + phu.name);
                        }
                        ArrayList<ChapterNode> tombstones;
                        if (childCat == null) {
                            // Not cached: recurse with defaults 24 (bits 8 and 16), which keeps
                            // needs as the needed set but drops the missing and byte-count
                            // outputs.
                            tombstones = loadEntries(cache, phu, parentItem, needs, null, null, 24);
                        } else {
                            tombstones = new ArrayList<>();
                            for (int ns : needs) {
                                // A cached list begins with the parent's own children (see
                                // getOrLoad), so the position is shifted past them; e.g. with 3
                                // own children, position 5 is element 8.
                                ChapterNode item = (ChapterNode) childCat.nodes.getElement(parentItem.children.getCount() + ns);
                                if (item != null) tombstones.add(item);
                            }
                            int matched = 0;
                            if (!tombstones.isEmpty()) {
                                for (ChapterNode item : tombstones) {
                                    String mh = item.metadata.prefix;
                                    if (mh == null) continue;
                                    long mhHash = -3750763034362895579L;
                                    for (int hi = 0, hlen = mh.length(); hi < hlen; hi++) {
                                        mhHash = (mhHash ^ mh.charAt(hi)) * 1099511628211L;
                                    }
                                    if (ObjectUtils.areEqual(wantHashes.get(mhHash), mh)) {
                                        matched++;
                                        if (matched < 0) {
                                            Checks.throwCountOverflow();
                                            throw null;
                                        }
                                    }
                                }
                            }
                            // Fewer verified matches than requested positions means the cached
                            // list no longer lines up with the catalog positions.
                            if (matched != needs.size()) {
                                // Positions went stale: match by name over all cached children.
                                tombstones = new ArrayList<>();
                                for (Object nodeObj : childCat.nodes) {
                                    ChapterNode item = (ChapterNode) nodeObj;
                                    String mh = item.metadata.prefix;
                                    if (mh == null) continue;
                                    long mhHash = -3750763034362895579L;
                                    for (int hi = 0, hlen = mh.length(); hi < hlen; hi++) {
                                        mhHash = (mhHash ^ mh.charAt(hi)) * 1099511628211L;
                                    }
                                    if (ObjectUtils.areEqual(wantHashes.get(mhHash), mh)) tombstones.add(item);
                                }
                            }
                        }
                        // Only nodes whose name hashes to a wanted hash and equals that exact name
                        // are kept; a later node with the same name replaces an earlier one.
                        for (ChapterNode item : tombstones) {
                            String mh = item.metadata.prefix;
                            if (mh == null) continue;
                            long mhHash = -3750763034362895579L;
                            for (int hi = 0, hlen = mh.length(); hi < hlen; hi++) {
                                mhHash = (mh.charAt(hi) ^ mhHash) * 1099511628211L;
                            }
                            if (ObjectUtils.areEqual(wantHashes.get(mhHash), mh)) found.put(mh, item);
                        }
                    }
                    t3ByHash = found;
                } else {
                    t3ByHash = EmptyMaps.INSTANCE;
                }
                // Each pending slot gets a copy reparented to this folder's parent; the copy's
                // index is position + indexOffset + 1, e.g. position 4 with offset 10 gives 15.
                for (Object o : pending) {
                    PendingName name = (PendingName) o;
                    int slot = name.slot;
                    ChapterNode source = (ChapterNode) t3ByHash.get(name.name);
                    ChapterNode copy;
                    if (source != null) {
                        copy = source.copy(parent);
                        copy.index = name.position + hu.indexOffset + 1;
                        copy.sourceType = source.sourceType;
                        copy.source = source.source;
                        copy.playlistUrl = source.playlistUrl;
                    } else {
                        copy = null;
                    }
                    // A slot set to null here is removed by filterNotNull, so unresolved names
                    // shorten the result instead of leaving holes.
                    items.set(slot, copy);
                }
            }

            return CollectionUtils.filterNotNull(items);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Decoded head record: manifest block hash, extra block hash and snapshot stamp, in the order
     * commitHead writes them.
     */
    public static final class BlobHeader {
        public final long manifestHash, extraHash, stamp;
        BlobHeader(long manifestHash, long extraHash, long stamp) {
            this.manifestHash = manifestHash; this.extraHash = extraHash; this.stamp = stamp;
        }
    }

    /**
     * Decoded version record: time of the last writeVersion and how many writes preceded it.
     */
    public static final class VersionHeader {
        public final long updatedAt; public final int count;
        VersionHeader(long updatedAt, int count) { this.updatedAt = updatedAt; this.count = count; }
    }

    /** Read the version header. Returns null on miss or invalid data. */
    public static VersionHeader readVersion(String rootPath) {
        try {
            // The version record lives under "v2f/", outside the "v2/<root>/" prefix that evict
            // and deleteKey scan.
            byte[] blob = CacheManager2.getBytes(versionPath(rootPath));
            if (blob == null) return null;
            ByteReader zm = ByteReader.of(blob);
            VersionHeader header;
            try {
                final ItemUnpacker r = new ItemUnpacker(zm);
                // Layout: a tag byte 1, then the write time as a long and the count as an int; any
                // other tag gives null rather than an error.
                if (zm.readByte() != 1) {
                    header = null;
                } else {
                    long updatedAt = r.readLong();
                    int count = zm.readInt();
                    header = new VersionHeader(updatedAt, count);
                }
            } catch (Throwable t) {
                CloseableKt.closeFinally(zm, t);
                throw t;
            }
            zm.close();
            return header;
        } catch (Exception ignored) { return null; }
    }

    /** Write the version header with the current time and an incremented write count. */
    public static void writeVersion(String rootPath) throws IOException {
        long now = System.currentTimeMillis();
        VersionHeader current = readVersion(rootPath);
        // The count restarts at 1 when no readable record exists, so a corrupt record is silently
        // replaced.
        int count = (current != null ? current.count : 0) + 1;
        String key = versionPath(rootPath);
        BufferWriter2 sink = Buffers.create();
        byte[] bytes;
        try {
            MessagePacker packer = new MessagePacker(sink);
            // Same field order as readVersion expects: tag 1, time, count.
            packer.packByte((byte) 1);
            packer.packLong(now);
            packer.packInt(count);
            bytes = sink.toByteArray();
        } catch (Throwable t) {
            CloseableKt.closeFinally(sink, t);
            throw t;
        }
        sink.close();
        CacheManager2.put(key, bytes, null);
    }

    /** Read the head: [manifestHash, extraHash, stamp]. */
    public static BlobHeader readHead(String rootPath) {
        try {
            String healthPath = headPath(rootPath);
            byte[] blob = CacheManager2.getBytes(healthPath);
            if (blob == null) return null;
            ByteReader zm = ByteReader.of(blob);
            BlobHeader head;
            try {
                final ItemUnpacker r = new ItemUnpacker(zm);
                // Tag 2 marks a head; the three longs come back in the order commitHead packs
                // them.
                head = zm.readByte() != 2 ? null : new BlobHeader(r.readLong(), r.readLong(), r.readLong());
            } catch (Throwable t) {
                CloseableKt.closeFinally(zm, t);
                throw t;
            }
            zm.close();
            return head;
        } catch (Exception ignored) { return null; }
    }

    /** Write the head for {@code snapshot}, invalidating the disk store slots of its blocks. */
    public static void commitHead(CatalogTreeSnapshot snapshot, long extraHash) throws IOException {
        String key = snapshot.key;
        ArrayList<String> blockKeys = new ArrayList<>();
        long headHash = snapshot.headHash;
        // The snapshot's head hash doubles as the manifest block hash, which readHead returns as
        // manifestHash and evict keeps.
        blockKeys.add(blockKey(headHash, key));
        blockKeys.add(blockKey(extraHash, key));
        // Every block of every folder in the snapshot is collected, so the shards that may hold
        // any of them are invalidated together.
        for (Object o : snapshot.nodes) {
            FolderRef folder = ((ChapterNode) o).fileRef;
            if (folder != null) {
                for (long hash : folder.blockHashes) {
                    blockKeys.add(blockKey(hash, key));
                }
            }
        }
        DiskCacheStore store = CacheManager2.getDiskCache();
        if (store != null) {
            File directory = store.directory;
            BitSet used = store.touchedShards;
            ReentrantLock lock = store.lock;
            BitSet touched = new BitSet(512);
            for (String blockKey : blockKeys) {
                // Maps each key to one of 512 shards; e.g. a hashCode of -5 masks to 2147483643,
                // which is shard 507.
                touched.set((DiskCacheStore.truncateKey(blockKey).hashCode() & 0x7fffffff) % 512);
            }
            // The lock guards only the bitset and flag swap; file deletion happens after it is
            // released.
            lock.lock();
            boolean dirty;
            try {
                // Keeps only shards the store has marked as used, and clears them there so a later
                // commit does not delete them again.
                touched.and(used);
                used.andNot(touched);
                dirty = store.dirty;
                // Reading and clearing dirty together means one commit consumes the flag and
                // deletes "id.bl".
                store.dirty = false;
            } finally {
                lock.unlock();
            }
            if (dirty || !touched.isEmpty()) {
                System.nanoTime();
                for (int slot = touched.nextSetBit(0); slot >= 0; slot = touched.nextSetBit(slot + 1)) {
                    int generation = store.shardVersions[slot] & 0x7f;
                    // Shard file name is the 3-digit slot and the 7-bit generation, e.g. slot 7 at
                    // generation 3 is "007.3".
                    String name = String.format(Locale.US, "%03d.%d", slot, generation);
                    new File(directory, name).delete();
                }
                if (dirty) {
                    new File(directory, "id.bl").delete();
                }
            }
        }
        // The head is written only after the shard files are removed, and entries is updated last,
        // after the head is in the store.
        String headKey = headPath(key);
        BufferWriter2 sink = Buffers.create();
        byte[] bytes;
        try {
            MessagePacker packer = new MessagePacker(sink);
            packer.packByte((byte) 2);
            packer.packLong(headHash);
            packer.packLong(extraHash);
            packer.packLong(snapshot.stamp);
            bytes = sink.toByteArray();
        } catch (Throwable t) {
            CloseableKt.closeFinally(sink, t);
            throw t;
        }
        sink.close();
        CacheManager2.put(headKey, bytes, null);
        entries.put(key, snapshot);
    }

    /**
     * Delete every stored key of a root that its current head no longer references.
     */
    public static void evict(String rootPath) {
        BlobHeader head = readHead(rootPath);
        // A root without a readable head is treated as abandoned and deleted entirely.
        if (head == null) { deleteKey(rootPath); return; }
        synchronized (lockFor(rootPath)) {
            boolean busy;
            synchronized (writing) { busy = writing.containsKey(rootPath); }
            // A root listed in writing is left alone, since its head and blocks may be changing.
            if (busy) return;

            // Keys to keep: the head, the manifest and extra blocks, and every block the manifest
            // lists.
            HashSet<String> knownKeys = new HashSet<>();
            knownKeys.add(headPath(rootPath));
            knownKeys.add(blockKey(head.manifestHash, rootPath));
            knownKeys.add(blockKey(head.extraHash, rootPath));

            byte[] mdata = CacheManager2.getBytes(blockKey(head.manifestHash, rootPath));
            if (mdata != null) {
                ArrayList manifest = new ArrayList<>();
                try {
                    ResultFunction g = new ResultFunction(1, manifest);
                    ByteReader zm = ByteReader.of(mdata);
                    try {
                        g.invoke(new ItemUnpacker(zm));
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(zm, t);
                        throw t;
                    }
                    zm.close();
                } catch (Exception ignored) {}
                for (Object h : manifest) knownKeys.add(blockKey(((Number) h).longValue(), rootPath));
            }

            String storagePrefix = dataPrefix(rootPath);
            String idxPrefix = indexPath(rootPath);
            String localPrefix = sharedPath(rootPath);

            // The trailing slash keeps root "a" from matching keys of root "ab".
            String contentPrefix = "v2/" + rootPath + "/";
            ArrayList keys = new ArrayList<>();
            CacheManager2.forEachKey(new PrefixFilter(contentPrefix, 0), new KeyCollector(1, keys));

            for (Object o : keys) {
                String key = (String) o;
                // Pack data ("/d/"), "/x/" and "/s/" keys are never removed here; only
                // unreferenced keys outside them go.
                if (knownKeys.contains(key)
                        || StringAffixes.startsWith(key, storagePrefix, false)
                        || StringAffixes.startsWith(key, idxPrefix, false)
                        || StringAffixes.startsWith(key, localPrefix, false)) continue;
                CacheManager2.remove2(key);
            }
        }
    }

    /** Remove every stored key, cached entry and index file of a root. */
    public static void deleteKey(String rootPath) {
        // Store keys are removed under the root's lock, and the in-memory caches and index file
        // are cleared afterwards.
        synchronized (lockFor(rootPath)) {
            String prefix = "v2/" + rootPath + "/";
            ArrayList keys = new ArrayList<>();
            CacheManager2.forEachKey(new PrefixFilter(prefix, 0), new KeyCollector(1, keys));
            for (Object key : keys) {
                CacheManager2.remove2((String) key);
            }
        }
        // Setting entries, metaIndex and fileIndex to null makes the next lookup behave as if
        // nothing were cached for this root.
        entries.put(rootPath, null);
        dropFromLru(rootPath);
        metaIndex.put(rootPath, null);
        fileIndex.put(rootPath, null);
        try {
            File file = indexFile(rootPath);
            if (file != null) file.delete();
        } catch (Exception ignored) {}
    }

    /**
     * Delete index files of roots without a head and, when nothing is being
     * written, every other leftover file in the cache directory.
     */
    public static void sweepStorage() {
        ArrayList keys = new ArrayList<>();
        PrefixFilter filter = new PrefixFilter("v2/", 0);
        boolean removeOthers = true;
        CacheManager2.forEachKey(filter, new KeyCollector(1, keys));
        ArrayList<String> heads = new ArrayList<>();
        for (Object o : keys) {
            // Each key ending in "/head" marks a live root; e.g. "v2/lib/head" yields root "lib".
            if (StringAffixes.endsWith((String) o, "/head", false)) heads.add((String) o);
        }
        ArrayList<String> rootKeys = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(heads, 10));
        for (String head : heads) {
            rootKeys.add(StringsKt.removeSuffix(StringsKt.removePrefix(head, "v2/"), "/head"));
        }
        File dir = cacheDir;
        if (dir != null) {
            HashSet<String> live = new HashSet<>();
            for (String rootKey : rootKeys) {
                long hash = -3750763034362895579L;
                for (int i = 0; i < rootKey.length(); i++) {
                    hash = (hash ^ rootKey.charAt(i)) * 1099511628211L;
                }
                // Builds the same file name indexFile derives, so the index file of every root
                // with a head is kept.
                live.add(Long.toString(0x7fffffffffffffffL & hash, 36).concat(".vsc"));
            }
            boolean noneWriting;
            // Other files, such as spool temp files, belong to a running flush or write, so they
            // are removed only while neither writing nor inProgress has an entry.
            synchronized (writing) { noneWriting = writing.isEmpty(); }
            if (noneWriting) {
                boolean noneSpooling;
                synchronized (inProgress) { noneSpooling = inProgress.isEmpty(); }
                if (!noneSpooling) removeOthers = false;
            } else {
                removeOthers = false;
            }
            try {
                File[] files = dir.listFiles();
                if (files != null) {
                    for (File file : files) {
                        String name = file.getName();
                        if (StringAffixes.endsWith(name, ".vsc", false)) {
                            // A ".vsc" file is deleted when no head exists for its root, whatever
                            // the writing state.
                            if (!live.contains(name)) file.delete();
                        } else if (removeOthers) {
                            file.delete();
                        }
                    }
                }
            } catch (Exception ignored) {}
        }
    }

    // ── Helpers ─────────────────────────────────────────────────

    public static Object lockFor(String rootPath) {
        // Returns the same lock object for equal root strings, so all users of a root serialize on
        // it.
        synchronized (keyLocks) { return keyLocks.computeIfAbsent(rootPath, k -> new Object()); }
    }

    /**
     * Key of the head record; sweepStorage recognizes roots by this "/head" suffix.
     */
    public static String headPath(String rootPath) { return StringConcat.concat("v2/", rootPath, "/head"); }
    public static String versionPath(String rootPath) { return StringJoin.of2("v2f/", rootPath); }
    /**
     * Keys under "/s/" survive evict.
     */
    public static String sharedPath(String rootPath) { return StringConcat.concat("v2/", rootPath, "/s/"); }
    /**
     * Keys under "/x/" survive evict.
     */
    public static String indexPath(String rootPath) { return StringConcat.concat("v2/", rootPath, "/x/"); }
    /**
     * Prefix of pack metadata ("/m") and pack parts; evict keeps everything under it.
     */
    public static String dataPrefix(String rootPath) { return StringConcat.concat("v2/", rootPath, "/d/"); }

    /** Keys longer than 64 chars are replaced by "~" and their base-36 hash. */
    public static String hashKey(String contentHash) {
        // Strings of up to 64 chars pass through unchanged.
        if (contentHash.length() <= 64) return contentHash;
        long hash = -3750763034362895579L;
        for (int i = 0; i < contentHash.length(); i++) {
            hash = (hash ^ contentHash.charAt(i)) * 1099511628211L;
        }
        // Masking the sign bit keeps '-' out of the result, so a long key becomes "~" plus a
        // non-negative base-36 number.
        return "~".concat(Long.toString(hash & 0x7fffffffffffffffL, 36));
    }

    /**
     * Key of one pack part: variant 0 gives ".../<hash>/5" for part 5, while variant 2 gives
     * ".../<hash>/2.5".
     */
    public static String blockPath(int c, String rootPath, int i, String contentHash) {
        return dataPrefix(rootPath) + hashKey(contentHash) + "/"
            + (c == 0 ? String.valueOf(i) : c + "." + i);
    }

    /**
     * Index file of a root: the masked base-36 FNV-1a hash of the root plus ".vsc", the same name
     * flush writes and sweepStorage keeps; null when cacheDir is unset.
     */
    public static File indexFile(String rootPath) {
        File dir = cacheDir;
        if (dir != null) {
            long hash = -3750763034362895579L;
            for (int i = 0; i < rootPath.length(); i++) {
                hash = (hash ^ rootPath.charAt(i)) * 1099511628211L;
            }
            String name = Long.toString(hash & 0x7fffffffffffffffL, 36).concat(".vsc");
            return new File(dir, name);
        }
        return null;
    }

    /**
     * Returns 0 for a root that bumpVersion has never touched.
     */
    public static int getVersion(String rootPath) { synchronized (versions) { Integer v = versions.get(rootPath); return v != null ? v : 0; } }

    /** Find the name of the pack whose metadata lists {@code contentHash}. */
    public static String findMeta(long contentHash, String rootPath) {
        List<Pair3<String, long[]>> cached = metaIndex.get(rootPath);
        // On a miss, every "/m" key under the root's "/d/" prefix is read and parsed; blobs that
        // are absent or undecodable are skipped.
        if (cached == null) {
            String prefix = dataPrefix(rootPath);
            ArrayList keys = new ArrayList<>();
            CacheManager2.forEachKey(new PrefixFilter(prefix, 0), new KeyCollector(1, keys));
            ArrayList<String> metaKeys = new ArrayList<>();
            for (Object key : keys) {
                if (StringAffixes.endsWith((String) key, "/m", false)) metaKeys.add((String) key);
            }

            List<Pair3<String, long[]>> index = new ArrayList<>();
            for (String key : metaKeys) {
                byte[] blob = CacheManager2.getBytes(key);
                PackMeta m;
                Pair3<String, long[]> pair;
                if (blob != null && (m = parseMeta(blob)) != null) {
                    pair = new Pair3<>(m.name, m.hashes);
                } else {
                    pair = null;
                }
                if (pair != null) index.add(pair);
            }
            // The built list stays cached until bumpVersion or deleteKey resets it, so packs
            // stored later are not seen before then.
            metaIndex.put(rootPath, index);
            cached = index;
        }
        // Linear scan; the first pack in list order that lists the hash wins, and null means no
        // pack lists it.
        for (Pair3<String, long[]> tuple : cached) {
            for (long h : (long[]) tuple.second) {
                if (contentHash == h) return (String) tuple.first;
            }
        }
        return null;
    }

    /**
     * Resets the pack index first so the next findMeta rescans; the counter starts from 0, so the
     * first bump gives 1.
     */
    public static void bumpVersion(String rootPath) {
        metaIndex.put(rootPath, null);
        synchronized (versions) {
            Integer v = versions.get(rootPath);
            int next = (v != null ? v : 0) + 1;
            versions.put(rootPath, next);
        }
    }

    /** Read all entries of a pack, or null when any part of it is missing. */
    public static ArrayList readEntries(String rootPath, String contentHash) {
        PackMeta meta = readMeta(rootPath, contentHash);
        if (meta != null) {
            try {
                ArrayList items = new ArrayList<>();
                // Parts are numbered 0 to partCount - 1; a partCount of 0 yields an empty list
                // rather than null.
                int parts = meta.partCount;
                for (int i = 0; i < parts; i++) {
                    String key = blockPath(meta.variant, rootPath, i, contentHash);
                    byte[] data = CacheManager2.getBytes(key);
                    // One absent part makes the whole pack unreadable, so partial results are
                    // never returned.
                    if (data == null) return null;
                    // The reader appends each part's decoded entries to items in part order.
                    CallbackDispatcher4 reader = new CallbackDispatcher4(24, items);
                    ByteReader source = ByteReader.of(data);
                    try {
                        reader.invoke(new ItemUnpacker(source));
                    } catch (Throwable t) {
                        CloseableKt.closeFinally(source, t);
                        throw t;
                    }
                    source.close();
                }
                return items;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /** Open the disk index of {@code snapshot}, reusing the one already open for its head. */
    public static ItemMeta openIndex(CatalogTreeSnapshot snapshot) {
        String key = snapshot.key;
        long headHash = snapshot.headHash;
        MapCache<String, IndexRef> cache = fileIndex;
        IndexRef ref = cache.get(key);
        if (ref != null) {
            // A reference opened for a different head is stale and is replaced by opening the file
            // again.
            if (ref.headHash != headHash) ref = null;
            if (ref != null) return ref.meta;
        }
        File file = indexFile(key);
        if (file == null) return null;
        // The result is stored even when null, so later calls for the same head return null
        // without reopening until flush clears fileIndex.
        ItemMeta meta = FileIndexCache.get(file, headHash, snapshot.lookup.count, true);
        cache.put(key, new IndexRef(headHash, meta));
        return meta;
    }

    /** Put already-loaded children into the LRU under an "x/" key. */
    public static SynchronizedArrayList<ChapterNode> cacheChildren(ChapterNode parent, GroupRef childKey, ArrayList children) {
        // The "x/" prefix separates these entries from getOrLoad's keys; dropFromLru removes both
        // forms.
        String key = "x/" + childKey.folder + "/" + childKey.name;
        for (Object o : children) {
            ((ChapterNode) o).parent = parent;
        }
        SynchronizedArrayList<ChapterNode> nodes = new SynchronizedArrayList<>();
        nodes.addAll(children);
        Counter2 total = new Counter2();
        // Counts every descendant, not only direct children, for the weight.
        countNodes(total, children);
        synchronized (lruCache) {
            CachedChildren old = (CachedChildren) lruCache.remove(key);
            if (old != null) cacheSize -= old.weight;
            // Weight is 2048 per node; e.g. 3 children with one child each is 6 nodes, weighing
            // 12288.
            long weight = total.value * 2048L;
            lruCache.put(key, new CachedChildren(nodes, weight));
            cacheSize += weight;
            // The entry just inserted is kept even when it alone exceeds the limit.
            trimLru(key);
        }
        return nodes;
    }

    /**
     * Adds one to counter for each node at every depth, by recursing into each node's children.
     */
    public static final void countNodes(Counter2 counter, AbstractList nodes) {
        for (ChapterNode node : (AbstractList<ChapterNode>) nodes) {
            counter.value++;
            countNodes(counter, node.children);
        }
    }

    /**
     * Preorder flattening: each pair holds the output index of its parent's pair, so A with child
     * B gives (parentIndex, A) then (0, B) when out starts empty.
     */
    public static final void flattenNodes(ArrayList out, int parentIndex, AbstractList nodes) {
        for (ChapterNode node : (AbstractList<ChapterNode>) nodes) {
            Integer index = parentIndex;
            out.add(new Pair3(index, node));
            flattenNodes(out, out.size() - 1, node.children);
        }
    }

    /**
     * Drops both key forms of a root: getOrLoad's "root/..." and cacheChildren's "x/root/...",
     * keeping cacheSize in step.
     */
    public static void dropFromLru(String rootPath) {
        synchronized (lruCache) {
            Iterator iterator = lruCache.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                // The trailing "/" keeps root "a" from dropping entries of root "ab".
                if (!StringAffixes.startsWith((String) entry.getKey(), rootPath + "/", false)
                        && !StringAffixes.startsWith((String) entry.getKey(), "x/" + rootPath + "/", false)) {
                    continue;
                }
                cacheSize -= ((CachedChildren) entry.getValue()).weight;
                iterator.remove();
            }
        }
    }

    /** Evict oldest LRU entries other than {@code keepKey} until the size fits 1/32 of the heap (3–12 MB). */
    public static void trimLru(String keepKey) {
        // The limit is 1/32 of the max heap, held between 3 MB and 12 MB: a 256 MB heap gives 8
        // MB, 64 MB rises to 3 MB, 1 GB falls to 12 MB.
        long limit = RangesKt.coerceIn(Runtime.getRuntime().maxMemory() / 32L, 3145728L, 12582912L);
        // Callers hold the lruCache monitor; entries are removed from the front of the map's
        // iteration order.
        Iterator iterator = lruCache.entrySet().iterator();
        // Stops once the size fits, only one entry remains, or the entries run out.
        while (cacheSize > limit && lruCache.size() > 1 && iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (!ObjectUtils.areEqual(entry.getKey(), keepKey)) {
                cacheSize -= ((CachedChildren) entry.getValue()).weight;
                iterator.remove();
            }
        }
    }

    /**
     * Spool all items of {@code primary} to a temp file, then write them in
     * item-index order to the disk index of its root.
     */
    public static void flush(CatalogTreeSnapshot primary, ArgTask shouldContinue) {
        try {
            File dir = cacheDir;
            // These early returns happen before inProgress is updated, so the finally block below
            // never removes another flush's key.
            if (dir == null) return;
            String key = primary.key;
            // An index already open for this head means the file on disk is current.
            if (openIndex(primary) != null) return;
            boolean busy;
            synchronized (writing) { busy = writing.containsKey(key); }
            if (busy) return;
            // add returns false when another flush of this root is running, and that flush keeps
            // ownership.
            synchronized (inProgress) { if (!inProgress.add(key)) return; }
            System.currentTimeMillis();
            long keyHash = -3750763034362895579L;
            for (int i = 0; i < key.length(); i++) {
                keyHash = (keyHash ^ key.charAt(i)) * 1099511628211L;
            }
            String baseName = Long.toString(keyHash & 0x7fffffffffffffffL, 36);
            // The nanoTime suffix keeps concurrent or leftover spool files from colliding;
            // sweepStorage removes stray ones.
            File spoolFile = new File(dir, baseName + ".spool." + System.nanoTime() + ".sctmp");
            CacheIndexWriter ouw = new CacheIndexWriter(dir, baseName);
            try {
                dir.mkdirs();
                Catalog e = primary.lookup;
                int itemCount = e.count;
                // Spool offset of every item, -1 until spooled.
                int[] itemToBlock = new int[itemCount];
                // An item still at -1 after spooling gets an empty entry in the index.
                for (int i = 0; i < itemCount; i++) itemToBlock[i] = -1;
                // Items grouped by owning node: group start offsets, then item ids.
                int listingCount = primary.nodes.size();
                int[] linkFolderReferences = new int[listingCount + 1];
                // Counting sort of item ids by owning node: counts go one slot up, and the prefix
                // sum turns them into start offsets.
                for (int i = 0; i < itemCount; i++) {
                    int node = e.nodeIndices[i];
                    if (node >= 0 && node < primary.nodes.size()) linkFolderReferences[node + 1]++;
                }
                int lastNode = primary.nodes.size();
                for (int i = 1; i <= lastNode; i++) linkFolderReferences[i] += linkFolderReferences[i - 1];
                // For nodeIndices [1, 0, 1] with 2 nodes, the counts [0, 1, 2] become starts [0,
                // 1, 3] and sortedItemIndices becomes [1, 0, 2].
                int[] offsets = Arrays.copyOf(linkFolderReferences, listingCount + 1);
                int[] sortedItemIndices = new int[itemCount];
                for (int i = 0; i < itemCount; i++) {
                    int node = e.nodeIndices[i];
                    // Items whose node index falls outside the node list are left out and stay
                    // unspooled.
                    if (node >= 0 && node < primary.nodes.size()) sortedItemIndices[offsets[node]++] = i;
                }

                // Scratch space for an entry's int fields, shared by the spool writer and the
                // read-back loop below.
                int[] fieldBuffer = new int[11];
                Counter2 spoolCounter = new Counter2();
                boolean stopped = false;
                DataOutputStream os = new DataOutputStream(
                        new BufferedOutputStream(new FileOutputStream(spoolFile), 65536));
                try {
                    Iterator iterator = primary.nodes.iterator();
                    int t = 0;
                    while (iterator.hasNext()) {
                        int next = t + 1;
                        ChapterNode node = (ChapterNode) iterator.next();
                        FolderRef phu = node.fileRef;
                        // Only nodes with a folder and at least one catalog item are decoded;
                        // shouldContinue is polled once per such node.
                        if (phu != null && linkFolderReferences[next] != linkFolderReferences[t]) {
                            if (!(Boolean) shouldContinue.invoke()) {
                                stopped = true;
                                break;
                            }
                            HashMap<Integer, Integer> linkByIndex = new HashMap<>(
                                (linkFolderReferences[next] - linkFolderReferences[t]) * 2);
                            for (int j = linkFolderReferences[t]; j < linkFolderReferences[next]; j++)
                                linkByIndex.put(e.positions[sortedItemIndices[j]], sortedItemIndices[j]);
                            long[] blockHashes = phu.blockHashes;
                            for (int bi = 0; bi < blockHashes.length; bi++) {
                                final long blocksHash = blockHashes[bi];
                                Counter2 blockStart = new Counter2();
                                // First item index of the block, e.g. 1500 for block 3, matching
                                // the numbering in loadEntries.
                                blockStart.value = bi * 500;
                                final String blockKey = blockKey(blocksHash, phu.rootKey);
                                byte[] photoData = CacheManager2.peekBytes(blockKey);
                                // Absent blocks are skipped; their items keep offset -1.
                                if (photoData == null) continue;
                                // Writes matched items to os and records each item's spool offset
                                // in itemToBlock.
                                SpoolWriter w = new SpoolWriter(blockStart, node, linkByIndex, e,
                                    itemToBlock, spoolCounter, fieldBuffer, os);
                                ByteReader zm = ByteReader.of(photoData);
                                try {
                                    w.invoke(new ItemUnpacker(zm));
                                } catch (Throwable thrown) {
                                    CloseableKt.closeFinally(zm, thrown);
                                    throw thrown;
                                }
                                zm.close();
                            }
                        }
                        t = next;
                    }
                } catch (Throwable thrown) {
                    CloseableKt.closeFinally(os, thrown);
                    throw thrown;
                }
                os.close();

                // A stop request leaves no index; the finally block still cleans up.
                if (stopped || !(Boolean) shouldContinue.invoke()) return;
                // Second pass: reads spooled records by offset so entries go out in item-id order,
                // whatever order the folders were decoded in.
                RandomAccessFile raf = new RandomAccessFile(spoolFile, "r");
                try {
                    // Write entries in item-index order; unspooled items get empty entries.
                    byte[] nameBuf = new byte[256];
                    for (int i = 0; i < itemCount; i++) {
                        String name = null;
                        int offset = itemToBlock[i];
                        if (offset < 0) { ouw.writeEntry(null, 0, 0, 0, 0, null, 0); continue; }
                        raf.seek(offset);
                        // Record layout: unsigned short name length, name bytes, short, byte,
                        // short, short, a field count byte, then that many ints.
                        int nameLen = raf.readUnsignedShort();
                        if (nameLen > nameBuf.length) nameBuf = new byte[nameLen];
                        raf.readFully(nameBuf, 0, nameLen);
                        // A zero-length name is written as null.
                        if (nameLen != 0) name = new String(nameBuf, 0, nameLen, CharsetHolder.DEFAULT);
                        int firstShort = raf.readUnsignedShort();
                        int flagByte = raf.readUnsignedByte();
                        int secondShort = raf.readUnsignedShort();
                        int thirdShort = raf.readUnsignedShort();
                        int fieldCount = raf.readUnsignedByte();
                        for (int j = 0; j < fieldCount; j++) fieldBuffer[j] = raf.readInt();
                        ouw.writeEntry(name, firstShort, flagByte, secondShort, thirdShort, fieldBuffer, fieldCount);
                    }
                } catch (Throwable thrown) {
                    CloseableKt.closeFinally(raf, thrown);
                    throw thrown;
                }
                raf.close();
                if (!(Boolean) shouldContinue.invoke()) return;

                // The index is committed only if the snapshot in entries still has this head and
                // no write started meanwhile; otherwise the work is dropped.
                CatalogTreeSnapshot current = entries.get(key);
                if (current != null && current.headHash == primary.headHash) {
                    boolean writingNow;
                    synchronized (writing) { writingNow = writing.containsKey(key); }
                    if (!writingNow) {
                        long fileHash = -3750763034362895579L;
                        for (int i = 0; i < key.length(); i++) {
                            fileHash = (fileHash ^ key.charAt(i)) * 1099511628211L;
                        }
                        String output = Long.toString(fileHash & 0x7fffffffffffffffL, 36).concat(".vsc");
                        File outFile = new File(dir, output);
                        boolean ourStored = ouw.commit(outFile, primary.headHash);
                        // Clearing the reference forces openIndex to open the new file instead of
                        // returning a stale or null result.
                        fileIndex.put(key, null);
                        if (ourStored) openIndex(primary);
                    }
                }
            } catch (Exception ignored) {
            } finally {
                // Runs on every path after inProgress was claimed: releases the writer, removes
                // the spool file and frees the root for another flush.
                ouw.release();
                spoolFile.delete();
                synchronized (inProgress) { inProgress.remove(key); }
            }
        } catch (Throwable t) {
            // Errors that the inner catch does not handle are rethrown unchanged.
            throw sneakyThrow(t);
        }
    }

    /**
     * Resolve items of {@code snapshot} by id; an entry stays null when the
     * item can't be found or its name hash doesn't match.
     * @param defaults bit 4 disables loading uncached children, bit 8 drops {@code check}.
     */
    public static ChapterNode[] resolveItems(SnapshotCache self, CatalogTreeSnapshot snapshot, int[] itemIds, Function0 check, int defaults) {
        int loadMissing;
        if ((defaults & 4) != 0) {
            loadMissing = 0;
        } else {
            loadMissing = 1;
        }
        // shouldContinue is polled once per owning node, and a false result leaves the remaining
        // slots null.
        Function0 shouldContinue = (defaults & 8) != 0 ? null : check;
        Catalog index = snapshot.lookup;
        ChapterNode[] result = new ChapterNode[itemIds.length];
        // Groups result slots by the node that owns each requested item, so each folder is handled
        // once.
        HashMap<Integer, ArrayList<Integer>> slotsByNode = new HashMap<>();
        for (int i = 0; i < itemIds.length; i++) {
            int item = itemIds[i];
            Integer node = index.nodeIndices[item];
            ArrayList<Integer> slots = slotsByNode.get(node);
            if (slots == null) {
                slots = new ArrayList<>();
                slotsByNode.put(node, slots);
            }
            slots.add(Integer.valueOf(i));
        }
        for (Map.Entry<Integer, ArrayList<Integer>> entry : slotsByNode.entrySet()) {
            int nodeIndex = entry.getKey();
            ArrayList<Integer> slots = entry.getValue();
            if (shouldContinue != null && !(Boolean) shouldContinue.invoke()) {
                break;
            }
            ChapterNode node = (ChapterNode) CollectionUtils.getOrNull(nodeIndex, snapshot.nodes);
            if (node == null) continue;
            FolderRef folder = node.fileRef;
            if (folder == null) continue;
            CachedChildren cached;
            synchronized (lruCache) {
                cached = (CachedChildren) lruCache.get(folder.rootKey + "/" + folder.headHash + "/" + folder.name);
            }
            SynchronizedArrayList<ChapterNode> children = cached != null ? cached.nodes : null;
            // Without a cached list, the whole folder is loaded only if at least a quarter of it
            // is requested and bit 4 is clear; e.g. 25 of 100 items loads it all, while 24 takes
            // the selective path.
            if (children == null && loadMissing != 0 && slots.size() * 4L >= folder.itemCount) {
                children = self.getOrLoad(node, folder);
            }
            if (children != null) {
                // Cached lists start with the node's own children, so catalog positions are
                // shifted past them.
                int offset = node.children.getCount();
                for (int slot : slots) {
                    result[slot] = (ChapterNode) children.getElement(index.positions[itemIds[slot]] + offset);
                }
                // Every slot's hash is checked; the first mismatch switches all slots of this node
                // to lookup by name hash.
                if (!slots.isEmpty()) {
                    for (int slot : slots) {
                        ChapterNode found = result[slot];
                        if (found != null) {
                            String name = found.metadata.prefix;
                            if (name != null) {
                                long hash = -3750763034362895579L;
                                for (int i = 0; i < name.length(); i++) {
                                    hash = (hash ^ name.charAt(i)) * 1099511628211L;
                                }
                                if (hash == index.itemIds[itemIds[slot]]) continue;
                            }
                        }
                        // Positions went stale: look all slots up by name hash instead.
                        HashMap<Long, ChapterNode> byHash = new HashMap<>(children.getCount() * 2);
                        for (Object childObj : children) {
                            ChapterNode child = (ChapterNode) childObj;
                            String name = child.metadata.prefix;
                            if (name != null) {
                                long hash = -3750763034362895579L;
                                for (int i = 0; i < name.length(); i++) {
                                    hash = (name.charAt(i) ^ hash) * 1099511628211L;
                                }
                                byHash.put(hash, child);
                            }
                        }
                        for (int other : slots) {
                            // Slots whose hash matches no child become null.
                            result[other] = byHash.get(index.itemIds[itemIds[other]]);
                        }
                        break;
                    }
                }
            } else {
                // Selective path: only blocks holding the requested positions are decoded, and
                // nothing is cached.
                HashSet<Integer> positions = new HashSet<>(slots.size() * 2);
                for (int slot : slots) {
                    positions.add(index.positions[itemIds[slot]]);
                }
                HashMap<Integer, ChapterNode> byPosition = new HashMap<>(slots.size() * 2);
                ArrayList<ChapterNode> loaded = loadEntries(self, folder, node, positions, null, null, 24);
                for (ChapterNode child : loaded) {
                    child.parent = node;
                    // Recovers the position from index = position + indexOffset + 1, the inverse
                    // of the numbering loadEntries gives pending copies.
                    byPosition.put(child.index - folder.indexOffset - 1, child);
                }
                for (int slot : slots) {
                    result[slot] = byPosition.get(index.positions[itemIds[slot]]);
                }
            }
            // Final check for both paths: a node whose name does not hash to the requested item id
            // is discarded.
            for (int slot : slots) {
                ChapterNode found = result[slot];
                if (found != null) {
                    String name = found.metadata.prefix;
                    if (name != null) {
                        long hash = -3750763034362895579L;
                        for (int i = 0; i < name.length(); i++) {
                            hash = (hash ^ name.charAt(i)) * 1099511628211L;
                        }
                        if (hash == index.itemIds[itemIds[slot]]) continue;
                    }
                }
                result[slot] = null;
            }
        }
        return result;
    }

    /**
     * Children of {@code parent} for {@code folder}, from the LRU or loaded
     * from the store and then cached unless a block was missing.
     */
    public final SynchronizedArrayList<ChapterNode> getOrLoad(ChapterNode parent, FolderRef folder) {
        // Same key layout as loadEntries and resolveItems use for lookups.
        String key = folder.rootKey + "/" + folder.headHash + "/" + folder.name;
        // The monitor is released during the load, so two threads may load the same folder; the
        // check at the end keeps the first cached list.
        synchronized (lruCache) {
            CachedChildren cached = (CachedChildren) lruCache.get(key);
            if (cached != null) return cached.nodes;
        }
        System.currentTimeMillis();
        boolean[] missing = new boolean[1];
        long[] loadedBytes = new long[1];
        // Defaults 4 drops the needed set, so every block is read, while missing and the byte
        // count are filled.
        ArrayList<ChapterNode> loaded = loadEntries(this, folder, parent, null, missing, loadedBytes, 4);
        // An empty load of a non-empty folder suggests its blocks are gone; if entries holds a
        // newer head for the root, the node of the same name there is loaded instead.
        if (loaded.isEmpty() && folder.itemCount != 0) {
            CatalogTreeSnapshot snapshot = entries.get(folder.rootKey);
            if (snapshot != null) {
                // A snapshot with the same head would give the same missing blocks, so no fallback
                // is attempted.
                if (snapshot.headHash == folder.headHash) snapshot = null;
                if (snapshot != null) {
                    ChapterNode match = null;
                    for (Object o : snapshot.nodes) {
                        if (ObjectUtils.areEqual(((ChapterNode) o).metadata.prefix, folder.name)) {
                            match = (ChapterNode) o;
                            break;
                        }
                    }
                    if (match != null) {
                        // missing is reset so only the fallback load decides whether the result is
                        // cached.
                        missing[0] = false;
                        FolderRef current = match.fileRef;
                        if (current != null) {
                            loaded = loadEntries(this, current, match, null, missing, loadedBytes, 4);
                        }
                    }
                }
            }
        }
        for (ChapterNode node : loaded) {
            node.parent = parent;
        }
        SynchronizedArrayList<ChapterNode> nodes = new SynchronizedArrayList<>();
        // The parent's own children come first, which is why readers add
        // parent.children.getCount() to positions.
        nodes.addAll(parent.children);
        nodes.addAll(loaded);
        SynchronizedArrayList<ChapterNode> existingNodes;
        synchronized (lruCache) {
            CachedChildren existing = (CachedChildren) lruCache.get(key);
            if (existing == null) {
                // Lists loaded with a missing block are returned but not cached, so a later call
                // retries the load.
                if (!missing[0]) {
                    // Weight is 6 per raw block byte, e.g. 10000 bytes weigh 60000.
                    long weight = loadedBytes[0] * 6L;
                    loaded.size();
                    lruCache.put(key, new CachedChildren(nodes, weight));
                    cacheSize += weight;
                    trimLru(key);
                }
                return nodes;
            }
            existingNodes = existing.nodes;
        }
        // Another thread cached this key during the load; its list is returned so all callers
        // share one instance.
        return existingNodes;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast is erased, so any Throwable is rethrown without being declared; the
        // return type only lets callers write throw sneakyThrow(t).
        throw (T) thrown;
    }

    /** The folder of a source's cached files (LazyAction 0 deletes it); its place is lost in this copy. */
    public static File dirOf(String rootPath) {
        throw new IllegalStateException("SnapshotCache.dirOf is lost in this copy");
    }
}
