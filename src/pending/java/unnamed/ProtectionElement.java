package unnamed;

import java.util.UUID;

/**
 * Holds the scheme UUID, its data and the scheme entries. The arrays are stored as given.
 */
public final class ProtectionElement {
    public final UUID uuid;
    public final byte[] data;
    public final SchemeInfo[] schemes;

    public ProtectionElement(UUID uuid, byte[] data, SchemeInfo[] schemes) {
        this.uuid = uuid;
        this.data = data;
        this.schemes = schemes;
    }
}
