package unnamed;

import java.io.ByteArrayOutputStream;

/** The writer of the elements of a DER sequence; it writes into its parent's buffer. */
public class DerOutput extends DerWriter {
    public DerOutput(ByteArrayOutputStream buffer) {
        super(buffer);
    }
}
