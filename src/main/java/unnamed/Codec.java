package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPOutputStream;

/**
 * The compression the program writes its cache, download and export files with (gzip), read back
 * through Closeables.decompressStream, which also takes data written without it.
 */
public final class Codec {
    /** The file and cache compression. */
    public static final Codec DEFAULT = new Codec();
    /** The compression of exported settings (the same gzip). */
    public static final Codec defaultCodec = DEFAULT;
    /** The cipher of shared account configs: its key is hidden in this copy, so there is none (decrypt gives null). */
    public static final javax.crypto.Cipher configKey = null;

    private Codec() {
    }

    /** A stream that compresses into out; closing it finishes the data and closes out. */
    public OutputStream wrap(OutputStream out) throws IOException {
        return new GZIPOutputStream(out, 8192);
    }

    public byte[] compress(byte[] data) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream(Math.max(32, data.length / 2));
        OutputStream out = wrap(bytes);
        out.write(data);
        out.close();
        return bytes.toByteArray();
    }

    /** The data uncompressed (or as it is when it was stored uncompressed). */
    public byte[] decompress(byte[] data) throws IOException {
        InputStream in = Closeables.wrapStream(new java.io.BufferedInputStream(new ByteArrayInputStream(data)));
        if (in == null) {
            throw new IOException("unreadable data");
        }
        try {
            return kotlin.io.ByteStreamsKt.readBytes(in);
        } finally {
            in.close();
        }
    }
}
