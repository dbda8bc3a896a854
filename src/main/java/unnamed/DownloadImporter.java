/*
 * Lists the MediaStore downloads collection, keeps files whose extension is in the image-extension
 * set, and offers them in an import dialog. scanDownloads runs the query and calls
 * scanner.finish() on both its success and error paths. It then either posts a DownloadsFoundTask
 * holding the results and a weak activity reference, or logs the error and shows a message.
 * showImportDialog builds a dialog with one entry that imports the whole list and one entry per
 * file, each bound to its own task object.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class DownloadImporter {
    public static Unit scanDownloads(ActionContext context, FileScanner scanner) {
        Unit unit2 = Unit.INSTANCE;
        try {
            ArrayList result = new ArrayList();
            // The first column is read as a long and appended to the downloads URI; the name and
            // size follow, and rows come back sorted by display name.
            String[] strArr = {"", "_display_name", "_size"};
            Uri external = MediaStore.Downloads.EXTERNAL_CONTENT_URI;
            ContentResolver contentResolver = context.activity.getContentResolver();
            Cursor cursor = contentResolver.query(external, strArr, null, null, "_display_name ASC");
            if (cursor != null) {
                try {
                    int columnIndexOrThrow = cursor.getColumnIndexOrThrow("");
                    int columnIndexOrThrow2 = cursor.getColumnIndexOrThrow("_display_name");
                    int columnIndexOrThrow3 = cursor.getColumnIndexOrThrow("_size");
                    while (cursor.moveToNext()) {
                        long j = cursor.getLong(columnIndexOrThrow);
                        String string = cursor.getString(columnIndexOrThrow2);
                        long j2 = cursor.getLong(columnIndexOrThrow3);
                        // The text after the last dot is looked up with a dot in front, so
                        // "list.m3u" is checked as ".m3u".
                        String strSubstringAfterLast = StringUtils.substringAfterLast('.', string, "");
                        if (XmlPlaylistParser.IMAGE_EXTENSIONS.contains("." + strSubstringAfterLast)) {
                            Uri uriWithAppendedId = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, j);
                            result.add(new MenuEntry(string, uriWithAppendedId, Long.valueOf(j2)));
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    // Closes the cursor with the failure attached as suppressed, then rethrows so
                    // the outer catch handles it.
                    try {
                        throw th;
                    } catch (Throwable th2) {
                        Closeables.closeAndAddSuppressed(cursor, th);
                        throw th2;
                    }
                }
                cursor.close();
            }
            scanner.finish();
            Logger5 logger5 = Clock.logger;
            Activity activity = context.activity;
            // The delay is -1, so the task is always posted without delay.
            long iIntValue = Integer.valueOf(-1).longValue();
            // Held weakly so the queued task does not keep the activity alive.
            WeakReference weakReference = activity != null ? new WeakReference(activity) : null;
            DownloadsFoundTask runnable = new DownloadsFoundTask(weakReference, result, context);
            if (iIntValue <= 0) {
                ((Handler) logger5.getValue()).post(runnable);
            } else {
                ((Handler) logger5.getValue()).postDelayed(runnable, iIntValue);
            }
        } catch (Exception e) {
            Logger5 logger52 = Clock.logger;
            // On failure nothing is posted; the error is logged, the scanner finished and a
            // generic error message shown.
            Clock.log(e, null);
            scanner.finish();
            UiHelper uiHelper = UiHelper.instance;
            Activity activity2 = context.activity;
            App app = App.appContext;
            if (App.appContext == null) {
                app = null;
            }
            String string2 = app.getString(R.string.error_occurred);
            UiHelper.showMessageNoDuration(uiHelper, activity2, string2);
        }
        return unit2;
    }

    public static final void showImportDialog(ActionContext context, ArrayList arrayList) {
        DialogBuilder builder = new DialogBuilder(12, new CallbackRunner(context, 4), (App.appContext == null ? null : App.appContext).getString(R.string.select_what_should_be_imported), false);
        // The first entry hands the entire list to one task and shows the list size in
        // parentheses.
        String str = (App.appContext == null ? null : App.appContext).getString(R.string.category_by_unsorted) + " (" + arrayList.size() + ")";
        DialogBuilder.addItem(builder, str, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new DispatchTask(context, arrayList, 14), 524286);
        // Per-file entries follow the order of MixedKeyComparator(4), not the name order of the
        // query.
        Iterator it = CollectionUtils.sortedWith(arrayList, new MixedKeyComparator(4)).iterator();
        while (it.hasNext()) {
            MenuEntry menuEntryMenuEntry = (MenuEntry) it.next();
            String str2 = (String) menuEntryMenuEntry.first;
            Uri uri = (Uri) menuEntryMenuEntry.second;
            long jLongValue = ((Number) menuEntryMenuEntry.third).longValue();
            // The subtitle is the size in whole KiB by integer division, so 2047 bytes shows 1 and
            // files under 1024 bytes show 0.
            DialogBuilder.addItem(builder, str2, (jLongValue / 1024) + "", null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ShareLinkTask(context, str2, uri, jLongValue), 524284);
        }
        builder.show(context.activity);
    }
}
