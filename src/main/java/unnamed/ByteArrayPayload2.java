/*
 * Holds a byte blob whose length is known in advance. It is read whole from a data stream and
 * written back out byte for byte.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class ByteArrayPayload2 extends SerializedBlob {
    public final byte[] data;

    /**
     * readFully blocks until exactly length bytes arrive and throws EOFException if the stream
     * ends first; a zero length reads nothing.
     */
    public ByteArrayPayload2(DataInputStream stream, int length) throws IOException {
        byte[] bArr = new byte[length];
        this.data = bArr;
        stream.readFully(bArr);
    }

    @Override // unnamed.SerializedBlob
    public final void writeTo(DataOutputStream out) throws IOException {
        out.write(this.data);
    }
}
