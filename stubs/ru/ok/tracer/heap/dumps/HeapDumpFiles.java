// Stand-in for the dump-file helpers of ru.ok.tracer (tracer-heap-dumps 1.3.2), which no registry serves.
package ru.ok.tracer.heap.dumps;

import android.content.Context;

import java.io.File;

public final class HeapDumpFiles {
    private HeapDumpFiles() {
    }

    /** The folder the heap dumps and their meta files are kept in. */
    public static File dumpDirectory(Context context) {
        return new File(context.getCacheDir(), "tracer-heap-dumps");
    }

    public static void deleteFile(File file) {
        file.delete();
    }

    public static void ensureDirectory(File dir) {
        dir.mkdirs();
    }

    public static void moveFile(File from, File to) {
        if (!from.renameTo(to)) {
            throw new IllegalStateException("cannot move " + from + " to " + to);
        }
    }
}
