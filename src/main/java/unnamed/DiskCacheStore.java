/*
 * Keeps a persistent key-value cache in a directory. Values are compressed and appended to 512
 * shard files named like "007.3" (shard, dot, version), and an append-only log "id.bl" records
 * key-to-IndexEntry mappings and key removals. The constructor replays that log into the in-memory
 * index, drops entries whose byte range does not fit their file, may rewrite the log, and then
 * derives shard versions, sizes and live-byte counts. put, readValue and compactShard all go
 * through the index: put writes bytes and then logs the entry, readValue reads without a lock and
 * checks that the same entry is still mapped afterwards, and compactShard copies live values into
 * the next version file. Entries that turn out to be unreadable are queued as pending removals,
 * and the next put to their shard applies them; every write to the index log is made under the
 * single lock.
 */
package unnamed;

import kotlin.ranges.RangesKt;

import kotlin.io.FilesKt;

import java.util.concurrent.ConcurrentHashMap;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.BitSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.ReentrantLock;

public final class DiskCacheStore {
    /** A key whose value is to be dropped once its shard is next worked on, if the key still maps to entry. */
    public static final class PendingRemoval {
        public final String key;
        public final IndexEntry entry;

        public PendingRemoval(String key, IndexEntry entry) {
            this.key = key;
            this.entry = entry;
        }
    }

    /**
     * Shared empty queue; put checks only its length, and evictShard installs this instance again
     * once no removals remain.
     */
    public static final PendingRemoval[] NO_PENDING = new PendingRemoval[0];

    public final File directory;
    public final boolean readOnly;

    /**
     * put holds the lock this returns for a shard from its first step to its last, including
     * applying pending removals.
     */
    public final StripedLocks stripedLocks = new StripedLocks(16);

    /**
     * Serialises every write to the index log: single appends, batch removals in validateIndex,
     * compaction results and full rewrites.
     */
    public final ReentrantLock lock = new ReentrantLock();
    /**
     * Opened lazily by openIndexFile and reused. rewriteIndex closes it and sets it to null before
     * renaming, so the next append opens the new file.
     */
    public RandomAccessFile indexFile;
    /**
     * Set after each append to the log and cleared only when rewriteIndex has replaced the file.
     */
    public boolean dirty;
    /**
     * Becomes true at the end of buildStats. Until then shardLiveBytes has not been summed, so
     * rewriteIndex must not subtract from it.
     */
    public volatile boolean ready;

    /**
     * The initial capacity comes from the log length divided by 128, clamped to 16..1,000,000; a 1
     * MiB log gives 8192.
     */
    public final ConcurrentHashMap<String, IndexEntry> index;

    private static final int SHARD_COUNT = 512;
    /**
     * Versions wrap modulo 128 and are always read through the mask 0x7F.
     */
    private static final int MAX_VERSIONS = 128;

    /**
     * Version of each shard's current file. Shard 7 at version 3 writes to "007.3".
     */
    public final byte[] shardVersions = new byte[SHARD_COUNT];
    /**
     * Byte length of each shard's current file. It grows only on appends, so space reused in place
     * leaves it unchanged; it is the denominator of the fill ratio in shouldCompactShard.
     */
    public final int[] shardSizes = new int[SHARD_COUNT];
    /**
     * Sum of the sizes of all index entries in each shard; put, evictShard, rewriteIndex and
     * compaction keep it current.
     */
    public final int[] shardLiveBytes = new int[SHARD_COUNT];
    /**
     * Per-shard time in seconds (clock plus Clock.offset) of the last compaction, or of first
     * sight at startup. It is persisted to cts.bl and gates compaction by age.
     */
    public final int[] shardTimestamps = new int[SHARD_COUNT];

    /**
     * The next four values are the age, fill and size limits that shouldCompactShard applies.
     */
    public final int minAgeSeconds = 600;
    public final float recentFillThreshold = 0.8f;
    public final float oldFillThreshold = 0.3f;
    public final long minShardBytes = 100 * 1024L;

    public volatile boolean closing;

    /**
     * Per shard, free gaps as offset to length, with adjacent gaps merged and at most 128 kept.
     * Null when the shard has none.
     */
    public final TreeMap<Integer, Integer>[] freeRanges = new TreeMap[SHARD_COUNT];
    /**
     * Per shard, blocks released recently that takeFreeSpace has not yet moved into freeRanges;
     * null once drained.
     */
    public final ArrayList<ReleasedBlock>[] pendingHoles = new ArrayList[SHARD_COUNT];

    /**
     * Copy-on-write queue of removals, replaced only by compareAndSet. scheduleRemoval stops
     * adding at 256 items.
     */
    public final AtomicReference<PendingRemoval[]> pendingRemovals = new AtomicReference<PendingRemoval[]>(NO_PENDING);
    /**
     * Ensures only one delayed task from scheduleRemoval is outstanding at a time.
     */
    public final AtomicBoolean scheduled = new AtomicBoolean(false);

    /**
     * appendIndexEntry marks the shard of each entry it logs with markTouched set, always while
     * holding lock.
     */
    public final BitSet touchedShards = new BitSet(SHARD_COUNT);

    /**
     * Order matters: the index must be loaded (and in a writable store rewritten) before
     * updateShardVersions derives versions from its entries, and buildStats needs those versions
     * to pick which shard files to measure.
     */
    public DiskCacheStore(File directory, boolean readOnly) {
        this.directory = directory;
        this.readOnly = readOnly;
        // Shards without index entries start at version 1.
        for (int i = 0; i < SHARD_COUNT; i++) {
            shardVersions[i] = 1;
        }
        directory.mkdirs();

        index = new ConcurrentHashMap<>((int) RangesKt.coerceIn(new File(directory, "id.bl").length() / 128, 16L, 1000000L));

        // True when the ttl2.bl marker is missing. The flag is passed to IndexLogReader and forces
        // rewriteIndex to write a full new log.
        boolean needsTtlMigration = loadIndex();

        if (!readOnly) {
            boolean rewritten = rewriteIndex(needsTtlMigration);
            // The marker is created only after a successful rewrite, so a failed migration is
            // attempted again on the next start.
            if (needsTtlMigration && rewritten) {
                try {
                    new File(directory, "ttl2.bl").createNewFile();
                } catch (Exception e) {
                    Logger5 logger = Clock.logger;
                }
            }
        }

        updateShardVersions();
        buildStats();

        if (!readOnly) {
            Logger5 logger = Clock.logger;
            // Read-only stores never post this background task.
            Clock.post(new TaskLambda(3, this));
        }
    }

