/*
 * Contract for paired forward and reverse transforms over byte arrays, ints and longs.
 */
package unnamed;

public interface Decryptor {
    byte[] encrypt(byte[] data);

    int encodeInt(int data);

    long encodeLong(long data);

    byte[] decrypt(byte[] data);

    int decodeInt(int data);

    long decodeLong(long data);
}
