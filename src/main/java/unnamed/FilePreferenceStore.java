/*
 * Keeps typed settings read from a binary file as a map inside an AtomicReference. The constructor
 * gives a Loader to Logger5, and putValue takes the reference through its getValue(), so the file
 * is read by that loader and not by putValue. Each update copies the whole map and swaps it in
 * with compare-and-set, so concurrent writers never lose each other's entries. saveAsync passes
 * the store to a background task.
 */
package unnamed;

import kotlin.collections.MapsKt;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

public final class FilePreferenceStore {
    public final Logger5 cache;
    public final Function0<File> fileSupplier;

    public FilePreferenceStore(Function0<? extends File> supplier) {
        this.fileSupplier = (Function0<File>) supplier;
        // Lazily reads the stored key/value pairs from the supplied file
        final class Loader extends Lambda<AtomicReference<Map<String, ? extends Object>>> implements Function0<AtomicReference<Map<String, ? extends Object>>> {
            public Loader() {
                super(0);
            }

            @Override
            public final AtomicReference<Map<String, ? extends Object>> invoke() {
                FilePreferenceStore store = FilePreferenceStore.this;
                // Stays empty unless the whole file is read, so a missing, newer-format or failing
                // file yields no entries.
                Map map = MapsKt.emptyMap();
                try {
                    File file = (File) store.fileSupplier.invoke();
                    if (file.exists()) {
                        // The file holds an int format version, an int entry count, then for each
                        // entry a UTF key, an int type tag and a tag-specific value.
                        DataInputStream dis = new DataInputStream(new BufferedInputStream(new FileInputStream(file)));
                        Map result;
                        try {
                            if (dis.readInt() > 1) {
                                // newer format versions are not read
                                result = map;
                            } else {
                                int count = dis.readInt();
                                result = new LinkedHashMap<>();
                                // A count of zero or less gives an empty map; otherwise i runs
                                // from 1 to count, so a count of 3 reads exactly three entries.
                                if (1 <= count) {
                                    int i = 1;
                                    while (true) {
                                        String key = dis.readUTF();
                                        int type = dis.readInt();
                                        Object obj;
                                        switch (type) {
                                            // Tags 1 to 6 hold String, Boolean, Integer, Long,
                                            // Float and Double in DataInput encoding.
                                            case 1:
                                                obj = dis.readUTF();
                                                break;
                                            case 2:
                                                obj = Boolean.valueOf(dis.readBoolean());
                                                break;
                                            case 3:
                                                obj = Integer.valueOf(dis.readInt());
                                                break;
                                            case 4:
                                                obj = Long.valueOf(dis.readLong());
                                                break;
                                            case 5:
                                                obj = Float.valueOf(dis.readFloat());
                                                break;
                                            case 6:
                                                obj = Double.valueOf(dis.readDouble());
                                                break;
                                            case 7: {
                                                // list entries are skipped
                                                int version2 = dis.readInt();
                                                int listSize = dis.readInt();
                                                // Each element takes a UTF, a long, two UTFs and a
                                                // long, plus an int when the list's own version is
                                                // 1; reading them keeps the stream aligned with the
                                                // next key.
                                                for (int j = 0; j < listSize; j++) {
                                                    dis.readUTF();
                                                    dis.readLong();
                                                    dis.readUTF();
                                                    dis.readUTF();
                                                    dis.readLong();
                                                    if (version2 == 1) {
                                                        dis.readInt();
                                                    }
                                                }
                                                // The key is still recorded, mapped to Unit.
                                                obj = Unit.INSTANCE;
                                                break;
                                            }
                                            default:
                                                // An unknown tag ends the read, and the outer catch
                                                // discards the entries read so far.
                                                throw new IllegalArgumentException("Read unknown type " + type + " with key " + key);
                                        }
                                        // A repeated key overwrites the earlier value and keeps
                                        // its first position in the LinkedHashMap.
                                        result.put(key, obj);
                                        if (i == count) {
                                            break;
                                        }
                                        i++;
                                    }
                                }
                            }
                        } catch (Throwable th) {
                            // The stream is closed through Closeables.closeFinally with the error
                            // before that error is rethrown to the outer catch.
                            Closeables.closeFinally(dis, th);
                            throw th;
                        }
                        dis.close();
                        map = result;
                    }
                } catch (Exception e) {
                    // an unreadable file leaves the map as it was
                }
                return new AtomicReference<>(map);
            }
        }
        this.cache = new Logger5(new Loader());
    }

    /**
     * Takes the value first and the key second; copies the current map, adds the entry and
     * publishes the copy with compare-and-set.
     */
    public final void putValue(Object obj, String str) {
        AtomicReference atomicReference = (AtomicReference) this.cache.getValue();
        while (true) {
            Map current = (Map) atomicReference.get();
            Map updated = new LinkedHashMap<>(current);
            updated.put(str, obj);
            // The swap is retried while the reference still holds the map that was copied; once
            // another writer has replaced it, the outer loop rebuilds the copy from the new map so
            // that writer's entry survives.
            do {
                if (atomicReference.compareAndSet(current, updated)) {
                    return;
                }
            } while (atomicReference.get() == current);
        }
    }

    /**
     * Passes this store with code 9 to a DispatchRunnable16 run through BackgroundTasks.
     */
    public final void saveAsync() {
        BackgroundTasks.run(new DispatchRunnable16(9, this));
    }
}