    /**
     * Replays id.bl record by record: readEntry returns 0 at the end, 1 for a removal, and
     * anything else for an entry, so later records override earlier ones for the same key.
     * lastValidOffset follows the end of the last complete record. On a CorruptIndexException the
     * file is truncated there, so later appends follow a valid record. For example, corruption
     * inside a 1000-byte log whose last good record ends at 960 gives setLength(960). Returns
     * whether a TTL migration is needed.
     */
    private boolean loadIndex() {
        File indexFile = new File(directory, "id.bl");
        boolean needsTtlMigration = false;

        // A fresh store gets the marker right away because it has no old log to migrate.
        if (!indexFile.exists()) {
            Logger5 logger = Clock.logger;
            try {
                new File(directory, "ttl2.bl").createNewFile();
            } catch (Exception e) {
                Logger5 logger2 = Clock.logger;
            }
            return false;
        }

        index.clear();

        File ttl2File = new File(directory, "ttl2.bl");
        if (!ttl2File.exists()) {
            needsTtlMigration = true;
        }

        long lastValidOffset = 0;
        CorruptIndexException corruption = null;

        try {
            FileInputStream fis = new FileInputStream(indexFile);
            Throwable streamError = null;
            try {
                IndexLogReader reader = new IndexLogReader(fis, needsTtlMigration);
                try {
                    while (true) {
                        int result = reader.readEntry();
                        if (result == 0) break;

                        String key = reader.key;
                        if (result == 1) {
                            index.remove(key);
                        } else {
                            index.put(key, reader.entry);
                        }
                        lastValidOffset = reader.bytesRead;
                    }
                } catch (CorruptIndexException e) {
                    // Other read errors are only logged: entries read so far stay in the index and
                    // the file is not truncated.
                    corruption = e;
                } catch (Exception e) {
                    Logger5 logger = Clock.logger;
                }
            } catch (Throwable t) {
                streamError = t;
                throw t;
            } finally {
                if (streamError == null) {
                    fis.close();
                } else {
                    try {
                        fis.close();
                    } catch (Throwable closeEx) {
                        streamError.addSuppressed(closeEx);
                    }
                }
            }
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
        }

        if (corruption != null) {
            long fileSize = indexFile.length();
            try {
                RandomAccessFile raf = new RandomAccessFile(indexFile, "rw");
                Throwable ex = null;
                try {
                    raf.setLength(lastValidOffset);
                } catch (Throwable t) {
                    ex = t;
                    throw t;
                } finally {
                    if (ex == null) {
                        raf.close();
                    } else {
                        try {
                            raf.close();
                        } catch (Throwable closeEx) {
                            ex.addSuppressed(closeEx);
                        }
                    }
                }
                Exception rewriteErr = new CorruptIndexException("index log cut at " + lastValidOffset + " of " + fileSize + " bytes: " + corruption.getMessage());
                Logger5 logger = Clock.logger;
                Clock.log(rewriteErr, null);
            } catch (Exception e) {
                Logger5 logger = Clock.logger;
                Clock.log(e, null);
            }
        }

        // When every key was removed but the log still has bytes, the file is deleted;
        // rewriteIndex then sees it missing and writes a new one.
        if (index.isEmpty() && indexFile.length() > 0) {
            Logger5 logger = Clock.logger;
            indexFile.delete();
        } else {
            Logger5 logger = Clock.logger;
        }

        validateIndex(index);

        return needsTtlMigration;
    }

    /**
     * Builds a table of file lengths keyed by shard*128+version from names of the form
     * "shard.version"; shard 5 version 2 lands in slot 642. Each entry whose byte range does not
     * fit inside its file is treated as broken. A missing file has length 0, so all of its entries
     * count as broken. Removal records for the broken keys are appended to the log in batches of
     * about 64 KiB, and the keys are then removed from the map.
     */
    private void validateIndex(ConcurrentHashMap<String, IndexEntry> index) {
        ReentrantLock lock = this.lock;

        if (index.isEmpty()) return;

        File[] files = directory.listFiles();
        if (files == null) return;

        long[] sizeCache = new long[SHARD_COUNT * MAX_VERSIONS];
        for (File f : files) {
            String name = f.getName();
            int dot = StringUtils.indexOfChar(name, '.', 0, 6);
            if (dot <= 0) continue;
            Integer shardNum = NumberParser.parseIntOrNull(10, name.substring(0, dot));
            if (shardNum == null) continue;
            int shard = shardNum;
            Integer verNum = NumberParser.parseIntOrNull(10, name.substring(dot + 1));
            if (verNum == null) continue;
            int ver = verNum;
            // Names whose numbers fall outside 0..511 or 0..127 are skipped so that the slot stays
            // within the array.
            if (shard >= 0 && shard < SHARD_COUNT && ver >= 0 && ver < MAX_VERSIONS) {
                sizeCache[shard * MAX_VERSIONS + ver] = f.length();
            }
        }

        ArrayList<String> broken = null;

        for (Map.Entry<String, IndexEntry> e : index.entrySet()) {
            String key = e.getKey();
            IndexEntry ie = e.getValue();
            // ie.shardId is used without a range check here, so every loaded entry must have a
            // shard id of 0..511.
            long shardSize = sizeCache[ie.shardId * MAX_VERSIONS + (ie.shardVersion & 0x7F)];

            // The widening to long keeps, for example, offset 2,000,000,000 plus size 500,000,000
            // from overflowing int and passing the check.
            if (ie.size <= 0 || ie.offset < 0 || (long) ie.offset + ie.size > shardSize) {
                if (broken == null) {
                    broken = new ArrayList<>();
                }
                broken.add(key);
            }
        }

        if (broken == null) return;

        lock.lock();
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(4096);
            RandomAccessFile raf = openIndexFile();
            long pos = raf.length();
            raf.seek(pos);
            dirty = true;

            for (String k : broken) {
                EntryWriter.writeKey(baos, k);
                if (baos.size() >= 65536) {
                    raf.write(baos.toByteArray());
                    baos.reset();
                }
            }

            if (baos.size() > 0) {
                raf.write(baos.toByteArray());
            }
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.log(e, null);
        } finally {
            lock.unlock();
        }

