/*
 * Moves data left by older storage layouts into a DiskCacheStore and then removes the old files
 * and folders. prepare opens the store in the app files directory and runs migrateFiles before
 * migrateEntries. It then closes the store's index file under the store lock even when a step
 * throws. Only after both steps return does it delete two old folders, clearing a setting when the
 * second one existed. migrateFiles copies single files, and migrateEntries copies key/value
 * records read by readEntries from every file in a folder tree.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.Unit;

import kotlin.Unit;

import kotlin.io.FilesKt;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.App;

public final class CacheMigrator extends PreferenceCleaner {
    public final byte[] xorKey = {};

    @Override
    public final void prepare() {
        Context context = App.appContext;
        if (context == null) {
            context = null;
        }
        File filesDir = context.getFilesDir();
        // The store sits in the files directory; the finally block below must run so its index
        // file is released even when a migration step throws.
        DiskCacheStore diskCacheStore = new DiskCacheStore(new File(filesDir, ChunkedXorStringDecoder.decodeString(0)), true);
        try {
            migrateFiles(diskCacheStore, filesDir);
            migrateEntries(diskCacheStore, filesDir);
        } finally {
            // close the store under its lock
            diskCacheStore.lock.lock();
            try {
                diskCacheStore.closing = true;
                // A failure while closing the index file is ignored, so the unlock and the folder
                // cleanup that follow still run.
                try {
                    RandomAccessFile randomAccessFile = diskCacheStore.indexFile;
                    if (randomAccessFile != null) {
                        randomAccessFile.close();
                    }
                } catch (Exception e) {
                }
                // The index is cleared even when close failed, so the store never keeps a
                // reference to a half-closed file.
                diskCacheStore.indexFile = null;
            } finally {
                diskCacheStore.lock.unlock();
            }
        }
        // Reached only when both migration steps returned normally; this is the same decoded
        // folder name migrateEntries read from, so it is deleted only after its entries were
        // copied.
        File file = new File(filesDir, StringTableA.decode(0));
        if (file.exists()) {
            FilesKt.deleteRecursively(file);
        }
        // The setting under the decoded key is set to null only when this folder existed and was
        // deleted; the getClass calls act as null checks.
        File file2 = new File(filesDir, FolderNameStrings.decode(2));
        if (file2.exists()) {
            FilesKt.deleteRecursively(file2);
            AppState2.instance.getClass();
            AppSettings settings = AppState2.settings;
            String key = StringTable19.decode(1);
            settings.getClass();
            AppSettings.putString(key, null);
        }
    }

    /**
     * Each of four fixed-name files is read and stored through writeCompressed under its own
     * decoded key. A file that cannot be read is skipped and stays on disk. Files are only
     * collected for deletion here.
     */
    public static void migrateFiles(DiskCacheStore diskCacheStore, File file) {
        ArrayList arrayList = new ArrayList();
        File file2 = new File(file, XorStringTableC.decode(3));
        File orNull = file2.exists() ? file2 : null;
        if (orNull != null) {
            byte[] readFileBytes = readFileBytes(orNull);
            if (readFileBytes != null) {
                writeCompressed(diskCacheStore, ConfigStringDecoder2.decodeString(3), readFileBytes);
                arrayList.add(orNull);
            }
        }
        File file3 = new File(file, StringPool02.decodeString(4));
        File orNull2 = file3.exists() ? file3 : null;
        if (orNull2 != null) {
            byte[] readFileBytes2 = readFileBytes(orNull2);
            if (readFileBytes2 != null) {
                writeCompressed(diskCacheStore, StringDecoder2.decode(1), readFileBytes2);
                arrayList.add(orNull2);
            }
        }
        File file4 = new File(file, OldFileNameTable.decode(3));
        File orNull3 = file4.exists() ? file4 : null;
        if (orNull3 != null) {
            byte[] readFileBytes3 = readFileBytes(orNull3);
            if (readFileBytes3 != null) {
                writeCompressed(diskCacheStore, XorStringTable11.decode(3), readFileBytes3);
                arrayList.add(orNull3);
            }
        }
        File file5 = new File(file, OldFileNameStrings.decode(2));
        File orNull4 = file5.exists() ? file5 : null;
        if (orNull4 != null) {
            byte[] readFileBytes4 = readFileBytes(orNull4);
            if (readFileBytes4 != null) {
                writeCompressed(diskCacheStore, PackedStringsTwo.decodeString(4), readFileBytes4);
                arrayList.add(orNull4);
            }
        }
        // listFiles gives null when the directory is missing or unreadable, and then no prefixed
        // files are migrated.
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            ArrayList arrayList2 = new ArrayList();
            for (File file6 : listFiles) {
                if (StringAffixes.startsWith(file6.getName(), FilePrefixStrings.decode(2), false) && StringAffixes.endsWith(file6.getName(), StringPoolB2.decode(2), false)) {
                    arrayList2.add(file6);
                }
            }
            int size = arrayList2.size();
            for (int i = 0; i < size; i++) {
                File file7 = (File) arrayList2.get(i);
                // The entry name is the file name without the decoded prefix and suffix, and the
                // store key is another decoded prefix followed by that name.
                String entryName = StringsKt.removeSuffix(StringsKt.removePrefix(file7.getName(), FilePrefixStrings.decode(2)), StringPoolB2.decode(2));
                byte[] readFileBytes5 = readFileBytes(file7);
                if (readFileBytes5 != null) {
                    // entries from single files are stored with a leading marker byte
                    byte[] bArr = new byte[readFileBytes5.length + 1];
                    bArr[0] = 1;
                    System.arraycopy(readFileBytes5, 0, bArr, 1, readFileBytes5.length);
                    diskCacheStore.put(StringDecoder.decode(2) + entryName, bArr, null);
                    arrayList.add(file7);
                }
            }
        }
        // Deletion runs only after every copy, so an exception thrown by a store write leaves all
        // source files in place.
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ((File) arrayList.get(i)).delete();
        }
    }

    /**
     * Reads a whole file and returns its bytes, or null when the file cannot be opened, reading
     * throws an Exception, or closing fails after a successful read.
     */
    public static byte[] readFileBytes(File file) {
        BufferedInputStream open;
        try {
            open = new BufferedInputStream(new FileInputStream(file));
        } catch (Exception unused) {
            return null;
        }
        byte[] bytes;
        try {
            InputStream input = Closeables.unwrap(open);
            bytes = input != null ? Preconditions2.readBytes(input) : null;
        } catch (Throwable th) {
            try {
                Closeables.closeFinally(open, th);
                throw th;
            } catch (Exception unused) {
                return null;
            }
        }
        try {
            open.close();
            return bytes;
        } catch (Exception unused) {
        }
        return null;
    }

    /**
     * Wraps the bytes in a CacheBlob inside a CacheRecord and stores the encoded record under the
     * key. When encoding yields null, nothing is stored.
     */
    public static void writeCompressed(DiskCacheStore diskCacheStore, String str, byte[] bArr) {
        byte[] encoded = new CacheRecord(null, null, new CacheBlob(bArr), 7).toBytes();
        if (encoded == null) {
            return;
        }
        diskCacheStore.put(str, encoded, null);
    }

    /**
     * Throws any Throwable without declaring it, because the cast to the type parameter is erased;
     * readEntries uses it for its final catch.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable th) throws T {
        throw (T) th;
    }

    /**
     * Does nothing when the folder is missing. Otherwise it walks the tree top down, keeps the
     * files the SettingsLambda filter passes and writes each file's entries into the store. A file
     * whose read or store write throws an Exception is skipped, so the remaining files still
     * migrate.
     */
    public final void migrateEntries(DiskCacheStore diskCacheStore, File file) {
        File file2 = new File(file, StringTableA.decode(0));
        if (!file2.exists()) {
            file2 = null;
        }
        if (file2 == null) {
            return;
        }
        FilteredIterable files = SequenceOps.filter(new FileWalker(file2, kotlin.io.FileWalkDirection.TOP_DOWN), new SettingsLambda(19));
        FilteredIterator iterator = new FilteredIterator(files);
        while (iterator.hasNext()) {
            File file5 = (File) iterator.next();
            try {
                for (Map.Entry<String, byte[]> entry : readEntries(file5).entrySet()) {
                    diskCacheStore.put(entry.getKey(), entry.getValue(), null);
                }
            } catch (Exception unused) {
            }
        }
    }

    /**
     * Returns an empty map when the file cannot be opened or unpacking yields null. A parse
     * failure that is an Exception returns the entries read up to that point.
     */
    public final LinkedHashMap<String, byte[]> readEntries(File file) {
        try {
            LinkedHashMap<String, byte[]> linkedHashMap = new LinkedHashMap<>();
            FileInputStream open;
            try {
                open = new FileInputStream(file);
            } catch (Exception e) {
                return linkedHashMap;
            }
            try {
                byte[] raw = Preconditions2.readBytes(open);
                byte[] unpacked = Closeables.unpack(Codec.DEFAULT, raw);
                if (unpacked != null) {
                    byte[] bArr = this.xorKey;
                    int length = unpacked.length;
                    int i = 0;
                    int i2 = 0;
                    while (i2 < length) {
                        int i3 = i + 1;
                        unpacked[i] = (byte) (unpacked[i2] ^ bArr[i % 8]);
                        i2++;
                        i = i3;
                    }
                    ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(unpacked);
                    try {
                        // The payload is a count followed by that many records, each a string key,
                        // a length and that many value bytes.
                        ByteReader reader = ByteReader.of(byteArrayInputStream);
                        try {
                            int count = reader.readCount();
                            for (int i4 = 0; i4 < count; i4++) {
                                String key = reader.readString();
                                // A negative length makes the array allocation throw, which ends
                                // parsing with the entries read so far.
                                byte[] value = new byte[reader.readLength()];
                                reader.readFully(value);
                                // A repeated key replaces the earlier value but keeps its first
                                // position in iteration order.
                                linkedHashMap.put(key, value);
                            }
                            Unit unit = Unit.INSTANCE;
                        } catch (Throwable th) {
                            Closeables.closeFinally(reader, th);
                            throw th;
                        }
                        reader.close();
                    } catch (Throwable th) {
                        Closeables.closeFinally(byteArrayInputStream, th);
                        throw th;
                    }
                    byteArrayInputStream.close();
                }
            } catch (Throwable th) {
                try {
                    Closeables.closeFinally(open, th);
                    throw th;
                } catch (Exception e) {
                    return linkedHashMap;
                }
            }
            try {
                open.close();
            } catch (Exception e) {
            }
            return linkedHashMap;
        } catch (Throwable undeclared) {
            throw rethrow(undeclared);
        }
    }
}
