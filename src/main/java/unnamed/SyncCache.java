package unnamed;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;

import studio.daldefen.ottnavigator.App;

/**
 * The keyed cache: one file per key, holding what a writer packed (msgpack). Callers serialise
 * writes of one key on locks.getOrPut(key, new LockFactory(3)). Entries written with temporary
 * set live in the cache directory (the system may clear it), the others in the files directory.
 */
public final class SyncCache {
    public static final Locks locks = new Locks();

    /** One lock object per key, made on first use. */
    public static final class Locks {
        private final HashMap<String, Object> byKey = new HashMap<>();

        public final synchronized Object getOrPut(String key, kotlin.jvm.functions.Function0 factory) {
            Object lock = byKey.get(key);
            if (lock == null) {
                lock = factory.invoke();
                byKey.put(key, lock);
            }
            return lock;
        }
    }

    private static File fileOf(String key, boolean temporary) {
        File root = temporary ? App.appContext.getCacheDir() : App.appContext.getFilesDir();
        return new File(new File(root, "synccache"), key);
    }

    /** Packs through writer into the key's file; the file is replaced only once packing succeeded. */
    public static void write(String key, boolean temporary, kotlin.jvm.functions.Function1 writer) {
        try {
            BufferWriter2 buffer = Buffers.create();
            writer.invoke(new MessagePacker(buffer));
            byte[] bytes = buffer.toByteArray();
            File file = fileOf(key, temporary);
            file.getParentFile().mkdirs();
            File tmp = new File(file.getPath() + ".tmp");
            FileOutputStream out = new FileOutputStream(tmp);
            try {
                out.write(bytes);
            } finally {
                out.close();
            }
            if (!tmp.renameTo(file)) {
                tmp.delete();
            }
        } catch (Exception e) {
            Clock.logError(e, key);
        }
    }

    /** Deletes the key's stored data (both folders). */
    public static void remove(String key) {
        fileOf(key, false).delete();
        fileOf(key, true).delete();
    }

    /** Hands the key's stored data to reader; a missing or unreadable entry reads nothing. */
    public static void read(kotlin.jvm.functions.Function1 reader, String key) {
        File file = fileOf(key, false);
        if (!file.isFile()) {
            file = fileOf(key, true);
        }
        if (!file.isFile() || file.length() == 0L) {
            return;
        }
        try {
            byte[] bytes = java.nio.file.Files.readAllBytes(file.toPath());
            reader.invoke(new ItemUnpacker(ByteReader.of(bytes)));
        } catch (Exception e) {
            Clock.logError(e, key);
        }
    }
}