        // These keys leave the map even when writing the log threw, since that exception is caught
        // above.
        for (String k : broken) {
            index.remove(k);
        }

        Logger5 logger = Clock.logger;
    }

    /**
     * Sets each shard's version from its entries. The first entry seen sets the version, and a
     * later one moves it only if it is exactly one step ahead modulo 128. Entries at 4 and 5
     * therefore give 5 in either iteration order, and 127 followed by 0 gives 0. Shards with no
     * entries keep the 1 set in the constructor. In a writable store the sizes of all entries are
     * also added into shardLiveBytes.
     */
    private void updateShardVersions() {
        byte[] versions = shardVersions;
        boolean[] found = new boolean[SHARD_COUNT];

        for (IndexEntry ie : index.values()) {
            int shard = ie.shardId;
            int ver = ie.shardVersion & 0x7F;
            if (!found[shard]) {
                versions[shard] = (byte) ver;
                found[shard] = true;
            } else {
                int current = versions[shard] & 0x7F;
                if (ver == (current + 1) % MAX_VERSIONS) {
                    versions[shard] = (byte) ver;
                }
            }

            if (!readOnly && ie.size > 0) {
                shardLiveBytes[shard] += ie.size;
            }
        }
        Logger5 logger = Clock.logger;
    }

    /**
     * Read-only stores return at once, so for them ready never becomes true and the size and
     * timestamp arrays stay zero.
     */
    private void buildStats() {
        if (readOnly) return;

        int[] timestamps = shardTimestamps;
        int[] sizes = shardSizes;
        File dir = directory;

        File[] files = dir.listFiles();
        if (files != null) {
            for (File f : files) {
                List<String> parts = StringUtils.split(f.getName(), new char[]{'.'}, 0, 6);
                if (parts.size() != 2) continue;
                Integer shardNum = NumberParser.parseIntOrNull(10, parts.get(0));
                if (shardNum == null) continue;
                int shard = shardNum;
                Integer verNum = NumberParser.parseIntOrNull(10, parts.get(1));
                if (verNum == null) continue;
                int ver = verNum;
                // Only the file matching the shard's current version is measured; files from older
                // versions are left out of shardSizes.
                if (shard >= 0 && shard < SHARD_COUNT && ver == (shardVersions[shard] & 0x7F)) {
                    sizes[shard] = (int) f.length();
                }
            }
        }

        File ctsFile = new File(dir, "cts.bl");
        if (ctsFile.exists()) {
            try {
                byte[] data = FilesKt.readBytes(ctsFile);
                ByteBuffer buf = ByteBuffer.wrap(data);
                // A cts.bl shorter than 2048 bytes fills only a prefix of the shards, and any
                // trailing partial int is ignored.
                int count = Math.min(SHARD_COUNT, data.length / 4);
                for (int i = 0; i < count; i++) {
                    timestamps[i] = buf.getInt();
                }
            } catch (Exception e) {
                Logger5 logger = Clock.logger;
            }
        }

        Logger5 logger = Clock.logger;
        int now = (int) ((System.currentTimeMillis() + Clock.offset) / 1000);
        // A shard with data but no saved timestamp counts as new now, so it cannot be compacted
        // until minAgeSeconds after startup.
        for (int i = 0; i < SHARD_COUNT; i++) {
            if (sizes[i] > 0 && timestamps[i] == 0) {
                timestamps[i] = now;
            }
        }

        long totalBytes = 0;
        for (int size : sizes) {
            totalBytes += size;
        }

        int[] liveBytes = shardLiveBytes;
        long dataBytes = 0;
        for (int b : liveBytes) {
            dataBytes += b;
        }

        long freeBytes = totalBytes - dataBytes;
        long freePct = totalBytes > 0 ? (freeBytes * 100 / totalBytes) : 0;

        Logger5 l = Clock.logger;
        ready = true;
    }

    /**
     * Callers hold lock. The handle is not positioned, so every writer seeks to its length before
     * writing.
     */
    public final RandomAccessFile openIndexFile() throws FileNotFoundException {
        RandomAccessFile raf = indexFile;
        if (raf != null) return raf;

        raf = new RandomAccessFile(new File(directory, "id.bl"), "rw");
        indexFile = raf;
        return raf;
    }

    /**
     * The record is serialised into a buffer first so that it reaches the log in one write. It
     * returns false on any I/O error, and put then does not publish the entry. TTL-only updates
     * pass markTouched as false.
     */
    public final boolean appendIndexEntry(String key, IndexEntry entry, boolean markTouched) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(key.length() + 8);
            EntryWriter.writeEntry(baos, key, entry);

            RandomAccessFile raf = openIndexFile();
            long pos = raf.length();
            raf.seek(pos);
            raf.write(baos.toByteArray());
            dirty = true;

            if (markTouched) {
                touchedShards.set(entry.shardId);
            }
            return true;
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.log(e, null);
            return false;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Write errors are only logged; callers remove the key from the map anyway.
     */
    public final void appendRemoval(String key) {
        ReentrantLock lock = this.lock;
        lock.lock();
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream(key.length() * 2 + 1);
            EntryWriter.writeKey(baos, key);

            RandomAccessFile raf = openIndexFile();
            long pos = raf.length();
            raf.seek(pos);
            raf.write(baos.toByteArray());
            dirty = true;
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.log(e, null);
        } finally {
            lock.unlock();
        }
    }

    /**
     * Returns the offset where data starts, which is the current file's length before the write.
     * shardSizes is not updated here; put does that. I/O errors go up unchecked through
     * sneakyThrow.
     */
    public final long appendToShard(int shard, byte[] data) {
        try {
            int ver = shardVersions[shard] & 0x7F;
            String filename = String.format(Locale.US, "%03d.%d", Arrays.copyOf(new Object[]{shard, ver}, 2));
            File f = new File(directory, filename);
            RandomAccessFile raf = new RandomAccessFile(f, "rw");
            Throwable error = null;
            try {
                long pos = raf.length();
                raf.seek(pos);
                raf.write(data);
                return pos;
            } catch (Throwable t) {
                error = t;
                throw t;
            } finally {
                if (error == null) {
                    raf.close();
                } else {
                    try {
                        raf.close();
                    } catch (Throwable closeEx) {
                        error.addSuppressed(closeEx);
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Accepts the current version and the one before it. (current + 127) % 128 is current minus
     * one with wrap-around, so for current 0 the previous version is 127. Compaction leaves the
     * previous file in place for a while, so entries pointing into it stay readable.
     */
    public final boolean isVersionValid(IndexEntry entry) {
        int current = shardVersions[entry.shardId] & 0x7F;
        int stored = entry.shardVersion & 0x7F;
        return stored == current || stored == ((current + 127) % MAX_VERSIONS);
    }

    /**
     * Stores value under key; a null or empty value deletes the key instead. A ttl in seconds
     * becomes an absolute expiry time, and 0 means the value never expires. When a value's
     * compressed bytes match the stored entry's hash and size in a valid version, nothing is
     * rewritten and at most the TTL changes.
     */
    public final void put(String key, byte[] value, Long ttl) {
        if (key.length() <= 0) {
            DispatchingAction.throwIllegalArgumentMessage("Key cannot be empty");
            return;
        }

        // Keys over 127 encoded bytes are shortened first, so two long keys with the same first
        // 127 bytes share one slot.
        key = truncateKey(key);
        // The sign bit is masked so the remainder is never negative and always falls in 0..511.
        int shard = (key.hashCode() & Integer.MAX_VALUE) % SHARD_COUNT;
        ReentrantLock lockHolder = stripedLocks.getLockFor(shard);
        lockHolder.lock();
        Throwable error = null;
        try {
            // Queued removals for this shard are applied under the shard lock before any new space
            // is taken in it.
            if (pendingRemovals.get().length != 0) {
                evictShard(shard);
            }
        } catch (Throwable t) {
            error = t;
            throw t;
        } finally {
            // The lock is released here only when evictShard threw; otherwise it stays held until
            // the finally at the end of put.
            if (error != null) {
                lockHolder.unlock();
            }
        }

        int[] liveBytes = shardLiveBytes;
        ConcurrentHashMap<String, IndexEntry> index = this.index;

        try {
            if (value == null || value.length == 0) {
                IndexEntry old = index.get(key);
                if (old != null) {
                    appendRemoval(key);
                    index.remove(key);
                    liveBytes[shard] -= old.size;
                    releaseEntrySpace(shard, old);
                }
            } else {
                int ttlSeconds = 0;
                if (ttl != null) {
                    long nowSeconds = System.currentTimeMillis() / 1000;
                    // For example, now 1,000,000 with ttl 3600 stores 1,003,600.
                    ttlSeconds = (int) (nowSeconds + ttl);
                }

                byte[] compressed;
                try {
                    compressed = Closeables.encode(Codec.DEFAULT, value);
                } catch (java.io.IOException e) {
                    throw sneakyThrow(e);
                }
                int hash = Arrays.hashCode(compressed);

                IndexEntry oldEntry = index.get(key);
                // A changed hash or size, no previous entry, or an entry in an outdated version
                // all need the value written again.
                if (oldEntry == null || oldEntry.hash != hash || oldEntry.size != compressed.length || !isVersionValid(oldEntry)) {
                    int offset;
                    // Reusing a freed gap overwrites bytes inside the file; only a fresh append
                    // makes the file, and so shardSizes, grow.
                    Integer freeSlot = takeFreeSpace(shard, compressed.length);
                    if (freeSlot != null) {
                        offset = freeSlot;
                        overwriteInPlace(shard, compressed, offset);
                    } else {
                        long pos = appendToShard(shard, compressed);
                        offset = (int) pos;
                        shardSizes[shard] += compressed.length;
                    }

                    byte shardVer = shardVersions[shard];
                    IndexEntry newEntry = new IndexEntry((short) shard, offset, compressed.length, ttlSeconds, hash, shardVer);

                    // The entry is published only after its log record is written, so the map
                    // never holds an entry that is missing from the log.
                    if (appendIndexEntry(key, newEntry, true)) {
                        index.put(key, newEntry);

                        if (oldEntry != null) {
                            liveBytes[shard] -= oldEntry.size;
                            // The old bytes become reusable only after the new entry has replaced
                            // them in the index.
                            releaseEntrySpace(shard, oldEntry);
                        }
                        liveBytes[shard] += compressed.length;

                        if (shouldCompactShard(shard)) {
                            Logger5 logger = Clock.logger;
                            Clock.post(new ShardCompactTask(shard, 0, this));
                        }
                    } else {
                        // The log write failed, so the bytes just written are not referenced by
                        // any entry and are returned as a hole.
                        addPendingHole(shard, offset, compressed.length);
                    }
                } else if (ttlSeconds != oldEntry.ttl) {
                    // Mask 55 has bits 2 and 32 set but not 8, so the copy keeps offset and
                    // shardVersion and takes the new ttl; the 0 arguments are ignored.
                    IndexEntry updated = IndexEntry.copyWith(oldEntry, 0, ttlSeconds, (byte) 0, 55);
                    if (appendIndexEntry(key, updated, false)) {
                        index.put(key, updated);
                    }
                }
            }
        } finally {
            lockHolder.unlock();
        }
    }

    /**
     * Looks up key and returns the decoded value, or null. It takes no shard lock: after reading
     * the bytes it checks that the map still holds the same entry instance, and if a newer entry
     * has appeared it tries again up to depth more times. Expired entries are removed only if
     * still mapped to the same instance, so a concurrent put is never undone. Bytes that are out
     * of range, missing, or whose hash does not match are queued for removal rather than removed
     * here.
     */
    public final byte[] readValue(int depth, String key) {
        ConcurrentHashMap<String, IndexEntry> index = this.index;
        IndexEntry entry = index.get(key);
        if (entry == null) return null;

        int offset = entry.offset;
        int size = entry.size;
        int shard = entry.shardId;
        int ttl = entry.ttl;

        if (ttl > 0) {
            int now = (int) (System.currentTimeMillis() / 1000);
            if (now > ttl) {
                index.remove(key, entry);
                return null;
            }
        }

        int current = shardVersions[shard] & 0x7F;
        int entryVer = entry.shardVersion & 0x7F;
        int previous = (current + 127) % MAX_VERSIONS;

        // An entry older than the previous version points into a file that may already have been
        // deleted.
        if (entryVer != current && entryVer != previous) {
            Logger5 logger = Clock.logger;
            return null;
        }

        String filename = String.format(Locale.US, "%03d.%d", Arrays.copyOf(new Object[]{shard, entryVer}, 2));
        File file = new File(directory, filename);
        byte[] data = null;
        Exception readError = null;

        try {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            byte[] read;
            Throwable pingException = null;
            try {
                if (size <= 0 || offset < 0 || (long) offset + size > raf.length()) {
                    Logger5 logger = Clock.logger;
                    scheduleRemoval(key, entry);
                    return null;
                }

                read = new byte[size];
                raf.seek((long) offset);
                raf.readFully(read);
            } catch (Throwable t) {
                pingException = t;
                throw t;
            } finally {
                if (pingException == null) {
                    raf.close();
                } else {
                    try {
                        raf.close();
                    } catch (Throwable closeEx) {
                        pingException.addSuppressed(closeEx);
                    }
                }
            }

            // Compares by reference: a put or compaction that ran during the read means the bytes
            // may come from reused or moved space.
            IndexEntry current2 = index.get(key);
            if (current2 != entry) {
                if (current2 != null && depth > 0) {
                    return readValue(depth - 1, key);
                }
                return null;
            }

            data = read;
            return Closeables.decode(Codec.DEFAULT, data);
        } catch (Exception e) {
            readError = e;
        } catch (OutOfMemoryError e) {
            Logger5 logger = Clock.logger;
            return null;
        }

        Logger5 logger = Clock.logger;
        // data is set only after a read that passed the identity check, so reaching here with data
        // means decoding failed. The entry is dropped only when the stored bytes also fail to
        // match its hash.
        if (data != null) {
            if (Arrays.hashCode(data) != entry.hash) {
                scheduleRemoval(key, entry);
            }
        } else if (readError instanceof EOFException || (readError instanceof FileNotFoundException && !file.exists())) {
            scheduleRemoval(key, entry);
        }
        return null;
    }

    /**
     * Adds the pair to the pending queue with a compareAndSet retry loop. It skips entries already
     * queued (compared by instance) and stops adding once the queue holds 256. It then posts at
     * most one delayed task. If posting throws, the flag is cleared so a later call can post
     * again.
     */
    public final void scheduleRemoval(String key, IndexEntry entry) {
        while (true) {
            PendingRemoval[] old = pendingRemovals.get();
            if (old.length >= 256 || containsEntry(old, entry)) {
                break;
            }

            PendingRemoval pr = new PendingRemoval(key, entry);
            PendingRemoval[] newArr = Arrays.copyOf(old, old.length + 1);
            newArr[old.length] = pr;
            if (pendingRemovals.compareAndSet(old, newArr)) {
                break;
            }
        }

        AtomicBoolean scheduled = this.scheduled;
        if (scheduled.compareAndSet(false, true)) {
            try {
                Logger5 logger = Clock.logger;
                Clock.postDelayed(Integer.valueOf(300).longValue(), new LambdaDispatcher(6, this));
            } catch (Exception e) {
                scheduled.set(false);
            }
        }
    }

    /**
     * Applies the queued removals that belong to this shard. put calls it while holding the shard
     * lock. A key is removed from the log and the map only if it still maps to the queued
     * instance. The applied items are then taken off the queue with a compareAndSet loop that
     * keeps any items queued in the meantime. The removed bytes are not added to the free lists.
     */
    public final void evictShard(int shard) {
        PendingRemoval[] arr = pendingRemovals.get();
        ArrayList<PendingRemoval> matched = null;

        for (PendingRemoval entry : arr) {
            IndexEntry ie = entry.entry;
            String key = entry.key;
            if (ie.shardId == shard) {
                if (matched == null) {
                    matched = new ArrayList<>();
                }
                matched.add(entry);

                if (index.get(key) == ie) {
                    appendRemoval(key);
                    index.remove(key);
                    shardLiveBytes[shard] -= ie.size;
                }
            }
        }

        if (matched == null) return;

        while (true) {
            PendingRemoval[] current = pendingRemovals.get();
            ArrayList<PendingRemoval> remaining = new ArrayList<>();

            for (PendingRemoval entry : current) {
                // PendingRemoval does not override equals, so contains matches the exact objects
                // collected above.
                if (!matched.contains(entry)) {
                    remaining.add(entry);
                }
            }

            PendingRemoval[] newArr = remaining.isEmpty() ? NO_PENDING : remaining.toArray(new PendingRemoval[0]);
            if (pendingRemovals.compareAndSet(current, newArr)) break;
        }
    }

    /**
     * Writes data at offset in the shard's current file. The offset comes from takeFreeSpace, so
     * the range lies inside the existing file.
     */
    public final void overwriteInPlace(int shard, byte[] data, int offset) {
        try {
            int ver = shardVersions[shard] & 0x7F;
            String filename = String.format(Locale.US, "%03d.%d", Arrays.copyOf(new Object[]{shard, ver}, 2));
            File f = new File(directory, filename);
            RandomAccessFile raf = new RandomAccessFile(f, "rw");
            Throwable error = null;
            try {
                raf.seek((long) offset);
                raf.write(data);
            } catch (Throwable t) {
                error = t;
                throw t;
            } finally {
                if (error == null) {
                    raf.close();
                } else {
                    try {
                        raf.close();
                    } catch (Throwable closeEx) {
                        error.addSuppressed(closeEx);
                    }
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Only entries in the current version occupy space in the file that put writes to. Compares
     * the raw bytes of the two versions.
     */
    public final void releaseEntrySpace(int shard, IndexEntry entry) {
        if (entry.shardVersion == shardVersions[shard]) {
            addPendingHole(shard, entry.offset, entry.size);
        }
    }

    /**
     * Blocks under 16 bytes are discarded. The rest can be reused 2000 ms after release, which
     * gives readers that looked up the old entry time to finish before the bytes are overwritten.
     */
    public final void addPendingHole(int shard, int offset, int size) {
        if (size < 16) return;

        ArrayList<ReleasedBlock> arr = pendingHoles[shard];
        if (arr == null) {
            arr = new ArrayList<>(8);
            pendingHoles[shard] = arr;
        }
        arr.add(new ReleasedBlock(offset, System.currentTimeMillis() + 2000, size));
    }

    /**
     * Finds a place for neededSize bytes in the shard's current file, or returns null. It first
     * moves holes whose delay has passed into freeRanges, merging each with a range ending at its
     * start and one beginning at its end. For example, existing 0→100 plus a hole 100→50 plus an
     * existing 150→20 become 0→170. It then chooses the smallest range that fits and keeps any
     * remainder of 16 bytes or more. Called from put under the shard lock.
     */
    public final Integer takeFreeSpace(int shard, int neededSize) {
        ArrayList<ReleasedBlock> pending = pendingHoles[shard];

        if (pending != null) {
            long now = System.currentTimeMillis();
            Iterator<ReleasedBlock> it = pending.iterator();

            while (it.hasNext()) {
                ReleasedBlock hole = it.next();
                if (now >= hole.expiry) {
                    it.remove();
                    int startOffset = hole.offset;
                    int size = hole.size;

                    if (size < 16) continue;

                    TreeMap<Integer, Integer> ranges = freeRanges[shard];
                    if (ranges == null) {
                        ranges = new TreeMap<>();
                        freeRanges[shard] = ranges;
                    }

                    int mergedOffset = startOffset;
                    int mergedSize = size;
                    Map.Entry<Integer, Integer> floor = ranges.lowerEntry(startOffset);
                    if (floor != null && floor.getKey() + floor.getValue() == startOffset) {
                        mergedOffset = floor.getKey();
                        mergedSize += floor.getValue();
                        ranges.remove(floor.getKey());
                    }
                    Map.Entry<Integer, Integer> ceiling = ranges.higherEntry(startOffset);
                    if (ceiling != null) {
                        Integer ceilKey = ceiling.getKey();
                        if (ceilKey != null && mergedOffset + mergedSize == ceilKey) {
                            mergedSize += ceiling.getValue();
                            ranges.remove(ceiling.getKey());
                        }
                    }
                    // When 128 ranges remain even after merging, this space is not recorded and
                    // cannot be reused until compaction.
                    if (ranges.size() < 128) {
                        ranges.put(mergedOffset, mergedSize);
                    }
                }
            }

            if (pending.isEmpty()) {
                pendingHoles[shard] = null;
            }
        }

        TreeMap<Integer, Integer> freeList = freeRanges[shard];
        if (freeList == null) return null;

        Integer bestOffset = null;
        int bestSize = Integer.MAX_VALUE;

        // Best fit: with {100:50, 400:40} and a need of 30, 400 is chosen, and its leftover of 10
        // bytes is dropped as too small.
        for (Map.Entry<Integer, Integer> range : freeList.entrySet()) {
            int regionOffset = range.getKey();
            int regionSize = range.getValue();
            if (neededSize <= regionSize && regionSize < bestSize) {
                bestOffset = regionOffset;
                bestSize = regionSize;
            }
        }

        if (bestOffset == null) return null;

        freeList.remove(bestOffset);
        int remaining = bestSize - neededSize;
        if (remaining >= 16) {
            freeList.put(bestOffset + neededSize, remaining);
        }
        if (freeList.isEmpty()) {
            freeRanges[shard] = null;
        }

        return bestOffset;
    }

    /**
     * A shard qualifies only when it is at least 600 seconds old and at least 100 KiB in size. Its
     * free fraction must then reach 0.8, or 0.3 once it is three or more days old. For a
     * 200,000-byte file with 30,000 live bytes the free fraction is 0.85, so it qualifies at any
     * age; with 120,000 live bytes it is 0.4, so it qualifies only after three days.
     */
    public final boolean shouldCompactShard(int shard) {
        if (readOnly) return false;

        Logger5 logger = Clock.logger;
        int now = (int) ((System.currentTimeMillis() + Clock.offset) / 1000);
        int shardSize = shardSizes[shard];
        int liveSize = shardLiveBytes[shard];
        int age = now - shardTimestamps[shard];

        if (age < minAgeSeconds || shardSize < minShardBytes) return false;

        float freeRatio = 1.0f - (float) liveSize / (float) shardSize;
        int days = age / 86400;
        float threshold = days >= 3 ? oldFillThreshold : recentFillThreshold;

        return freeRatio >= threshold;
    }

    /**
     * Copies every entry of the shard's current version, in offset order, into the next version's
     * file and syncs it. It then logs the moved entries and removal records for unreadable ones
     * under lock, switches the version, and updates the map. The old file is deleted 30 seconds
     * later from the main handler; until then isVersionValid still accepts it. A shard with no
     * current entries just moves to the next version and deletes its old file at once.
     */
    public final void compactShard(int shard) {
        String oldFilename;
        String newFilename;
        int oldVer;
        int newVer;
        File oldFile;
        int[] timestamps = shardTimestamps;
        ConcurrentHashMap<String, IndexEntry> indexMap = index;
        ReentrantLock lock = this.lock;

        oldVer = shardVersions[shard] & 0x7F;
        newVer = (oldVer + 1) % MAX_VERSIONS;
        byte oldVerByte = (byte) oldVer;
        byte newVerByte = (byte) newVer;

        oldFilename = String.format(Locale.US, "%03d.%d", Arrays.copyOf(new Object[]{shard, oldVer}, 2));
        oldFile = new File(directory, oldFilename);

        newFilename = String.format(Locale.US, "%03d.%d", Arrays.copyOf(new Object[]{shard, newVer}, 2));
        File newFile = new File(directory, newFilename);

        try {
            LinkedHashMap<String, IndexEntry> liveEntries = new LinkedHashMap<>();
            for (Map.Entry<String, IndexEntry> entry : indexMap.entrySet()) {
                IndexEntry ie = entry.getValue();
                // Raw byte comparison: entries that still point into the previous version are not
                // copied.
                if (ie.shardId == shard && ie.shardVersion == oldVerByte) {
                    liveEntries.put(entry.getKey(), entry.getValue());
                }
            }

            List<Map.Entry<String, IndexEntry>> sorted =
                    CollectionUtils.toSortedList(liveEntries.entrySet(), new OffsetComparator<>());

            if (sorted.isEmpty()) {
                shardVersions[shard] = newVerByte;
                oldFile.delete();
                shardSizes[shard] = 0;
                shardLiveBytes[shard] = 0;
                Logger5 logger = Clock.logger;
                timestamps[shard] = (int) ((System.currentTimeMillis() + Clock.offset) / 1000);
                freeRanges[shard] = null;
                pendingHoles[shard] = null;
                saveShardTimestamps();
                return;
            }

            long srcLen = oldFile.length();

            RandomAccessFile src = new RandomAccessFile(oldFile, "r");
            Throwable srcCloseEx = null;
            try {
                RandomAccessFile dst = new RandomAccessFile(newFile, "rw");
                Throwable dstCloseEx = null;
                try {
                    List<Pair3<String, IndexEntry>> survivors = new ArrayList<>();
                    List<Pair3<String, IndexEntry>> evicted = new ArrayList<>();
                    long writePos = 0;

                    for (Map.Entry<String, IndexEntry> en : sorted) {
                        String key = en.getKey();
                        IndexEntry ie = en.getValue();
                        int valSize = ie.size;
                        int offset = ie.offset;

                        // Entries whose range does not fit in the old file are not copied; a
                        // removal record is logged for each instead.
                        if (valSize <= 0 || offset < 0 || (long) offset + valSize > srcLen) {
                            evicted.add(new Pair3(key, ie));
                            continue;
                        }

                        byte[] value;
                        try {
                            value = new byte[valSize];
                            src.seek(offset);
                            src.readFully(value);
                        } catch (EOFException e) {
                            evicted.add(new Pair3(key, ie));
                            continue;
                        }

                        dst.write(value);
                        // Mask 29 has bit 8 set but not 2 or 32, so the copy keeps ttl and takes
                        // the new offset and version.
                        IndexEntry newIdx = IndexEntry.copyWith(ie, (int) writePos, 0, newVerByte, 29);
                        survivors.add(new Pair3(key, newIdx));
                        writePos += ie.size;
                    }

                    if (!evicted.isEmpty()) {
                        Logger5 logger = Clock.logger;
                    }

                    // The new file is synced before the log refers to it.
                    dst.getFD().sync();

                    lock.lock();
                    try {
                        int estimatedSize = survivors.size() * 30;
                        ByteArrayOutputStream baos = new ByteArrayOutputStream(estimatedSize);

                        for (Pair3<String, IndexEntry> p : survivors) {
                            EntryWriter.writeEntry(baos, p.first, p.second);
                        }

                        for (Pair3<String, IndexEntry> p : evicted) {
                            EntryWriter.writeKey(baos, p.first);
                        }

                        RandomAccessFile indexRaf = openIndexFile();
                        long pos = indexRaf.length();
                        indexRaf.seek(pos);
                        indexRaf.write(baos.toByteArray());
                        dirty = true;
                    } catch (Exception e) {
                        Logger5 logger = Clock.logger;
                        Clock.log(e, null);
                        lock.unlock();
                        newFile.delete();
                        return;
                    } catch (Throwable lockError) {
                        lock.unlock();
                        throw lockError;
                    }
                    lock.unlock();

                    // The version moves only after the new entries are in the log, so put then
                    // writes to the new file.
                    shardVersions[shard] = newVerByte;

                    for (Pair3<String, IndexEntry> p : survivors) {
                        indexMap.put(p.first, p.second);
                    }

                    for (Pair3<String, IndexEntry> p : evicted) {
                        // Conditional removal: a key that a put changed in the meantime is not
                        // touched.
                        indexMap.remove(p.first, p.second);
                    }

                    // Both free lists described the old file and do not apply to the compacted
                    // one.
                    freeRanges[shard] = null;
                    pendingHoles[shard] = null;

                    Logger5 l = Clock.logger;
                    Runnable cleanup = new DeleteShardTask(oldFile, shard, oldVer);
                    ((android.os.Handler) Clock.mainHandler.getValue()).postDelayed(cleanup, (long) (Integer.valueOf(30) * 1000));

                    int newSize = (int) newFile.length();
                    shardSizes[shard] = newSize;
                    // After compaction the file holds only live bytes, so its size and the live
                    // count match.
                    shardLiveBytes[shard] = (int) writePos;
                    timestamps[shard] = (int) ((System.currentTimeMillis() + Clock.offset) / 1000);
                    saveShardTimestamps();
                } catch (Throwable t) {
                    dstCloseEx = t;
                    throw t;
                } finally {
                    if (dstCloseEx == null) {
                        dst.close();
                    } else {
                        try {
                            dst.close();
                        } catch (Throwable closeEx) {
                            dstCloseEx.addSuppressed(closeEx);
                        }
                    }
                }
            } catch (Throwable t) {
                srcCloseEx = t;
                throw t;
            } finally {
                if (srcCloseEx == null) {
                    src.close();
                } else {
                    try {
                        src.close();
                    } catch (Throwable closeEx) {
                        srcCloseEx.addSuppressed(closeEx);
                    }
                }
            }
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            Clock.log(e, null);
            newFile.delete();
            // Resetting the timestamp makes shouldCompactShard wait minAgeSeconds before trying
            // this shard again.
            timestamps[shard] = (int) ((System.currentTimeMillis() + Clock.offset) / 1000);
        }
    }

    /**
     * Rewrites the log under lock: all unexpired entries go to a uniquely named temp file, which
     * is synced. Expired keys are dropped from the map, the cached handle is closed, and the temp
     * file is renamed over id.bl. It runs when updateTtl is set, when the log is missing, or when
     * needsCompaction says so. It returns true only when the rename succeeds, and any leftover
     * temp file is deleted.
     */
    public final boolean rewriteIndex(boolean updateTtl) {
        File indexFile = new File(directory, "id.bl");
        boolean rewritten = false;

        lock.lock();
        try {
            if (updateTtl || !indexFile.exists() || needsCompaction(indexFile)) {
                File tmpFile = new File(directory, "id.tmp." + System.nanoTime());
                int now = (int) (System.currentTimeMillis() / 1000);
                ArrayList<String> toRemove = new ArrayList<>();

                try {
                    FileOutputStream fos = new FileOutputStream(tmpFile);
                    Throwable fosError = null;
                    try {
                        BufferedOutputStream bos = new BufferedOutputStream(fos, 65536);
                        ByteArrayOutputStream baos = new ByteArrayOutputStream(64);

                        for (Map.Entry<String, IndexEntry> e : index.entrySet()) {
                            String key = e.getKey();
                            IndexEntry entry = e.getValue();
                            int entryTtl = entry.ttl;

                            if (entryTtl != 0 && now > entryTtl) {
                                toRemove.add(key);
                                continue;
                            }

                            baos.reset();
                            EntryWriter.writeEntry(baos, key, entry);
                            baos.writeTo(bos);
                        }

                        bos.flush();
                        fos.getFD().sync();
                    } catch (Throwable t) {
                        fosError = t;
                        throw t;
                    } finally {
                        if (fosError == null) {
                            fos.close();
                        } else {
                            try {
                                fos.close();
                            } catch (Throwable closeEx) {
                                fosError.addSuppressed(closeEx);
                            }
                        }
                    }

                    for (String k : toRemove) {
                        IndexEntry removed = index.remove(k);
                        // Before ready, shardLiveBytes has not been summed yet, and
                        // updateShardVersions later counts only the entries that remain.
                        if (removed != null && ready) {
                            shardLiveBytes[removed.shardId] -= removed.size;
                        }
                    }

                    try {
                        RandomAccessFile raf = this.indexFile;
                        if (raf != null) raf.close();
                    } catch (Exception e) {}
                    this.indexFile = null;

                    if (tmpFile.renameTo(indexFile)) {
                        dirty = false;
                        rewritten = true;
                        Logger5 logger = Clock.logger;
                    } else {
                        Logger5 logger = Clock.logger;
                    }
                } catch (Exception e) {
                    Logger5 logger = Clock.logger;
                    Clock.log(e, null);
                    if (tmpFile.exists()) tmpFile.delete();
                    return rewritten;
                } catch (Throwable t) {
                    if (tmpFile.exists()) tmpFile.delete();
                    throw t;
                }

                if (tmpFile.exists()) tmpFile.delete();
                return rewritten;
            }
            Logger5 logger = Clock.logger;
            return rewritten;
        } finally {
            lock.unlock();
        }
    }

    /**
     * A log under 2 MiB is rewritten only when some expired entry's expiry lies before the cutoff.
     * A larger log is rewritten when any entry has expired, or when the file is more than twice an
     * estimate of key length plus 17 bytes per entry. For example, a 3 MiB log (3,145,728 bytes)
     * with 50,000 keys of 20 characters gives 1,850,000 × 2 = 3,700,000, so it is not rewritten.
     */
    public final boolean needsCompaction(File indexFile) {
        long fileSize = indexFile.length();
        boolean small = fileSize < 2 * 1024 * 1024;

        int now = (int)(System.currentTimeMillis() / 1000);
        long estimatedSize = 0;
        long cutoff = (long) now - 7905600L;

        for (Map.Entry<String, IndexEntry> e : index.entrySet()) {
            String key = e.getKey();
            IndexEntry entry = e.getValue();
            int ttl = entry.ttl;

            if (ttl != 0 && now > ttl) {
                if (small) {
                    if (ttl < cutoff) return true;
                } else {
                    return true;
                }
            }

            estimatedSize += key.length() + 17;
        }

        return !small && fileSize > estimatedSize * 2;
    }

    /**
     * Writes all 512 timestamps as 2048 bytes of ints in ByteBuffer's default big-endian order,
     * the same layout buildStats reads. Errors are ignored.
     */
    public final void saveShardTimestamps() {
        try {
            ByteBuffer buf = ByteBuffer.allocate(SHARD_COUNT * 4);
            for (int ts : shardTimestamps) {
                buf.putInt(ts);
            }

            File f = new File(directory, "cts.bl");
            FilesKt.writeBytes(f, buf.array());
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
        }
    }

    /**
     * Compares by instance, so an equal but separate IndexEntry does not count.
     */
    public static boolean containsEntry(PendingRemoval[] arr, IndexEntry entry) {
        for (PendingRemoval e : arr) {
            if (e.entry == entry) return true;
        }
        return false;
    }

    /**
     * Shortens key to at most 127 encoded bytes without splitting a multi-byte character. If the
     * byte just past the cut has the 10xxxxxx continuation pattern, the cut moves back to that
     * character's lead byte, so the whole character is dropped.
     */
    public static String truncateKey(String key) {
        byte[] bytes = key.getBytes(CharsetHolder.CHARSET);
        if (bytes.length <= 127) return key;

        Logger5 logger = Clock.logger;

        int end = 127;
        while (end > 0 && (bytes[end] & 0xC0) == 0x80) {
            end--;
        }
        return new String(bytes, 0, end, CharsetHolder.CHARSET);
    }

    /**
     * Forces the file's contents to disk; returns false when the file is missing or the sync
     * fails.
     */
    public static boolean syncFile(File file) {
        try {
            RandomAccessFile raf = new RandomAccessFile(file, "r");
            Throwable ex = null;
            try {
                raf.getFD().sync();
                return true;
            } catch (Throwable t) {
                ex = t;
                throw t;
            } finally {
                if (ex == null) {
                    raf.close();
                } else {
                    try {
                        raf.close();
                    } catch (Throwable closeEx) {
                        ex.addSuppressed(closeEx);
                    }
                }
            }
        } catch (FileNotFoundException e) {
            return false;
        } catch (Exception e) {
            Logger5 logger = Clock.logger;
            return false;
        }
    }

    // Rethrows checked I/O errors without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
