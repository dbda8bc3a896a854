/*
 * Immutable holder of a UUID, a byte array and an enabled flag, usable where ExoMediaCrypto is
 * expected. The static isAmazonDevice flag is computed once, when the class loads, from
 * Defaults.MANUFACTURER and Defaults.MODEL.
 */
package unnamed;

import java.util.UUID;

import com.google.android.exoplayer2.drm.ExoMediaCrypto;

public final class DeviceToken implements ExoMediaCrypto {
    public static final boolean isAmazonDevice;

    static {
        boolean z = false;
        // The flag becomes true only when both the manufacturer check and the model check pass;
        // otherwise it stays false.
        if ("Amazon".equals(Defaults.MANUFACTURER)) {
            String str = Defaults.MODEL;
            if ("".equals(str) || "".equals(str)) {
                z = true;
            }
        }
        isAmazonDevice = z;
    }

    public DeviceToken(UUID deviceUuid, byte[] tokenBytes, boolean valid) {
        this.uuid = deviceUuid;
        // The array is stored as passed, so later changes by the caller show through data.
        this.data = tokenBytes;
        this.enabled = valid;
    }

    public final UUID uuid;
    public final byte[] data;
    public final boolean enabled;
}
