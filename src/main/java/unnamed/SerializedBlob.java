/*
 * Base for values whose identity is their serialized bytes. Subclasses write their content in
 * writeTo. serialize captures those bytes once, and equals and hashCode compare and hash the
 * cached array.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Arrays;

public abstract class SerializedBlob {
    public byte[] serialized;
    public transient Integer cachedHash;

    public abstract void writeTo(DataOutputStream stream) throws IOException;

    public final void serialize() {
        // The bytes are computed only once, so changes to subclass state made after the first
        // serialize, equals or hashCode call are not reflected.
        if (this.serialized != null) {
            return;
        }
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataStream = new DataOutputStream(byteStream);
        try {
            writeTo(dataStream);
            this.serialized = byteStream.toByteArray();
        } catch (IOException e) {
            // Writing into a byte-array stream does not fail by itself, so an IOException here can
            // only come from writeTo; it is rethrown as an AssertionError.
            throw new AssertionError(e);
        }
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        // The instanceof test also makes a null argument return false.
        if (!(other instanceof SerializedBlob)) {
            return false;
        }
        if (other == this) {
            return true;
        }
        SerializedBlob otherBlob = (SerializedBlob) other;
        otherBlob.serialize();
        serialize();
        return Arrays.equals(this.serialized, otherBlob.serialized);
    }

    @Override // java.lang.Object
    public final int hashCode() {
        if (this.cachedHash == null) {
            serialize();
            // cachedHash is transient, so Java serialization does not keep it and it is rebuilt
            // from the bytes on first use.
            this.cachedHash = java.util.Arrays.hashCode(this.serialized);
        }
        Integer num = this.cachedHash;
        return num.intValue();
    }
}
