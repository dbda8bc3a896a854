package unnamed;

/** Turns stored bytes and numbers into their hidden form and back (IdentityTransform leaves them as they are). */
public interface Scrambler {
    byte[] encrypt(byte[] data);

    byte[] decrypt(byte[] data);

    long encodeLong(long value);

    long decodeLong(long value);

    int encodeInt(int value);

    int decodeInt(int value);
}
