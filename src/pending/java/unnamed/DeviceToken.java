package unnamed;

import java.util.UUID;

public final class DeviceToken implements MediaCryptoConfig {
    public static final boolean isAmazonDevice;

    static {
        boolean z = false;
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
        this.data = tokenBytes;
        this.enabled = valid;
    }

    public final UUID uuid;
    public final byte[] data;
    public final boolean enabled;
}
