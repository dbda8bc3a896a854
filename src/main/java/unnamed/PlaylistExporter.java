/*
 * Lets the user pick a playlist file for an account, records it and opens the provider editor. The
 * constructor shows a dialog of source options whose actions call back into this exporter.
 * loadDownloads queries the downloads store, builds entries and posts a main-thread task that
 * dismisses the scanner and calls showChoices. showChoices lists the entries sorted, or, when
 * there are none, shows a message and reopens the host's add dialog. writeStream copies a stream
 * into a file in the app's files directory, and onFileSelected renames, activates and saves the
 * account before opening the editor.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.EditProviderActivity;
import studio.daldefen.ottnavigator.R;

public final class PlaylistExporter {
    public final Account2 item;
    public final Activity activity;
    public final ProvidersDialog host;
    public final String fileName;


    public PlaylistExporter(final Activity activity, ProvidersDialog host, final String fileName, final Account2 account) {
        this.activity = activity;
        this.host = host;
        this.fileName = fileName;
        this.item = account;

        Context context = App.appContext;
        // The expression context != null ? context : null still yields null when App.appContext is
        // unset, and getString then throws; App.appContext must be set before construction.
        String provider_playlist_file = (context != null ? context : null).getString(R.string.provider_playlist_file);
        final ObfuscatedTask pickAction = new ObfuscatedTask(20, this);
        final DialogBuilder dialog = new DialogBuilder(12, pickAction, provider_playlist_file, false);
        Context context1 = App.appContext;
        DialogBuilder.addText(dialog, (context1 != null ? context1 : null).getString(R.string.prefer_cloud_storage), null, 2);
        Context context2 = App.appContext;

        DialogBuilder.addItem(dialog, (context2 != null ? context2 : null).getString(R.string.use_system_picker), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new PlaylistPickAction(23, this), 524286);
        // The options depend on the SDK: below 29 the dialog shows the picker and file options; at
        // 29 it shows all three; from 30 on it shows the picker and this option.
        if (Build.VERSION.SDK_INT >= 29) {
            DialogBuilder.addItem(dialog, StringPool23.decode(3), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new TaskDispatcher(22, this), 524286);
        }


        if (Build.VERSION.SDK_INT < 30) {
            Context context3 = App.appContext;
            DialogBuilder.addItem(dialog, (context3 != null ? context3 : null).getString(R.string.provider_playlist_file), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new PlaylistPickAction(20, this), 524286);
        }
        dialog.show(activity);

    }

    /**
     * Writes the whole stream to a file named fileName in the app's files directory, replacing any
     * earlier content, in 16384-byte chunks. The caller keeps ownership of inputStream and must
     * close it.
     */
    public final void writeStream(InputStream inputStream) throws IOException {
        Context context = App.appContext;
        FileOutputStream fos = new FileOutputStream(new File((context != null ? context : null).getFilesDir(), this.fileName));
        try {
            byte[] buffer = new byte[16384];
            while (true) {
                int read = inputStream.read(buffer);
                Integer valueOf = read;
                // A read returning -1 (end of stream) or 0 ends the copy, so a zero-length read
                // also stops it early.
                if (read <= 0) {
                    valueOf = null;
                }
                if (valueOf == null) {
                    break;
                }
                fos.write(buffer, 0, valueOf.intValue());
            }
        } catch (Throwable th) {
            try {
                throw th;
            } finally {
                Closeables.closeFinally(fos, th);
            }
        }
        fos.close();
    }

    /**
     * Reads two columns from MediaStore.Downloads, which needs API 29, and adds one MenuEntry per
     * row. Each entry holds the name, the row's content Uri and a null File; for example, id 42
     * gives EXTERNAL_CONTENT_URI with /42 appended. The list is then handed to showChoices on the
     * main thread.
     */
    public static Unit loadDownloads(final PlaylistExporter playlistExporter, final FileScanner fileScanner) throws IOException {
        final ArrayList arrayList = new ArrayList();
        String[] strArr = {XorStringTableB4.decodeString(2), EncodedStrings0.decode(2)};

        Cursor query = playlistExporter.activity.getContentResolver().query(MediaStore.Downloads.EXTERNAL_CONTENT_URI, strArr, EncodedStringTable.decode(0), new String[0], EncodedStringTable.decode(0));
        // A null cursor leaves the list empty, so showChoices shows the place-in-downloads
        // message.
        if (query != null) {
            try {
                while (query.moveToNext()) {
                    long id = query.getLong(query.getColumnIndexOrThrow(XorStringTableB4.decodeString(2)));
                    String string = query.getString(query.getColumnIndexOrThrow(EncodedStrings0.decode(2)));
                    Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Downloads.EXTERNAL_CONTENT_URI, id);
                    arrayList.add(new MenuEntry(string, withAppendedId, null));
                }
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    Closeables.closeFinally(query, th);
                }
            }
            query.close();
        }
        // delay is always -1, so the task is posted at once rather than delayed.
        long delay = Integer.valueOf(-1).longValue();

        Runnable showTask = new Runnable() {
            @Override
            public final void run() {
                try {
                    fileScanner.dismiss();
                    // Errors from dismissing or showing go to Clock.report and do not escape the
                    // posted task.
                    PlaylistExporter.showChoices(playlistExporter, arrayList);
                } catch (Exception e) {
                    Clock.report(e, null);
                }
            }
        };

        if (delay <= 0) {
            ((Handler) Clock.mainHandler.getValue()).post(showTask);
        } else {
            ((Handler) Clock.mainHandler.getValue()).postDelayed(showTask, delay);
        }
        return Unit.INSTANCE;
    }

    /**
     * If str parses through StringUtils2.parseOrNull, the account name becomes a decoded prefix
     * followed by str. Otherwise it becomes another decoded prefix, the current ISO date and a
     * decoded suffix. The account is then marked active, saved through AccountManager and opened
     * in the provider editor together with the host dialog.
     */
    public static final void onFileSelected(PlaylistExporter playlistExporter, String str) {
        String value;
        Account2 channelInfo2 = playlistExporter.item;

        if (StringUtils2.parseOrNull(str) != null) {
            value = PlayerStringTable.decode(0) + str;
        } else {
            long currentTimeMillis = System.currentTimeMillis();
            // The clock time is shifted by Clock.offset before formatting.
            String isoDate = TimeFormatUtils.formatIsoDate(currentTimeMillis + Clock.offset);

            String prefix = XorStringDecoderB2.decode(3);
            value = prefix + isoDate + EncodedStringPool.decode(3);
        }
        channelInfo2.name = value;
        channelInfo2.active = true;

        AccountManager.INSTANCE.updateAccount(channelInfo2, null);
        WeakReference<ProvidersDialog> weakReference = EditProviderActivity.instanceRef;

        Activity activity = playlistExporter.activity;

        ProviderType providerRegistry = channelInfo2.typeDescriptor;
        // The ternary passes the type descriptor unchanged, null included.
        Navigation.openProviderEditor(activity, providerRegistry != null ? providerRegistry : null, channelInfo2, playlistExporter.host);

    }


    /**
     * The list must hold MenuEntry items, whose first, second and third fields are read as name,
     * Uri and File.
     */
    public static final void showChoices(final PlaylistExporter playlistExporter, ArrayList arrayList) {
        final Activity activity = playlistExporter.activity;
        if (arrayList.isEmpty()) {
            Context context = App.appContext;
            UiHelper.showMessageNoDuration(UiHelper.instance, activity, (context != null ? context : null).getString(R.string.place_pl_to_downloads));
            // The add dialog reopens only while the activity is not finishing; either way the
            // method returns without building a choice dialog.
            if (!activity.isFinishing()) {
                playlistExporter.host.showAddDialog(activity, null);
                return;
            }
            return;
        }
        Context context = App.appContext;
        DialogBuilder d = new DialogBuilder(14, null, (context != null ? context : null).getString(R.string.provider_playlist_file), false);
        // Entries are listed in the order set by EntryNameComparator, not in query order.
        Iterator it = ((Iterable) CollectionUtils.sortedWith(arrayList, new EntryNameComparator())).iterator();
        while (it.hasNext()) {
            MenuEntry entry = (MenuEntry) it.next();
            String str = (String) entry.first;
            Uri uri = (Uri) entry.second;
            File file = (File) entry.third;
            // Each item's action receives the exporter and its entry's name, Uri and File; the
            // File is null for entries from loadDownloads.
            DialogBuilder.addItem(d, str, null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new FileChoiceAction(playlistExporter, str, uri, file, 2), 524286);
        }
        d.show(activity);

    }
}
