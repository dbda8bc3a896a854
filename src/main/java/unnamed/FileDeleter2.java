/*
 * Holds a shared context, a singleton instance and an enabled flag, and deletes a file only when
 * it exists, ignoring whether the deletion succeeds.
 */
package unnamed;

import android.content.Context;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;

public final class FileDeleter2 {
    public static Context context;
    public static final FileDeleter2 INSTANCE = new FileDeleter2();
    public static final AtomicBoolean enabled = new AtomicBoolean(true);

    public static void deleteFile(File file) {
        if (file.exists()) {
            file.toString();
            FileLogger logger = FileLogger.INSTANCE;
            file.delete();
        }
    }
}
