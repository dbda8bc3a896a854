package unnamed;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

/**
 * Kind 12: opens a playlist's saved copy instead of its URL (the URL it is handed is not read), as
 * PlaylistSource2.openLocalReader reads a cache file: gzip is unpacked, and an empty or unreadable
 * file gives null.
 */
public final class FileReaderTask implements Function1 {
    public final int kind;
    public final File file;

    public FileReaderTask(int kind, File file) {
        this.kind = kind;
        this.file = file;
    }

    @Override
    public final Object invoke(Object url) {
        return openFile(this.file);
    }

    public static BufferedReader openFile(File file) {
        try {
            if (file.length() > 0L) {
                InputStream stream = Closeables.wrapStream(new BufferedInputStream(new FileInputStream(file), 8192));
                if (stream != null) {
                    return new BufferedReader(new InputStreamReader(stream, StandardCharsets.UTF_8));
                }
            }
            return null;
        } catch (Exception e) {
            return null;
        }
    }
}
