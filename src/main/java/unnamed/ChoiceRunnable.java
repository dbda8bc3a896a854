/*
 * Runnable that dismisses the scanner and then shows the exporter's choice list for the gathered
 * entries. An exception from either step goes to Clock.report instead of propagating out of run.
 */
package unnamed;

import java.util.ArrayList;

public final class ChoiceRunnable implements Runnable {
    public final FileScanner scanner;
    public final PlaylistExporter exporter;
    public final ArrayList entries;

    public ChoiceRunnable(final FileScanner fileScanner, final PlaylistExporter playlistExporter, final ArrayList arrayList) {
        this.scanner = fileScanner;
        this.exporter = playlistExporter;
        this.entries = arrayList;
    }


    @Override
    public final void run() {
        try {
            scanner.dismiss();
            PlaylistExporter.showChoices(exporter, entries);
        } catch (Exception e) {
            Clock.report(e, null);
        }
    }
}
