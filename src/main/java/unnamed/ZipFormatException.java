/*
 * Exception for malformed zip data, built from a message, from a message and a cause, or from a
 * cause alone. Because it extends ExoPlayer's DecoderException, handlers for that type also catch
 * it.
 */
package unnamed;

import com.google.android.exoplayer2.decoder.DecoderException;

public final class ZipFormatException extends DecoderException {
    public ZipFormatException(String str) {
        super(str);
    }

    public ZipFormatException(String str, Throwable th) {
        super(str, th);
    }

    public ZipFormatException(Throwable th) {
        super(th);
    }
}
