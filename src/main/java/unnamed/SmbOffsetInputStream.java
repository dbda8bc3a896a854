/*
 * Exposes an SmbRandomAccessFile as an InputStream by forwarding both read forms and close to the
 * file. Reading starts wherever the file is positioned, and SmbStorage.openStream seeks there
 * before wrapping it.
 */
package unnamed;

import java.io.InputStream;

import jcifs.smb.SmbException;
import jcifs.smb.SmbRandomAccessFile;

public final class SmbOffsetInputStream extends InputStream {
    public final SmbRandomAccessFile file;

    public SmbOffsetInputStream(SmbRandomAccessFile file) {
        this.file = file;
    }

    @Override
    public final int read() throws SmbException {
        return this.file.read();
    }

    @Override
    public final int read(byte[] bytes, int i, int i2) throws SmbException {
        return this.file.read(bytes, i, i2);
    }

    @Override
    public final void close() throws SmbException {
        this.file.close();
    }
}
