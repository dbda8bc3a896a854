package unnamed;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * The logo pack: a zip of logo images named after their channels, unpacked into the cache folder
 * "logopack". loadLogos unpacks the pack at url (when given) and lists the unpacked logos by
 * their matching key (the file name without extension, lowercased).
 */
public final class LogoLoader {
    public static final String DIR = "logopack";

    private LogoLoader() {
    }

    public static LinkedHashMap<String, SourceEntry> loadLogos(String url, Context context) throws IOException {
        File dir = new File(context.getCacheDir(), DIR);
        if (url != null && !url.isEmpty()) {
            unpack(url, dir);
            LogoPackState.enabled = true;
        }
        LinkedHashMap<String, SourceEntry> logos = new LinkedHashMap<>();
        File[] files = dir.listFiles();
        if (files == null) {
            return logos;
        }
        for (File file : files) {
            if (!file.isFile()) {
                continue;
            }
            String name = file.getName();
            int dot = name.lastIndexOf('.');
            if (dot > 0) {
                name = name.substring(0, dot);
            }
            String key = name.toLowerCase(Locale.ROOT);
            logos.put(key, new SourceEntry(name, key, null, Uri.fromFile(file)));
        }
        return logos;
    }

    // Replaces the unpacked pack with the one at url; entries are flattened to their file names.
    public static void unpack(String url, File dir) throws IOException {
        URLConnection connection = new URL(url).openConnection();
        InputStream input = connection.getInputStream();
        try {
            ZipInputStream zip = new ZipInputStream(input);
            File[] old = dir.listFiles();
            if (old != null) {
                for (File file : old) {
                    file.delete();
                }
            }
            dir.mkdirs();
            byte[] buffer = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                String name = new File(entry.getName()).getName();
                if (name.isEmpty() || name.startsWith(".")) {
                    continue;
                }
                OutputStream out = new FileOutputStream(new File(dir, name));
                try {
                    int read;
                    while ((read = zip.read(buffer)) > 0) {
                        out.write(buffer, 0, read);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            input.close();
        }
    }
}
