/*
 * Passes the chosen file's path to AnalyticsLogger.log together with Settings2.importKey and
 * Settings2.storagePath. It then schedules an InitValueProvider(3) through AppState2 with a delay
 * of 500.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.Unit;

import java.io.File;

public final class ImportFileAction implements Function0<Unit> {
    public final File file;

    public ImportFileAction(File file) {
        this.file = file;
    }

    @Override
    public final Unit invoke() {
        AnalyticsLogger.log(Settings2.importKey, Settings2.storagePath, this.file.getPath());
        InitValueProvider provider = new InitValueProvider(3);
        Integer delay = 500;
        AppState2.schedule(delay, provider);
        return Unit.INSTANCE;
    }
}
