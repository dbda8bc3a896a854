/*
 * Serves PNG artwork from the app's private atv_art folder to other apps through a content URI,
 * read-only. Every other provider operation is a no-op that returns null or zero, and getType
 * reports image/png for any URI.
 */
package studio.daldefen.ottnavigator.integration;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

import unnamed.Comparisons;
import unnamed.RegexPattern;

public final class LauncherArtProvider extends ContentProvider {

    // region section: class properties
    public static final RegexPattern namePattern = new RegexPattern("[0-9a-f]{32}\\.png");
    // endregion

    // region section: overridden methods
    @Override
    public final boolean onCreate() { return true; }

    @Override
    public final String getType(Uri uri) { return "image/png"; }

    @Override
    public final Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) { return null; }

    @Override
    public final Uri insert(Uri uri, ContentValues values) { return null; }

    @Override
    public final int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) { return 0; }

    @Override
    public final int delete(Uri uri, String selection, String[] selectionArgs) { return 0; }

    @Override
    public final ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        final String name = uri.getLastPathSegment();
        // Only mode "r" is accepted. Modes such as "w" or "rw" fall through to the exception
        // below.
        if (Comparisons.areEqual(mode, "r") && (name != null) && namePattern.matches(name)) {
            final Context context = getContext();
            final File filesDir = (context == null) ? null : context.getFilesDir();
            if (filesDir != null) {
                final File dir = new File(filesDir, "atv_art");
                final File file = new File(dir, name);
                if (file.isFile()) {
                    return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
                }
            }
        }
        // All rejection paths end here: wrong mode, a missing or non-matching name, no context or
        // files folder, or a file that is not present.
        throw new FileNotFoundException(uri.toString());
    }
    // endregion
}
