/*
 * Returns a persistent device identifier and keeps it in memory after the first lookup.
 * getDeviceId checks a volatile cache, and only a caller that finds the cache empty under the lock
 * runs loadOrCreateId. That method first uses the text file under the app's files directory. If
 * there is none, it takes an id left in the "tracer" preferences, or else a new random UUID,
 * writes it to the file, and only then deletes the preference entry.
 */
package unnamed;

import kotlin.Unit;

import kotlin.Unit;

import kotlin.text.Charsets;

import kotlin.io.FilesKt;

import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.util.UUID;

public final class DeviceIdStore {
    public static final Object lock = new Object();
    public static volatile String cachedId = null;

    public static final String getDeviceId(Context context) {
        String current = cachedId;
        if (current == null) {
            synchronized (lock) {
                // The cache is read again under the lock so that a thread that waited does not
                // load a second time.
                current = cachedId;
                if (current == null) {
                    String loaded = loadOrCreateId(context.getApplicationContext());
                    cachedId = loaded;
                    current = loaded;
                }
            }
        }
        return current;
    }

    public static final String loadOrCreateId(Context appContext) {
        SharedPreferences prefs = appContext.getSharedPreferences("tracer", 0);
        String legacyFallback = prefs.getString("device_id", null);
        String fallbackId = legacyFallback == null ? "00000000-0000-0000-0000-000000000000" : legacyFallback;
        try {
            File dir = FilesKt.resolve(appContext.getFilesDir(), "tracer");
            dir.mkdirs();
            File file = FilesKt.resolve(dir, "device_id.txt");
            if (file.exists()) {
                try {
                    String fileText = StringUtils.trim(FilesKt.readText(file, Charsets.UTF_8)).toString();
                    // A blank or unreadable file falls through, and a new value overwrites it.
                    if (fileText.length() > 0) {
                        return fileText;
                    }
                } catch (Exception ignored) {
                }
            }
            String newId = legacyFallback == null ? UUID.randomUUID().toString() : legacyFallback;
            FileOutputStream stream = new FileOutputStream(file);
            try {
                String value = newId;
                Charset charset = CharsetHolder.UTF8;
                byte[] bytes = value.getBytes(charset);
                stream.write(bytes);
                FileDescriptor fd = stream.getFD();
                // The file is synced to disk before the preference entry is removed, so the legacy
                // id is dropped only after its file copy is written.
                fd.sync();
                Unit unit = Unit.INSTANCE;
            } catch (Throwable t) {
                // The stream is closed with the original error kept, then the error is rethrown;
                // an IOException here reaches the outer catch and the preference is left in place.
                Closeables.closeSuppressed(stream, t);
                throw t;
            }
            stream.close();
            if (legacyFallback != null) {
                prefs.edit().remove("device_id").apply();
            }
            return newId;
        } catch (IOException ignored) {
            // Any IOException, including a directory that could not be created, returns
            // fallbackId; getDeviceId caches that value too, so the file is not retried in this
            // process.
            return fallbackId;
        }
    }
}
