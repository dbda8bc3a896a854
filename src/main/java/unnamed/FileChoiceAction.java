package unnamed;

import android.net.Uri;
import android.os.Handler;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import kotlin.Unit;

/**
 * Rows of a file-choice list, by kind. Kind 2 (PlaylistExporter's list of playlist files): the
 * chosen file (a content URI, or a file) is copied off the main thread into the playlist's own
 * file while a spinner may show; then, if the copy succeeded, the playlist account is named,
 * saved and opened for editing (GuardedShowRunnable).
 */
public final class FileChoiceAction implements Function0 {
    public final PlaylistExporter exporter;
    public final String name;
    public final Uri uri;
    public final File file;
    public final int kind;

    public FileChoiceAction(PlaylistExporter exporter, String name, Uri uri, File file, int kind) {
        this.exporter = exporter;
        this.name = name;
        this.uri = uri;
        this.file = file;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 2: {
                PlaylistExporter exporter = this.exporter;
                FileScanner scanner = new FileScanner(exporter.activity);
                BooleanHolder copied = new BooleanHolder();
                Clock.runAsync(() -> {
                    try (InputStream in = this.uri != null
                            ? exporter.activity.getContentResolver().openInputStream(this.uri)
                            : new FileInputStream(this.file)) {
                        if (in != null) {
                            exporter.writeStream(in);
                            copied.value = true;
                        }
                    } catch (IOException | RuntimeException e) {
                        Clock.logError(e, null);
                    }
                    ((Handler) Clock.handler.getValue()).post(new GuardedShowRunnable(scanner, copied, exporter, this.name));
                    return Unit.INSTANCE;
                });
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
