package unnamed;

import java.io.IOException;
import java.io.InputStream;
import kotlin.io.ByteStreamsKt;

/** Array helpers in the manner of kotlin.collections.ArraysKt (copyInto) and kotlin.io stream reading. */
public class Ints {
    protected Ints() {
    }

    /** src[start until end] into dst at destinationOffset (copyInto). */
    public static byte[] copyRange(byte[] src, int destinationOffset, int start, byte[] dst, int end) {
        System.arraycopy(src, start, dst, destinationOffset, end - start);
        return dst;
    }

    public static Object[] copyRange(int destinationOffset, int start, int end, Object[] src, Object[] dst) {
        System.arraycopy(src, start, dst, destinationOffset, end - start);
        return dst;
    }

    /** src[start until end] to the start of dst. */
    public static byte[] copyToStart(byte[] src, int start, int end, byte[] dst) {
        System.arraycopy(src, start, dst, 0, end - start);
        return dst;
    }

    public static byte[] readBytes(InputStream stream) throws IOException {
        return ByteStreamsKt.readBytes(stream);
    }

    /** The stream as a DataInputStream, for the copied LMS readers' parse(Object). */
    public static java.io.DataInputStream wrap(InputStream stream) {
        return new java.io.DataInputStream(stream);
    }

    /**
     * The SubjectPublicKeyInfo of a Classic McEliece public key's parameters (EncodedPublicKey2's
     * CachedBytes), encoded through the served Bouncy Castle parameters of the set it names.
     */
    public static org.bouncycastle.asn1.x509.SubjectPublicKeyInfo toKeyInfo(CachedBytes keyParameters) throws IOException {
        return org.bouncycastle.pqc.crypto.util.SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(
                new org.bouncycastle.pqc.crypto.cmce.CMCEPublicKeyParameters(CmceParameterSets.byName(keyParameters.contentType.name), keyParameters.data));
    }

    /** As toKeyInfo, for EncodedPublicKey's parameters: lost in this copy, throws. */
    public static org.bouncycastle.asn1.x509.SubjectPublicKeyInfo encodeKey(Object keyParameters) {
        throw new IllegalStateException("the key info encoding of EncodedKeyParameters is lost in this copy");
    }
}
