/*
 * Reads the bytes from its LimitedInputStream2 and wraps them in an OctetElement. create rethrows
 * IOException as the unchecked ASN1ParsingException, keeping message and cause, while newSequence
 * lets it propagate; streamSource must be set first.
 */
package unnamed;

import java.io.IOException;

public final class StreamSourceWrapper implements ViewFactory, DataSourceFactory {
    public LimitedInputStream2 streamSource;

    @Override // unnamed.ViewFactory
    public final MsgValue create() {
        try {
            return new OctetElement(this.streamSource.readBytes());
        } catch (IOException e) {
            throw new org.bouncycastle.asn1.ASN1ParsingException(e.getMessage(), e);
        }
    }

    @Override // unnamed.DataSourceFactory
    public final MsgValue newSequence() throws IOException {
        return new OctetElement(this.streamSource.readBytes());
    }
}
