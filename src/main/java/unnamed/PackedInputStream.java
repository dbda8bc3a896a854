package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.ZipInputStream;

/** Reads the first entry of a zip archive; the constructor throws when the stream is not one. */
public final class PackedInputStream extends FilterInputStream {

    public PackedInputStream(InputStream input) throws IOException {
        super(new ZipInputStream(input));
        if (((ZipInputStream) in).getNextEntry() == null) {
            in.close();
            throw new IOException("not a zip archive");
        }
    }
}
