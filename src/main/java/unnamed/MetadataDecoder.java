/*
 * Base for metadata decoders: decode checks the input buffer and hands it to decodeBuffer. The
 * class also carries a quiet close helper and font-retrieval callbacks.
 */
package unnamed;

import android.graphics.Typeface;

import com.google.android.exoplayer2.metadata.Metadata;

import java.io.Closeable;
import java.io.IOException;
import java.nio.ByteBuffer;

public abstract class MetadataDecoder {
    public Metadata decode(ByteCounter counter) {
        ByteBuffer byteBuffer = counter.data;
        // getClass() here only forces a NullPointerException when the buffer is null.
        byteBuffer.getClass();
        Assertions.checkArgument(byteBuffer.position() == 0 && byteBuffer.hasArray() && byteBuffer.arrayOffset() == 0);
        // Decode-only input yields null without calling decodeBuffer.
        if (counter.isDecodeOnly()) {
            return null;
        }
        return decodeBuffer(counter, byteBuffer);
    }

    public abstract Metadata decodeBuffer(ByteCounter counter, ByteBuffer buffer);
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
                Closeables.logError("IOUtil", "closeSecure IOException");
            }
        }
    }

    public abstract void onFontRetrievalFailed(int i);

    public abstract void onTypefaceRetrieved(Typeface typeface, boolean z);
}
