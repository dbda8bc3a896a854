/*
 * File helpers for per-stream saved lists kept in a saved_lists folder under the app's files
 * directory. A file is named from the stream id and the hex hash of a source path. downloadToFile
 * writes what a supplied opener returns to a file and keeps it only when the write reports a
 * positive count. listSavedFiles finds a stream's files by name prefix, and moveAndPurge renames a
 * file into place and can delete that stream's other saved files. The remaining methods are thin
 * wrappers over Kotlin file functions.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.io.FilesKt;
import kotlin.text.Charsets;

import kotlin.collections.EmptyList;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.App;

public final class FileUtils {

    public static File cacheFile(int streamId, String sourcePath) {
        // Integer.toHexString prints the hash unsigned, so a hashCode of 255 gives ff and -1 gives
        // ffffffff.
        String id = StringConcat.concat(StringConcat.concatIntString(streamId, "_"), Integer.toHexString(sourcePath.hashCode()), "");
        File cacheDir = new File(App.appContext.getFilesDir(), "saved_lists");
        return new File(cacheDir, id);
    }

    public static File downloadToFile(File targetFile, Function0 streamOpener) {
        File downloadFile = new File(Joiner.join(targetFile.getPath(), ""));
        try {
            BufferedReader source = (BufferedReader) streamOpener.invoke();
            // A null reader means nothing to fetch; no directory or file is created.
            if (source == null) return null;

            File parentDir = downloadFile.getParentFile();
            if (parentDir != null) {
                parentDir.mkdirs();
            }

            // Its value is read after the write to decide whether the file is kept.
            MutableLong downloadedHolder = new MutableLong();
            try {
                Closeables.writeTo(
                        Codec.DEFAULT,
                        new FileOutputStream(downloadFile),
                        new TaskRunner6(downloadedHolder, source, 4)
                );
            } finally {
                // Closed even when writing throws; that exception then reaches the outer catch,
                // which deletes the partial file.
                source.close();
            }

            // an empty download is discarded
            if (downloadedHolder.value > 0) {
                return downloadFile;
            }
            downloadFile.delete();
            return null;
        } catch (Exception exception) {
            // Callers get null both for a failed download and for an empty one, and no file is
            // left behind.
            downloadFile.delete();
            return null;
        }
    }

    public static List<File> listSavedFiles(int streamId) {
        // Built with the same call as in cacheFile, so names made there match this prefix.
        String prefix = StringConcat.concatIntString(streamId, "_");
        File cacheDir = new File(App.appContext.getFilesDir(), "saved_lists");
        File[] files = cacheDir.listFiles();
        // listFiles gives null when the folder is missing or unreadable, which is reported as no
        // saved files.
        if (files == null) {
            return EmptyList.INSTANCE;
        }

        ArrayList<File> result = new ArrayList<>();
        for (File file : files) {
            if (StringAffixes.startsWith(file.getName(), prefix, false)) {
                result.add(file);
            }
        }
        return result;
    }

    public static boolean moveAndPurge(File tempFile, File targetFile, int streamId, boolean retain) {
        // Removes the target so the rename can take its place; if the rename then fails, the old
        // target is already gone and false is returned.
        targetFile.delete();
        if (!tempFile.renameTo(targetFile)) {
            return false;
        }
        // When retain is true, every other saved file of this stream is deleted, leaving only
        // targetFile.
        if (!retain) return true;

        List<File> backups = listSavedFiles(streamId);
        for (File file : backups) {
            if (!ObjectUtils.areEqual(file, targetFile)) {
                file.delete();
            }
        }
        return true;
    }

    /** Deletes the file or the directory with everything in it; true when all of it is gone. */
    public static boolean deleteRecursively(File file) {
        return FilesKt.deleteRecursively(file);
    }

    public static File child(File dir, String name) {
        return new File(dir, name);
    }

    /** The file's whole text, read as UTF-8. */
    public static String readText(File file) {
        return FilesKt.readText(file, Charsets.UTF_8);
    }

    /** Makes the directory and its parents when missing. */
    public static void prepareDirectory(File dir) {
        dir.mkdirs();
    }

    /** Writes the text to the file as UTF-8, replacing what it held. */
    public static void writeText(File file, String text) {
        FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
