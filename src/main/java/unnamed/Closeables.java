package unnamed;

import java.io.BufferedInputStream;
import android.util.Log;
import java.io.IOException;
import java.io.InputStream;
import java.util.zip.GZIPInputStream;

/** Closing with a pending error, as kotlin.io.CloseableKt.closeFinally: a failure of close() is added to the error as suppressed, or thrown when there was none. */
public class Closeables {
    protected Closeables() {
    }

    public static void closeFinally(AutoCloseable closeable, Throwable cause) {
        if (closeable == null) {
            return;
        }
        if (cause == null) {
            try {
                closeable.close();
            } catch (Exception e) {
                Closeables.<RuntimeException>sneakyThrow(e);
            }
            return;
        }
        try {
            closeable.close();
        } catch (Throwable t) {
            cause.addSuppressed(t);
        }
    }

    public static void closeSuppressed(AutoCloseable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeWithSuppressed(AutoCloseable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeWithError(AutoCloseable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeWithCause(AutoCloseable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeSuppressing(AutoCloseable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeAndAddSuppressed(AutoCloseable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void closeQuietly(AutoCloseable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void close(AutoCloseable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    public static void l(AutoCloseable closeable, Throwable cause) {
        closeFinally(closeable, cause);
    }

    /** The stream itself, or a GZIPInputStream over it when it starts with the gzip magic; null when it can't be read. */
    public static InputStream wrapStream(BufferedInputStream stream) {
        try {
            stream.mark(2);
            int b1 = stream.read();
            int b2 = stream.read();
            stream.reset();
            if (b1 == 0x1f && b2 == 0x8b) {
                return new GZIPInputStream(stream);
            }
            return stream;
        } catch (IOException e) {
            return null;
        }
    }

    public static InputStream decompressStream(BufferedInputStream stream) {
        return wrapStream(stream);
    }

    public static InputStream unwrap(BufferedInputStream stream) {
        return wrapStream(stream);
    }

    /** The data run through the ready cipher (one at a time per cipher); null when there is no cipher or it fails. */
    public static byte[] decrypt(javax.crypto.Cipher cipher, byte[] data) {
        return runCipher(cipher, data);
    }

    public static byte[] encrypt(javax.crypto.Cipher cipher, byte[] data) {
        return runCipher(cipher, data);
    }

    private static byte[] runCipher(javax.crypto.Cipher cipher, byte[] data) {
        if (cipher == null || data == null) {
            return null;
        }
        try {
            synchronized (cipher) {
                return cipher.doFinal(data);
            }
        } catch (java.security.GeneralSecurityException e) {
            return null;
        }
    }

    /** Throws a checked exception of close() unchanged, as Kotlin code does. */
    private static <T extends Throwable> void sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }

    /** Throws t unchanged, checked or not (Kotlin code declares no checked exceptions). */
    static <T extends Throwable> void rethrow(Throwable t) throws T {
        throw (T) t;
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    /** Appends one element of a joined list: through transform when given, else as text (as Kotlin's appendElement). */
    public static void appendElement(StringBuilder builder, Object element, kotlin.jvm.functions.Function1 transform) {
        if (transform != null) {
            builder.append((CharSequence) transform.invoke(element));
        } else if (element == null || element instanceof CharSequence) {
            builder.append((CharSequence) element);
        } else if (element instanceof Character) {
            builder.append(((Character) element).charValue());
        } else {
            builder.append(element.toString());
        }
    }

    /** Runs writer on a stream that compresses through codec into out, then finishes and closes it (out too). */
    public static void withResource(Codec codec, java.io.OutputStream out, kotlin.jvm.functions.Function1 writer) throws IOException {
        java.io.OutputStream stream = codec.wrap(out);
        try {
            writer.invoke(stream);
        } catch (Throwable t) {
            closeFinally(stream, t);
            rethrow(t);
        }
        stream.close();
    }

    public static void writeTo(Codec codec, java.io.OutputStream out, kotlin.jvm.functions.Function1 writer) throws IOException {
        withResource(codec, out, writer);
    }

    /** The data compressed through codec. */
    public static byte[] encode(Codec codec, byte[] data) throws IOException {
        return codec.compress(data);
    }

    public static byte[] applyCodec(Codec codec, byte[] data) throws IOException {
        return codec.compress(data);
    }

    /** The data uncompressed through codec. */
    public static byte[] decode(Codec codec, byte[] data) throws IOException {
        return codec.decompress(data);
    }

    /** The data uncompressed through codec; null when it can't be read. */
    public static byte[] unpack(Codec codec, byte[] data) {
        try {
            return codec.decompress(data);
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * The PrivateKeyInfo of a post-quantum private key's parameters (KeyWrapper's
     * ByteArrayMessage with its attribute set). The factory that built it and its algorithm
     * identifiers are in no file of this copy, so it throws.
     */
    public static org.bouncycastle.asn1.pkcs.PrivateKeyInfo encodeKeyInfo(ByteArrayMessage keyParameters, Asn1Set attributes) {
        throw new IllegalStateException("the private key info encoding of ByteArrayMessage is lost in this copy");
    }

    /** As encodeKeyInfo, for PrivateKeyWrapper's EncodedKey: lost in this copy, throws. */
    public static org.bouncycastle.asn1.pkcs.PrivateKeyInfo buildKeyInfo(EncodedKey keyParameters, Asn1Set attributes) {
        throw new IllegalStateException("the private key info encoding of EncodedKey is lost in this copy");
    }
}
