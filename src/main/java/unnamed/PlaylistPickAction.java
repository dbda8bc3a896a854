package unnamed;

import kotlin.Unit;

/**
 * The rows of PlaylistExporter's "playlist file" choices, by kind. Kind 23 ("use system picker"): the
 * document picker opens (PickerLauncher; its result comes back on request code 1014). Kind 20 (the playlist
 * file search below API 30): the device storage is searched in the background while a spinner shows
 * (ClosureTask kind 24), and the files found are offered. Other kinds throw.
 */
public final class PlaylistPickAction implements Function0 {
    public final int kind;
    public final PlaylistExporter exporter;

    public PlaylistPickAction(int kind, PlaylistExporter exporter) {
        this.kind = kind;
        this.exporter = exporter;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 20: {
                FileScanner scanner = new FileScanner(this.exporter.activity);
                Clock.runAsync(new ClosureTask(scanner, this.exporter, 24));
                return Unit.INSTANCE;
            }
            case 23:
                new PickerLauncher(this.exporter).run();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
