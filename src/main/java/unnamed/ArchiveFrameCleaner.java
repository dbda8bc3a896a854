/*
 * Deletes, when invoked, the numbered folder for this index under archive_frames in the app's
 * no-backup files directory, with all its contents, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.io.FilesKt;

import android.content.Context;

import java.io.File;

import studio.daldefen.ottnavigator.App;

public final class ArchiveFrameCleaner implements Function0 {
    public final int index;

    public ArchiveFrameCleaner(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke() {
        Context appContext = App.appContext;
        Context context;
        if (appContext == null) {
            context = null;
        } else {
            context = appContext;
        }

        // The path is noBackupFilesDir/archive_frames/index; for index 7, archive_frames/7 and
        // everything below it are removed.
        FilesKt.deleteRecursively(new File(new File(context.getNoBackupFilesDir(), "archive_frames"), String.valueOf(this.index)));
        return Unit.INSTANCE;
    }
}
