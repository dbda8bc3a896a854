package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Serializes by delegating to the wrapped value.
 */
public abstract class WritableWrapper extends SerializedBlob {

    public final BinaryWritable value;

    public WritableWrapper(BinaryWritable binaryWritable) {
        this.value = binaryWritable;
    }

    @Override // unnamed.SerializedBlob
    public void writeTo(DataOutputStream dataOutputStream) throws IOException {
        this.value.write(dataOutputStream);
    }

    @Override // unnamed.SerializedBlob
    public String toString() {
        // The string form is the value's string with "." appended, and "null." when value is null.
        return String.valueOf(this.value) + ".";
    }
}
