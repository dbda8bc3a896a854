/*
 * InputStream that forwards single-byte reads, buffer reads and close to an SmbRandomAccessFile,
 * reading from its current position. SmbStorage.openAt seeks to the caller's offset before handing
 * one out, and closing the stream closes the file.
 */
package unnamed;

import java.io.InputStream;

import jcifs.smb.SmbException;
import jcifs.smb.SmbRandomAccessFile;

public final class SmbRandomAccessInputStream extends InputStream {
    public final SmbRandomAccessFile file;

    public SmbRandomAccessInputStream(SmbRandomAccessFile file) {
        this.file = file;
    }

    @Override
    public final int read() throws SmbException {
        return this.file.read();
    }

    @Override
    public final int read(byte[] buffer, int off, int len) throws SmbException {
        return this.file.read(buffer, off, len);
    }

    @Override
    public final void close() throws SmbException {
        this.file.close();
    }
}
