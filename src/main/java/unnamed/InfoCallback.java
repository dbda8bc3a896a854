package unnamed;

import kotlin.Unit;
import studio.daldefen.ottnavigator.recording.RecordingProvider;

/**
 * Runs once a finished recording's picture has been fetched: like the callback given when the
 * recording starts (SettingsSupplier2 kind 3), the recordings' state is refreshed so the lists
 * show it.
 */
public final class InfoCallback implements Function0 {
    public final int kind;

    public InfoCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        RecordingProvider.INSTANCE.refreshStateHash();
        return Unit.INSTANCE;
    }
}
