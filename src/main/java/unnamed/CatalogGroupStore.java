/*
 * Builds one key's catalogue through three kinds of call: get registers a group under an optional
 * parent and returns its unique name, remove packs a full item record into a registered group and
 * also feeds it to the catalogue builder and the vsc record writer, and put packs a short link
 * record that holds only an item's stable id. Records sit in per-group buffers until flushGroup
 * turns them into stored pages, and each page joins any chunks that spillBuffers moved to the
 * spill file with what is still in memory. get must name a group before put or remove can target
 * it. finish comes last: it flushes every group, encodes the group table, stores it with the head,
 * writes the vsc index, reads the table back and commits the head. release always runs at its end.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;
import kotlin.Unit;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Collects the groups and items of one key. Packed items are buffered per group,
// written out as pages of up to 500 items, and spilled to a temp file when the
// buffered bytes pass spillThreshold.
public final class CatalogGroupStore implements KeyValueStore {

    /**
     * Copied into the season field of every node passed to get or remove.
     */
    public final int kind;
    /**
     * Copied into each node's episode field; a value of 2 also gives the builder the ownMark
     * callback.
     */
    public final int mode;
    /**
     * Null when no cache dir was set at construction; saveIndex takes the writer and nulls this
     * field, so the vsc file is written at most once.
     */
    public CacheIndexWriter vscCache;
    public final String key;
    /**
     * Eleven counters that GenreTally reuses as scratch for every item record.
     */
    public final int[] tallies;
    public final StringBuilder scratch;
    /**
     * One-slot out value filled by storeBlob: true counts the page in pagesWritten, false counts
     * it in pagesKept.
     */
    public final boolean[] spilledFlag;
    /**
     * Heap limit divided by 16, clamped to 4 to 32 MiB: a 256 MiB heap gives 16 MiB, and a 32 MiB
     * heap gives 2 MiB, which is raised to 4 MiB.
     */
    public final long spillThreshold;
    /**
     * Epoch seconds 14 days before construction; an item whose metadata.reserved is later than
     * this sets stale.
     */
    public final int maxAge;
    public final HashSet<String> rootNames;
    /**
     * Insertion order is creation order, and each entry's index is the map size at the moment it
     * was added.
     */
    public final LinkedHashMap<String, CatalogGroupEntry> groups;
    /**
     * Hashes of every item name given out by remove, which keeps item names unique across all
     * groups; finish and release set it to null, after which remove only reports.
     */
    public LongSet filter;
    public CatalogBuilder builder;
    /**
     * Counts only bytes in in-memory buffers; bytes leave this total when they are spilled or
     * flushed.
     */
    public long pendingBytes;
    /**
     * Counts only full records from remove; link records from put go to linkCount.
     */
    public int itemCount;
    public int linkCount;
    public int nextId;
    public int pagesWritten;
    public int pagesKept;
    public long bytesWritten;
    public long bytesSpilled;
    public SpillFile spill;
    /**
     * Set once an item newer than maxAge is seen, and passed to the table encoder.
     */
    public boolean stale;
    public Map<String, String> meta;
    public boolean closed;
    /**
     * Page number to file offset, filled only when saveIndex writes the vsc file and reads it
     * back.
     */
    public Map<Integer, Long> entryOffsets;

    public CatalogGroupStore(String key, int kind, int mode) {
        this.key = key;
        this.kind = kind;
        this.mode = mode;
        this.groups = new LinkedHashMap<>();
        this.filter = new LongSet();
        this.scratch = new StringBuilder();
        this.builder = new CatalogBuilder(mode == 2 ? UpnpSource.Companion::ownMark : null, 2);
        this.maxAge = (int) (System.currentTimeMillis() / 1000 - 14 * 86400);
        this.spillThreshold = Ranges.coerceInLong(Runtime.getRuntime().maxMemory() / 16, 4 * 1024 * 1024, 32 * 1024 * 1024);
        File indexDir = SnapshotCache.cacheDir;
        CacheIndexWriter writer = null;
        // With no cache dir there is no vsc writer, so remove gathers no metadata records and
        // saveIndex does nothing.
        if (indexDir != null) {
            // FNV-1a hash of the key, written in base 36
            long hash = -3750763034362895579L;
            for (int i = 0; i < key.length(); i++) {
                hash = (hash ^ key.charAt(i)) * 1099511628211L;
            }
            // Masking the sign bit keeps the base-36 name free of a minus sign.
            writer = new CacheIndexWriter(indexDir, Long.toString(hash & 0x7fffffffffffffffL, 36));
        }
        this.vscCache = writer;
        this.tallies = new int[11];
        this.rootNames = new HashSet<>();
        this.spilledFlag = new boolean[1];
        this.meta = EmptyMaps.INSTANCE;
    }

    /**
     * Appends a link to item in group parent: the item's stable id as a binary value, or nil when
     * the id is empty, followed by -1. Full records from remove start with a string name and a
     * base index instead. A link counts toward the group's writes, so later items get offsets
     * after it. An unknown parent goes to throwIllegalArgumentMessage with "no group " and the
     * name.
     */
    @Override
    public final void put(final ChapterNode item, String parent) {
        try {
            CatalogGroupEntry group = this.groups.get(parent);
            if (group != null) {
                // an item not marked adult (null included) clears the group's keep flag
                if (!Intrinsics.areEqual(item.adult, Boolean.TRUE)) {
                    group.keep = false;
                }
                BufferWriter2 keyPacker = Buffers.create();
                byte[] packedKeyArray;
                try {
                    BufferWriter2 it = keyPacker;
                    final String id = StableIds.idOf(item);
                    if (id.length() == 0) {
                        it.writeNil();
                    } else {
                        byte[] bytes = id.getBytes(CharsetHolder.utf8);
                        it.writeBinaryHeader(bytes.length);
                        it.writeBytes(bytes);
                    }
                    it.writeInt(-1);
                    Unit unit = Unit.INSTANCE;
                    packedKeyArray = it.toByteArray();
                } catch (Throwable th) {
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        Closeables.closeWithSuppressed(keyPacker, th);
                        throw th2;
                    }
                }
                keyPacker.close();
                GroupBuffer groupBuffer = group.buffer;
                if (groupBuffer == null) {
                    groupBuffer = new GroupBuffer();
                    group.buffer = groupBuffer;
                }
                groupBuffer.write(packedKeyArray);
                this.pendingBytes += (long) packedKeyArray.length;
                group.pendingCount++;
                group.writes++;
                this.linkCount++;
                // Reaching 500 pending records flushes the group, which also frees its buffered
                // bytes, so the spill check runs only when no flush happened.
                if (group.pendingCount >= 500) {
                    flushGroup(group);
                } else if (this.pendingBytes > this.spillThreshold) {
                    spillBuffers();
                }
            } else {
                DispatchingAction.throwIllegalArgumentMessage(Keys.concatWith("no group ", parent));
            }
        } catch (Throwable t) {
            // Checked exceptions from flushing or spilling pass through unchanged, although put
            // declares none.
            throw rethrow(t);
        }
    }

    public final CatalogHead finish(long writeTime) throws IOException {
        CatalogHead head;
        String key2 = this.key;
        LinkedHashMap<String, CatalogGroupEntry> linkedHashMap = this.groups;
        try {
            // All groups are flushed first so every spilled chunk is read into a page before the
            // spill file is closed and deleted below.
            for (CatalogGroupEntry flushGroup : linkedHashMap.values()) {
                flushGroup(flushGroup);
            }
            SpillFile sf = this.spill;
            if (sf != null) {
                try {
                    sf.out.close();
                    RandomAccessFile raf = sf.reader;
                    if (raf != null) {
                        raf.close();
                    }
                } catch (Exception ignored) {
                }
                sf.file.delete();
            }
            this.spill = null;
            final int groupCount = linkedHashMap.size();
            // Byte totals are turned into whole KiB by integer division, so 1500 bytes shows as 1.
            this.meta = MapUtils.mapOf(new Pair("items", String.valueOf(this.itemCount)), new Pair("links", String.valueOf(this.linkCount)), new Pair("groups", String.valueOf(groupCount)), new Pair("pages_written", String.valueOf(this.pagesWritten)), new Pair("pages_kept", String.valueOf(this.pagesKept)), new Pair("kb_written", String.valueOf(this.bytesWritten / 1024)), new Pair("kb_spilled", String.valueOf(this.bytesSpilled / 1024)));
            // encodeIndex still needs the group entries, so the map is cleared only after it runs.
            byte[] catalog = encodeIndex();
            linkedHashMap.clear();
            this.filter = null;
            Catalog catalogObj = this.builder.build();
            this.builder = null;
            CallbackDispatcher4 headEncoder = new CallbackDispatcher4(20, catalogObj);
            BufferWriter2 headPacker = Buffers.create();
            byte[] headBytes;
            try {
                headEncoder.invoke(new MessagePacker(headPacker));
                headBytes = headPacker.toByteArray();
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    Closeables.closeWithSuppressed(headPacker, th);
                    throw th2;
                }
            }
            headPacker.close();
            // headHash is the hash of the stored table bytes and indexHash that of the head bytes;
            // saveIndex, the reader and the snapshot all receive the table hash.
            long headHash = SnapshotCache.storeBlob(key2, catalog, null);
            long indexHash = SnapshotCache.storeBlob(key2, headBytes, null);
            String peopleDir = ("v2/" + key2 + "/f/").concat("people");
            if (CacheManager2.peekBytes(peopleDir) != null) {
                CacheManager2.remove2(peopleDir);
            }
            // The vsc file is kept only when its record count equals catalogObj.count.
            saveIndex(catalogObj.count, headHash);
            Logger5 logger = Clock.logger;
            MapCache pageCache = new MapCache<>(3);
            ArrayList pageList = new ArrayList<>();
            ArrayList entryList = new ArrayList<>();
            HashMap shared = new HashMap<>();
            // Reads the table just encoded back into a CatalogHead. A null result fails the whole
            // finish.
            CatalogReader reader = new CatalogReader(key2, headHash, entryList, pageCache, pageList, shared, shared, catalogObj, key2, headHash, pageList, entryList, writeTime);
            ByteReader itemReader = RuntimeConfig.config.openReader(catalog);
            Object result;
            try {
                result = reader.invoke(new ItemUnpacker(itemReader));
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    Closeables.closeWithSuppressed(itemReader, th);
                    throw th2;
                }
            }
            itemReader.close();
            head = (CatalogHead) result;
            if (head == null) {
                throw new IllegalStateException("catalogue of " + key2 + " unreadable");
            }
            SnapshotCache.commitHead(new CatalogTreeSnapshot(key2, key2, headHash, new ArrayList(head.groups), catalogObj, writeTime), indexHash);
        } finally {
            // Runs on success and on failure, so the spill file is deleted and this key's writing
            // count is lowered even when encoding or reading back throws.
            release();
        }
        return head;
    }

    /**
     * Turns a group's pending records into one stored page: a header of bytes 2 and 7 plus the
     * record count, then the spilled chunks in spill order, then the records still in memory, so
     * the page keeps insertion order. A group with nothing pending writes nothing, and after a
     * flush the group holds no buffer and no spill ranges.
     */
    public final void flushGroup(CatalogGroupEntry group) throws IOException {
        if (group.pendingCount != 0) {
            BufferWriter2 bw = Buffers.create();
            byte[] header;
            try {
                BufferWriter2 it = bw;
                it.writeByte((byte) 2);
                it.writeByte((byte) 7);
                it.writeInt(group.pendingCount);
                Unit unit = Unit.INSTANCE;
                header = it.toByteArray();
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    Closeables.closeWithSuppressed(bw, th);
                    throw th2;
                }
            }
            bw.close();
            GroupBuffer groupBuffer = group.buffer;
            int bufLen = groupBuffer != null ? groupBuffer.size() : 0;
            int total = header.length + group.spilledBytes + bufLen;
            byte[] blob = new byte[total];
            System.arraycopy(header, 0, blob, 0, header.length);
            int pos = header.length;
            long[] ranges = group.spillRanges;
            if (ranges != null) {
                SpillFile sf = this.spill;
                int count = group.spillCount;
                // The spill stream is buffered, so it is flushed before reading back; otherwise
                // the latest chunks might not be on disk yet.
                sf.out.flush();
                RandomAccessFile raf = sf.reader;
                if (raf == null) {
                    raf = new RandomAccessFile(sf.file, "r");
                    sf.reader = raf;
                }
                // ranges holds offset and length pairs: with spillCount 2 and ranges {0, 300, 900,
                // 120}, 300 bytes come from offset 0 and 120 bytes from offset 900.
                for (int i = 0; i < count; i++) {
                    int len = (int) ranges[(i * 2) + 1];
                    raf.seek(ranges[i * 2]);
                    raf.readFully(blob, pos, len);
                    pos += len;
                }
            }
            GroupBuffer groupBuffer2 = group.buffer;
            if (groupBuffer2 != null) {
                groupBuffer2.copyTo(pos, blob);
            }
            // The page hash is appended, so the group's pages stay in the order they were written.
            group.hashes.add(SnapshotCache.storeBlob(this.key, blob, this.spilledFlag));
            if (this.spilledFlag[0]) {
                this.pagesWritten++;
                this.bytesWritten += (long) total;
            } else {
                this.pagesKept++;
            }
            // Only the in-memory part is subtracted, because spilled bytes already left
            // pendingBytes when spillBuffers wrote them.
            this.pendingBytes -= (long) bufLen;
            group.buffer = null;
            group.pendingCount = 0;
            group.spillRanges = null;
            group.spillCount = 0;
            group.spilledBytes = 0;
        }
    }

    /**
     * Registers region as a new group under parent and returns its unique name, which later put
     * and remove calls use as their parent. Names are unique only among siblings: the children of
     * one known parent share that parent's keys set, and groups with a null or unknown parent
     * share rootNames.
     */
    @Override
    public final String get(ChapterNode region, String parent) {
        LinkedHashMap<String, CatalogGroupEntry> linkedHashMap = this.groups;
        CatalogGroupEntry parentGroup = parent == null ? null : linkedHashMap.get(parent);
        HashSet<String> names = parentGroup != null ? parentGroup.keys : this.rootNames;
        if (parentGroup != null) {
            if (names == null) {
                names = new HashSet<>();
                parentGroup.keys = names;
            }
        }
        String base = region.key;
        // With no preset key, the base is g plus the base-36 hash of parent, "/" and the metadata
        // prefix, so the same path always gives the same base.
        if (base == null) {
            String path = Keys.concat(parent == null ? "" : parent, "/", region.metadata.prefix);
            long hash = -3750763034362895579L;
            for (int i = 0; i < path.length(); i++) {
                hash = (hash ^ path.charAt(i)) * 1099511628211L;
            }
            base = "g".concat(Long.toString(0x7fffffffffffffffL & hash, 36));
        }
        String key2 = base;
        // A taken base tries base#2, then base#3 and so on; if gabc and gabc#2 are both taken,
        // gabc#3 is recorded.
        if (!names.add(key2)) {
            int seq = 2;
            while (true) {
                if (names.add(key2 + "#" + seq)) {
                    break;
                }
                seq++;
            }
            key2 = Joiner.suffixed(seq, key2, "#");
        }
        region.season = this.kind;
        region.episode = this.mode;
        // All group nodes draw their offsets from one counter across the store, while an item's
        // offset is its place within its group.
        region.offset = this.nextId;
        this.nextId++;
        if (parentGroup != null) {
            parentGroup.refs++;
        }
        linkedHashMap.put(key2, new CatalogGroupEntry(linkedHashMap.size(), key2, parent, region));
        return key2;
    }

    /**
     * Settles the adult flags, then packs the group list with TableWriter. A group that received
     * records or child groups and still has keep set is marked adult, and any group not marked
     * adult clears its parent's keep. For a parent P with an adult child A and a non-adult child
     * B, B clears P's keep, so P stays unmarked and in turn clears its own parent's keep.
     */
    public final byte[] encodeIndex() throws IOException {
        List list = CollectionUtils.toList(this.groups.values());
        // children come after their parents, so walking backwards carries the flags upwards
        for (Object entry : new ReverseList(list)) {
            CatalogGroupEntry group = (CatalogGroupEntry) entry;
            ChapterNode region = group.item;
            // An empty group is never marked here, so it clears its parent's keep unless its node
            // was already adult.
            if (group.writes > 0 || group.refs > 0) {
                if (group.keep) {
                    region.adult = Boolean.TRUE;
                }
            }
            if (!Intrinsics.areEqual(region.adult, Boolean.TRUE)) {
                String parentId = group.parent;
                if (parentId != null) {
                    CatalogGroupEntry parentGroup = this.groups.get(parentId);
                    if (parentGroup != null) {
                        parentGroup.keep = false;
                    }
                }
            }
        }
        TableWriter encoder = new TableWriter(this.itemCount, this.stale, list, this.scratch);
        BufferWriter2 bw = Buffers.create();
        byte[] index;
        try {
            encoder.invoke(new MessagePacker(bw));
            index = bw.toByteArray();
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeWithSuppressed(bw, th);
            }
        }
        bw.close();
        return index;
    }

    /**
     * Runs its cleanup once: deletes the spill file, discards the vsc writer, drops the groups,
     * filter and builder, and lowers this key's count in SnapshotCache.writing.
     */
    public final void release() {
        if (!this.closed) {
            this.closed = true;
            SpillFile sf = this.spill;
            if (sf != null) {
                try {
                    sf.out.close();
                    RandomAccessFile raf = sf.reader;
                    if (raf != null) {
                        raf.close();
                    }
                } catch (Exception ignored) {
                }
                sf.file.delete();
            }
            this.spill = null;
            CacheIndexWriter vsc = this.vscCache;
            if (vsc != null) {
                vsc.reset();
            }
            this.vscCache = null;
            this.groups.clear();
            this.filter = null;
            this.builder = null;
            String key2 = this.key;
            HashMap<String, Integer> hashMap = SnapshotCache.writing;
            synchronized (hashMap) {
                int v;
                Integer num = hashMap.get(key2);
                // A missing count is treated as 1 and so is removed; a count of 3 becomes 2 and
                // stays in the map, and a count of 1 is removed.
                if (num == null) {
                    num = 1;
                }
                v = num - 1;
                if (v > 0) {
                    hashMap.put(key2, v);
                    Unit unit = Unit.INSTANCE;
                } else {
                    hashMap.remove(key2);
                }
            }
        }
    }

    /**
     * Adds region as a full item record of group parent. The record gets a name unique across the
     * whole store, its position in the group, a builder entry and, when a vsc writer exists, a
     * metadata record. An unknown parent goes to throwIllegalArgumentMessage; once finish or
     * release has dropped the filter, the item is only reported.
     */
    @Override
    public final void remove(ChapterNode region, String parent) {
        try {
            CatalogGroupEntry parentGroup = this.groups.get(parent);
            if (parentGroup != null) {
                LongSet seen = this.filter;
                if (seen != null) {
                    String name = StableIds.idOf(region);
                    long idHash = -3750763034362895579L;
                    for (int i = 0; i < name.length(); i++) {
                        idHash = (name.charAt(i) ^ idHash) * 1099511628211L;
                    }
                    // a hash already in the set gets the name numbered until one is free
                    if (!seen.add(idHash)) {
                        int seq = 2;
                        while (true) {
                            String candidate = name + "#" + seq;
                            long candidateHash = -3750763034362895579L;
                            for (int i = 0; i < candidate.length(); i++) {
                                candidateHash = (candidateHash ^ candidate.charAt(i)) * 1099511628211L;
                            }
                            if (seen.add(candidateHash)) {
                                break;
                            }
                            seq++;
                        }
                        // The hash of the final name is computed again and equals the candidate
                        // hash just added to the set.
                        name = name + "#" + seq;
                        idHash = -3750763034362895579L;
                        for (int i = 0; i < name.length(); i++) {
                            idHash = (idHash ^ name.charAt(i)) * 1099511628211L;
                        }
                    }
                    region.key = name;
                    region.season = this.kind;
                    region.episode = this.mode;
                    // The offset is the number of records already in the group, put links
                    // included, so the first record gets 0.
                    region.offset = parentGroup.writes;
                    if (!Intrinsics.areEqual(region.adult, Boolean.TRUE)) {
                        parentGroup.keep = false;
                    }
                    // Only the first newer item changes anything, because stale is never reset to
                    // false.
                    if (!this.stale && region.metadata.reserved > this.maxAge) {
                        this.stale = true;
                    }
                    this.builder.add(parentGroup.index, parentGroup.writes, region, idHash);
                    CacheIndexWriter vsc = this.vscCache;
                    if (vsc != null) {
                        Counter2 vc = new Counter2();
                        List<String> genres = region.metadata.getGenresOrEmpty();
                        int[] counts = this.tallies;
                        GenreTally.tally(counts, vc, genres, 8, false);
                        GenreTally.tally(counts, vc, region.metadata.getTagsOrEmpty(), 3, true);
                        int total = vc.value;
                        EpgProgram metadata = region.metadata;
                        int otherCount;
                        int showCount;
                        // A show carries its duration in whole minutes and no child counts, so 90
                        // minutes 30 seconds becomes 90. Any other kind carries counts of its show
                        // and non-show children, with 0 minutes.
                        if (region.kind != EntryKind.Show) {
                            Iterator children = region.children.iterator();
                            otherCount = 0;
                            showCount = 0;
                            while (children.hasNext()) {
                                if (((ChapterNode) children.next()).kind == EntryKind.Show) {
                                    showCount++;
                                    continue;
                                }
                                otherCount++;
                            }
                        } else {
                            otherCount = 0;
                            showCount = 0;
                        }
                        int minutes = region.kind == EntryKind.Show ? (int) (metadata.getDurationMillis() / 60000) : 0;
                        vsc.addRecord(metadata.posterUrl, minutes, metadata.rating, otherCount, showCount, counts, total);
                    }
                    // The record holds the name, then the base index, then the node encoded
                    // against that same index.
                    int itemHash = CatalogNodeCodec.baseIndex(region, parentGroup.item);
                    BufferWriter2 bw = Buffers.create();
                    byte[] itemBytes;
                    try {
                        MessagePacker messagePacker = new MessagePacker(bw);
                        messagePacker.packString(name);
                        messagePacker.packInt(itemHash);
                        CatalogNodeCodec.writeNode(messagePacker, region, this.scratch, itemHash);
                        Unit unit = Unit.INSTANCE;
                        itemBytes = bw.toByteArray();
                    } catch (Throwable th) {
                        try {
                            throw th;
                        } finally {
                            Closeables.closeWithSuppressed(bw, th);
                        }
                    }
                    bw.close();
                    GroupBuffer groupBuffer = parentGroup.buffer;
                    if (groupBuffer == null) {
                        groupBuffer = new GroupBuffer();
                        parentGroup.buffer = groupBuffer;
                    }
                    groupBuffer.write(itemBytes);
                    this.pendingBytes += (long) itemBytes.length;
                    parentGroup.pendingCount++;
                    parentGroup.writes++;
                    this.itemCount++;
                    if (parentGroup.pendingCount >= 500) {
                        flushGroup(parentGroup);
                    } else if (this.pendingBytes > this.spillThreshold) {
                        spillBuffers();
                    }
                } else {
                    Errors.report(Joiner.join(this.key, ": written already"));
                }
            } else {
                DispatchingAction.throwIllegalArgumentMessage(Keys.concatWith("no group ", parent));
            }
        } catch (Throwable t) {
            throw rethrow(t);
        }
    }

    // The biggest group's buffer goes out first, until the buffered bytes drop to half the threshold.
    public final void spillBuffers() throws IOException {
        // The spill file is created on first use under baseDir and named by the key hash and the
        // current nanoTime. With no baseDir, or if creating the file fails, nothing is spilled and
        // the buffers stay in memory.
        SpillFile spill2 = this.spill;
        if (spill2 == null) {
            File spillDir = SnapshotCache.baseDir;
            spill2 = null;
            if (spillDir != null) {
                File dir = spillDir;
                String key2 = this.key;
                try {
                    dir.mkdirs();
                    long hash = -3750763034362895579L;
                    for (int i = 0; i < key2.length(); i++) {
                        hash = (hash ^ key2.charAt(i)) * 1099511628211L;
                    }
                    File file = new File(spillDir, Long.toString(hash & 0x7fffffffffffffffL, 36) + "-" + System.nanoTime() + ".spill");
                    SpillFile it = new SpillFile(file);
                    spill2 = it;
                } catch (Exception ignored) {
                }
            }
            if (spill2 != null) {
                this.spill = spill2;
            } else {
                return;
            }
        }
        Iterable<CatalogGroupEntry> collection = this.groups.values();
        ArrayList candidates = new ArrayList();
        for (CatalogGroupEntry entry : collection) {
            boolean buffered;
            ByteArrayOutputStream groupBuffer = entry.buffer;
            int size = groupBuffer != null ? groupBuffer.size() : 0;
            if (size > 0) {
                buffered = true;
            } else {
                buffered = false;
            }
            if (buffered) {
                candidates.add(entry);
            }
        }
        // Groups are sorted once, using their sizes at this point.
        Iterator fat = CollectionUtils.sortedWith(candidates, new SizeComparator()).iterator();
        while (fat.hasNext()) {
            CatalogGroupEntry group = (CatalogGroupEntry) fat.next();
            // With a 16 MiB threshold, spilling stops once 8 MiB or less remain buffered.
            if (this.pendingBytes > this.spillThreshold / 2) {
                ByteArrayOutputStream buf = group.buffer;
                if (buf != null) {
                    long len = buf.size();
                    // length is tracked by hand because the buffered stream may not have reached
                    // the file yet; it gives the chunk's offset within the file.
                    long offset = spill2.length;
                    buf.writeTo(spill2.out);
                    spill2.length = spill2.length + ((long) buf.size());
                    long[] ranges = group.spillRanges;
                    int needed = group.spillCount * 2;
                    // The array must fit one more pair and grows to max(4, spillCount * 4 + 2)
                    // slots: a group with no chunks gets 4, and a group with 2 chunks in 4 slots
                    // grows to 10.
                    if (ranges == null || ranges.length < needed + 2) {
                        if (ranges == null) {
                            ranges = new long[0];
                        }
                        long[] expanded = Arrays.copyOf(ranges, Math.max(4, group.spillCount * 4 + 2));
                        group.spillRanges = expanded;
                        ranges = expanded;
                    }
                    int slot = group.spillCount;
                    ranges[slot * 2] = offset;
                    ranges[(slot * 2) + 1] = len;
                    group.spillCount = slot + 1;
                    group.spilledBytes = group.spilledBytes + ((int) len);
                    // The next record for this group starts a fresh buffer, and its bytes follow
                    // the spilled chunks in the page.
                    group.buffer = null;
                    this.pendingBytes -= len;
                    this.bytesSpilled += len;
                }
            } else {
                return;
            }
        }
    }

    // Writes this key's vsc index file and loads the page offsets it holds.
    public final void saveIndex(int catalogId, long hash) {
        // Taking the writer and nulling the field makes the rest of this method run at most once
        // per store.
        CacheIndexWriter widx = this.vscCache;
        if (widx != null) {
            this.vscCache = null;
            File cacheDir = SnapshotCache.cacheDir;
            if (cacheDir == null) {
                widx.reset();
                return;
            }
            System.nanoTime();
            String key2 = this.key;
            long keyHash = -3750763034362895579L;
            for (int i = 0; i < key2.length(); i++) {
                keyHash = (keyHash ^ key2.charAt(i)) * 1099511628211L;
            }
            File file = new File(cacheDir, Long.toString(keyHash & 0x7fffffffffffffffL, 36).concat(".vsc"));
            try {
                // A record count that differs from the catalogue's, or an empty catalogue, drops
                // the records and deletes any existing file.
                if (widx.recordCount != catalogId || catalogId == 0) {
                    widx.reset();
                    file.delete();
                } else {
                    // If the cache already reads a matching index for this hash, the existing file
                    // is kept and the new records are discarded.
                    ItemMeta rows = FileIndexCache.get(file, hash, catalogId, false);
                    if (rows != null) {
                        widx.reset();
                    } else {
                        if (!widx.write(file, hash)) {
                            file.delete();
                        } else {
                            System.nanoTime();
                            ItemMeta loaded = FileIndexCache.get(file, hash, catalogId, false);
                            Map offsets;
                            if (loaded != null) {
                                ArrayList items = loaded.items;
                                int capacity = MapCapacity.capacityFor(IterableUtils.sizeOf(items, 10));
                                offsets = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                                int size = items.size();
                                // Each loaded page maps its page number to its offset, in file
                                // order; the map starts with at least 16 slots.
                                for (int i = 0; i < size; i++) {
                                    FileIndexCache.Page page = (FileIndexCache.Page) items.get(i);
                                    offsets.put(page.page, page.offset);
                                }
                            } else {
                                offsets = EmptyMaps.INSTANCE;
                            }
                            this.entryOffsets = offsets;
                            if (loaded != null) {
                                CollectionUtils.joinToString(loaded.items, null, null, null, new LabelLambda(23), 31);
                                int pageCount = loaded.offsets.length;
                            }
                        }
                    }
                }
            } finally {
                // The key's fileIndex entry is set to null after every attempt, whether or not the
                // file was written.
                SnapshotCache.fileIndex.put(this.key, null);
            }
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked exception leave a method that declares none, and the
        // return type lets callers write throw rethrow(t).
        throw (T) thrown;
    }
}
