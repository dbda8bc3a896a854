/*
 * Decodes RSA public keys from a key record's bytes, which hold a length-prefixed exponent
 * followed by a modulus filling the rest, and turns them into a PublicKey through the inherited
 * keyFactory; signatures are returned as copies of their bytes.
 */
package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.RSAPublicKeySpec;

public final class RsaPublicKeyFactory extends PublicKeyAlgorithm {
    public RsaPublicKeyFactory(String str) throws NoSuchAlgorithmException {
        super("RSA", str);
    }

    @Override // unnamed.PublicKeyAlgorithm
    public final PublicKey decodePublicKey(KeyRecord keySpec) throws MalformedDataException, InvalidKeyException2 {
        BigInteger exponent;
        BigInteger modulus;
        byte[] keyData = keySpec.keyData;
        int length = keyData.length;
        DataInputStream dataInputStream = keySpec.getKeyStream();
        try {
            // exponent length is one byte, or a zero byte followed by a two-byte length
            int exponentLength = dataInputStream.readUnsignedByte();
            // Counts the header bytes read: 1 for a one-byte length, 3 for a zero byte plus a
            // two-byte length.
            int i = 1;
            if (exponentLength == 0) {
                exponentLength = dataInputStream.readUnsignedShort();
                i = 3;
            }
            byte[] exponentBytes = new byte[exponentLength];
            dataInputStream.readFully(exponentBytes);
            // Signum 1 reads the bytes as an unsigned big-endian magnitude, so a high first bit
            // does not make the value negative.
            exponent = new BigInteger(1, exponentBytes);
            // The modulus takes what remains; for 131 bytes with a one-byte length of 3, it gets
            // 131 - (1 + 3) = 127 bytes.
            byte[] modulusBytes = new byte[length - (i + exponentLength)];
            dataInputStream.readFully(modulusBytes);
            modulus = new BigInteger(1, modulusBytes);
        } catch (IOException e) {
            keyData.clone();
            // A stream that ends early surfaces as an IOException and is reported as malformed
            // data.
            throw new MalformedDataException(e);
        }
        try {
            return this.keyFactory.generatePublic(new RSAPublicKeySpec(modulus, exponent));
        } catch (InvalidKeySpecException e) {
            // A spec the key factory rejects is reported as an invalid key.
            throw new InvalidKeyException2(e);
        }
    }

    @Override // unnamed.PublicKeyAlgorithm
    public final byte[] encodeSignature(SignatureRecord key) {
        // Returns a copy, so changes made by the caller do not reach the record.
        return (byte[]) key.signature.clone();
    }
}
