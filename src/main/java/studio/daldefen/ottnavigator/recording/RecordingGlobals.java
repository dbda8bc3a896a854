package studio.daldefen.ottnavigator.recording;

import android.content.pm.PackageManager;

import java.util.Collections;
import java.util.Set;

import studio.daldefen.ottnavigator.App;

/** Playback state the recording conflict check keeps between screens. */
public final class RecordingGlobals {
    /**
     * Channels (by id) the user chose to play although a recording runs on another channel; the
     * check does not ask again for them.
     */
    public static volatile Set<String> pendingIds = Collections.emptySet();

    /**
     * Channel whose recording was just stopped so it could be played; its next start skips the
     * check once.
     */
    public static volatile String lastTag;

    /**
     * Whether a recording (or a VOD item) plays in the player that turns with the device: on touch devices that
     * are not TVs.
     */
    public static boolean isRotatingEnabled() {
        App app = App.appContext;
        return app.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN) && !app.isTvDevice();
    }
}
