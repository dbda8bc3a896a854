package unnamed;

import com.google.android.exoplayer2.audio.AudioCapabilities;

/**
 * Process-wide player state: the device's audio capabilities, when they were read, and whether a
 * refresh of them is running.
 */
public final class PlayerGlobals {
    public static volatile AudioCapabilities audioCapabilities;
    public static volatile long audioCapabilitiesTime;
    public static volatile boolean audioCapabilitiesRefreshing;

    private PlayerGlobals() {
    }
}
