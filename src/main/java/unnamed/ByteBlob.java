/*
 * Wraps a byte array as a serialized value that writes its raw bytes unchanged and shows as Base64
 * text, built once on the first toString.
 */
package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteBlob extends SerializedBlob {
    /**
     * Transient, so Java serialization leaves out the cached text.
     */
    public transient String cachedString;
    public final byte[] byteValues;

    public ByteBlob(byte[] bytes) {
        this.byteValues = bytes;
    }

    @Override
    public final void writeTo(DataOutputStream out) throws IOException {
        out.write(this.byteValues);
    }

    @Override
    public final String toString() {
        if (this.cachedString == null) {
            this.cachedString = Base64Encoder.encode(this.byteValues);
        }

        return this.cachedString;
    }
}
