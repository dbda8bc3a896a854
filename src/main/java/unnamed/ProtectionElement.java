/*
 * Holder that pairs a protection scheme UUID with its raw data bytes and an array of
 * TrackEncryptionBox entries; both arrays are stored as given.
 */
package unnamed;

import com.google.android.exoplayer2.extractor.mp4.TrackEncryptionBox;

import java.util.UUID;

public final class ProtectionElement {
    public final UUID uuid;
    public final byte[] data;
    public final TrackEncryptionBox[] schemes;

    public ProtectionElement(UUID uuid, byte[] data, TrackEncryptionBox[] schemes) {
        this.uuid = uuid;
        this.data = data;
        this.schemes = schemes;
    }
}
