package unnamed;

import java.io.ByteArrayOutputStream;

/** The writer of the elements of a DER set; it writes into its parent's buffer. */
public class DerSetOutput extends DerWriter {
    public DerSetOutput(ByteArrayOutputStream buffer) {
        super(buffer);
    }
}
