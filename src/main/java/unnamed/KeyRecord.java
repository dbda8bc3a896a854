package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;

/**
 * The key bytes of a DNSSEC key (DNSKEY) record, as PublicKeyAlgorithm's subclasses read them.
 * The record's other fields and its parsing are in no file of this copy.
 */
public final class KeyRecord {
    public final byte[] keyData;

    public KeyRecord(byte[] keyData) {
        this.keyData = keyData;
    }

    /** The key bytes as a stream, read from the start. */
    public final DataInputStream getKeyStream() {
        return new DataInputStream(new ByteArrayInputStream(this.keyData));
    }
}
