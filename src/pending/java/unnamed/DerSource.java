package unnamed;

import java.io.IOException;

/**
 * The ASN.1 stream parser that the copied parser objects (DelegatingResolver, DerObjectProvider)
 * read through. It is in no file of this copy, so reading from it throws.
 */
public class DerSource {
    /** The tagged value (tag class and number given) that follows in the stream. */
    public MsgValue readObject(int tagClass, int tagNo) throws IOException {
        throw new IllegalStateException("the ASN.1 stream parser is lost in this copy");
    }

    /** The contents of the value being parsed, as a stream. */
    public java.io.InputStream openStream() throws IOException {
        throw new IllegalStateException("the ASN.1 stream parser is lost in this copy");
    }
}
