/*
 * Scrambler that changes nothing: byte arrays go through ByteTransforms.identity both ways, and
 * numbers come back as given.
 */
package unnamed;

public final class IdentityTransform implements Scrambler {
    @Override
    public final byte[] encrypt(byte[] data) {
        return ByteTransforms.identity(data);
    }

    @Override
    public final byte[] decrypt(byte[] data) {
        return ByteTransforms.identity(data);
    }

    /**
     * Since encoding and decoding both return their argument, decodeLong(encodeLong(x)) equals x
     * for every long, and the same holds for ints.
     */
    @Override
    public final long encodeLong(long value) {
        return value;
    }

    @Override
    public final long decodeLong(long value) {
        return value;
    }

    @Override
    public final int encodeInt(int value) {
        return value;
    }

    @Override
    public final int decodeInt(int value) {
        return value;
    }
}
