package unnamed;

import java.io.InputStream;

/**
 * The enclosing ASN.1 stream of indefinite length that a length-limited stream
 * (ReleasableInputStream) tells when it has been read to its end: released is set, then
 * releaseResources checks for the end marker. The stream itself is in no file of this copy.
 */
public abstract class IndefiniteLengthStream extends InputStream {
    public boolean released;

    public void releaseResources() {
        throw new IllegalStateException("IndefiniteLengthStream.releaseResources is lost in this copy");
    }
}
