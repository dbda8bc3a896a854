package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import kotlin.jvm.functions.Function1;

/**
 * The file layout of a PreferenceStore. The data file (baseDir + name) holds an int count, then
 * per entry: the type byte, the key (writeUTF), and the value: 2 an int, 3 a float, 4 a long,
 * 6 an int length and that many UTF-8 bytes, 7 a flag byte and either an int length and the bytes
 * or (flag 1) the name (writeUTF) of the value's own file in baseDir + subDir. The file is written
 * to a ".tmp" beside it and renamed over it, so a write that breaks off leaves the last one.
 */
public final class ValueDecoder {
    public static final int EXTERNAL_SIZE = 8192;

    private ValueDecoder() {
    }

    public static File dataFile(PreferenceStore store) {
        return new File(store.baseDir + store.name);
    }

    /** Reads the data file into the store. False when there is none or it can't be read. */
    public static boolean tryLoad(PreferenceStore store) {
        File file = dataFile(store);
        if (!file.isFile()) {
            return false;
        }
        HashMap<String, StoredValue> read = new HashMap<>();
        try (DataInputStream in = new DataInputStream(new ByteArrayInputStream(readFile(file)))) {
            int count = in.readInt();
            for (int i = 0; i < count; i++) {
                byte type = in.readByte();
                String key = in.readUTF();
                switch (type) {
                    case 2:
                        read.put(key, new IntVariant(0, in.readInt()));
                        break;
                    case 3:
                        read.put(key, new FloatValue(0, in.readFloat()));
                        break;
                    case 4:
                        read.put(key, new LongValue(0, in.readLong()));
                        break;
                    case 6: {
                        byte[] text = new byte[in.readInt()];
                        in.readFully(text);
                        read.put(key, new TextFrame(0, 0, new String(text, StandardCharsets.UTF_8), text.length, false));
                        break;
                    }
                    case 7:
                        if (in.readByte() == 1) {
                            read.put(key, new FixedTypeFrame(0, 0, in.readUTF(), 0, true));
                        } else {
                            byte[] bytes = new byte[in.readInt()];
                            in.readFully(bytes);
                            read.put(key, new FixedTypeFrame(0, 0, bytes, bytes.length, false));
                        }
                        break;
                    default:
                        throw new IOException("unknown value type " + type);
                }
            }
        } catch (IOException e) {
            // A broken file is written anew from what the store holds.
            store.needsRewrite = true;
            return false;
        }
        store.entries.clear();
        store.entries.putAll(read);
        store.dataSize = (int) file.length();
        return true;
    }

    /** Starts the store empty, with its folders made. */
    public static void initEmpty(PreferenceStore store) {
        store.entries.clear();
        new File(store.baseDir + store.subDir).mkdirs();
        store.needsRewrite = true;
    }

    /** Writes the store when it has changes not yet written. */
    public static void apply(PreferenceStore store) {
        synchronized (store) {
            if (store.needsRewrite) {
                rewrite(store);
            }
        }
    }

    /** Writes the whole store to its data file. */
    public static void rewrite(PreferenceStore store) {
        synchronized (store) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (DataOutputStream out = new DataOutputStream(bytes)) {
                out.writeInt(store.entries.size());
                for (Map.Entry<String, StoredValue> entry : store.entries.entrySet()) {
                    StoredValue value = entry.getValue();
                    byte type = value.getType();
                    out.writeByte(type);
                    out.writeUTF(entry.getKey());
                    switch (type) {
                        case 2:
                            out.writeInt(value.asInt());
                            break;
                        case 3:
                            out.writeFloat(value.asFloat());
                            break;
                        case 4:
                            out.writeLong(value.asLong());
                            break;
                        case 6: {
                            byte[] text = value.asString().getBytes(StandardCharsets.UTF_8);
                            out.writeInt(text.length);
                            out.write(text);
                            break;
                        }
                        default: {
                            BaseFrame frame = (BaseFrame) value;
                            if (frame.encoded) {
                                out.writeByte(1);
                                out.writeUTF((String) frame.value);
                            } else {
                                byte[] data = (byte[]) frame.value;
                                out.writeByte(0);
                                out.writeInt(data.length);
                                out.write(data);
                            }
                            break;
                        }
                    }
                }
                File file = dataFile(store);
                file.getParentFile().mkdirs();
                File tmp = new File(file.getPath() + ".tmp");
                try (FileOutputStream fileOut = new FileOutputStream(tmp)) {
                    fileOut.write(bytes.toByteArray());
                    fileOut.getFD().sync();
                }
                if (!tmp.renameTo(file)) {
                    throw new IOException("can't replace " + file);
                }
                store.dataSize = bytes.size();
                store.needsRewrite = false;
            } catch (IOException e) {
                Clock.reportError(e, null);
            }
        }
    }

    /**
     * The frame for a byte value: large values are written (through the store's codec, when it
     * has one) to a file of their own in the value folder.
     */
    public static FixedTypeFrame frameFor(PreferenceStore store, byte[] value) {
        if (value.length <= EXTERNAL_SIZE) {
            return new FixedTypeFrame(0, 0, value, value.length, false);
        }
        byte[] stored = store.codec != null ? store.codec.invoke(value) : value;
        String fileName = UUID.randomUUID().toString();
        File dir = new File(store.baseDir + store.subDir);
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(stored);
        } catch (IOException e) {
            Clock.reportError(e, null);
            return new FixedTypeFrame(0, 0, value, value.length, false);
        }
        return new FixedTypeFrame(0, 0, fileName, value.length, true);
    }

    /**
     * The bytes of a frame: kept in memory, or read from the frame's own file and handed through
     * the codec. Null when that file can't be read.
     */
    public static byte[] decode(PreferenceStore store, BaseFrame frame, Function1<byte[], byte[]> codec) {
        if (!frame.encoded) {
            return (byte[]) frame.value;
        }
        try {
            byte[] stored = readFile(new File(store.baseDir + store.subDir, (String) frame.value));
            return codec != null ? codec.invoke(stored) : stored;
        } catch (IOException e) {
            return null;
        }
    }

    /** Deletes the own file of a value that left the store, in the background. */
    public static void dropExternal(PreferenceStore store, StoredValue value) {
        if (value instanceof BaseFrame && ((BaseFrame) value).encoded) {
            BackgroundTasks.run(new StoreFileRemover(store, ((BaseFrame) value).value));
        }
    }

    public static byte[] readFile(File file) throws IOException {
        try (FileInputStream in = new FileInputStream(file)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            int n;
            while ((n = in.read(chunk)) > 0) {
                out.write(chunk, 0, n);
            }
            return out.toByteArray();
        }
    }
}
