package unnamed;

import java.io.DataOutputStream;
import java.io.IOException;

/** A value that writes its own encoding; WritableWrapper serializes through it. */
public interface BinaryWritable {
    void write(DataOutputStream out) throws IOException;
}
