package unnamed;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The archive frames of one profile: one JPEG per program timestamp in its own directory, with the
 * access time of each frame. Beyond capacity the least recently used frames are dropped.
 */
public final class FrameStore {
    public final File directory;
    public final Function0 clock = CurrentTimeMillisFunction.INSTANCE;
    public final Object lock = new Object();
    public final int capacity = 500;
    /** Access time by timestamp; null until read from the directory. */
    public HashMap<Long, Long> timestamps;

    public FrameStore(File directory) {
        this.directory = directory;
    }

    public static String fileName(long timestampMilli) {
        return String.valueOf(timestampMilli);
    }

    /** The keys beyond capacity, least recently accessed first. */
    public static List<Long> overflowKeys(HashMap<Long, Long> accessTimes, int capacity) {
        ArrayList<Map.Entry<Long, Long>> entries = new ArrayList<>(accessTimes.entrySet());
        entries.sort((a, b) -> Long.compare(a.getValue(), b.getValue()));
        ArrayList<Long> keys = new ArrayList<>();
        for (int i = 0; i < entries.size() - capacity; i++) {
            keys.add(entries.get(i).getKey());
        }
        return keys;
    }

    public final File fileFor(long timestampMilli) {
        return new File(directory, fileName(timestampMilli) + ".jpg");
    }

    /** Reads the access times from the frames on disk, once. */
    public final void flush() {
        synchronized (lock) {
            if (timestamps != null) return;
            HashMap<Long, Long> map = new HashMap<>();
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) {
                    String name = file.getName();
                    if (!name.endsWith(".jpg")) continue;
                    try {
                        map.put(Long.parseLong(name.substring(0, name.length() - 4)), file.lastModified());
                    } catch (NumberFormatException e) {
                        file.delete();
                    }
                }
            }
            timestamps = map;
        }
    }

    /** Reads the index if needed and drops half-written frames left by an earlier capture. */
    public final void clear() {
        flush();
        File[] files = directory.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.getName().endsWith(".tmp")) file.delete();
        }
    }

    public final boolean contains(long timestampMilli) {
        synchronized (lock) {
            return timestamps != null && timestamps.containsKey(timestampMilli);
        }
    }

    /** Deletes every frame; the index is read again on the next flush. */
    public final void reset() {
        synchronized (lock) {
            File[] files = directory.listFiles();
            if (files != null) {
                for (File file : files) file.delete();
            }
            timestamps = null;
        }
    }

    /** Drops the frames beyond capacity. */
    public final void trim() {
        flush();
        List<Long> removed;
        synchronized (lock) {
            if (timestamps == null) return;
            removed = overflowKeys(timestamps, capacity);
            for (Long key : removed) timestamps.remove(key);
        }
        for (Long key : removed) fileFor(key).delete();
    }
}
