/*
 * Turns a DSA signature made of a lead byte and fixed 20-byte r and s values into a DER sequence
 * of two INTEGERs, and reads a DSA public key (q, then p, g and y) from a key record into a
 * PublicKey through the inherited keyFactory. Both methods read with DataInputStream and turn an
 * IOException from a short or broken input into MalformedDataException.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.math.BigInteger;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.DSAPublicKeySpec;
import java.security.spec.InvalidKeySpecException;

public final class DsaSignatureConverter extends PublicKeyAlgorithm {

    public DsaSignatureConverter(String str, String str2) throws NoSuchAlgorithmException {
        super(str, str2);
    }

    // Converts the raw 20-byte r and s values into a DER encoded sequence of two integers.
    @Override
    public final byte[] encodeSignature(SignatureRecord signature) throws MalformedDataException {
        ByteArrayInputStream bais = new ByteArrayInputStream(signature.signature);
        DataInputStream in = new DataInputStream(bais);
        int r1Offset;
        int s1Offset;
        int s1Len;
        try {
            // The first byte is read and dropped without being checked; r starts at the second
            // byte.
            in.readByte();
            byte[] r = new byte[20];
            in.readFully(r);
            int rOffset;
            // Leading zero bytes are stripped. A value whose top bit is set gets a 0x00 pad byte
            // so DER reads it as positive, adding one to its length.
            if (r[0] == 0) {
                rOffset = 0;
                while (rOffset < 20 && r[rOffset] == 0) {
                    rOffset++;
                }
                // Example: r = 00 00 80 ... gives rOffset 2, and since 0x80 is negative as a byte
                // the length is 18 + 1 = 19; an all-zero r gives rOffset 20 and length 0.
                r1Offset = 20 - rOffset + (rOffset < 20 && r[rOffset] < 0 ? 1 : 0);
            } else if (r[0] < 0) {
                rOffset = 0;
                r1Offset = 21;
            } else {
                rOffset = 0;
                r1Offset = 20;
            }
            byte[] s = new byte[20];
            in.readFully(s);
            if (s[0] == 0) {
                s1Offset = 0;
                while (s1Offset < 20 && s[s1Offset] == 0) {
                    s1Offset++;
                }
                s1Len = 20 - s1Offset + (s1Offset < 20 && s[s1Offset] < 0 ? 1 : 0);
            } else if (s[0] < 0) {
                s1Offset = 0;
                s1Len = 21;
            } else {
                s1Offset = 0;
                s1Len = 20;
            }
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(baos);
            out.writeByte((byte) 48);
            // Each INTEGER adds a tag and a length byte, hence the 4; the most is 21 + 21 + 4 =
            // 46, so the short one-byte length form always fits.
            out.writeByte(r1Offset + s1Len + 4);
            out.writeByte((byte) 2);
            out.writeByte(r1Offset);
            // A length larger than the bytes left after stripping means the pad byte was counted
            // above and must be written now.
            if (r1Offset > 20 - rOffset) {
                out.writeByte((byte) 0);
            }
            out.write(r, rOffset, 20 - rOffset);
            out.writeByte((byte) 2);
            out.writeByte(s1Len);
            if (s1Len > 20 - s1Offset) {
                out.writeByte((byte) 0);
            }
            out.write(s, s1Offset, 20 - s1Offset);
            return baos.toByteArray();
        } catch (IOException e) {
            signature.signature.clone();
            throw new MalformedDataException(e);
        }
    }

    @Override
    public final PublicKey decodePublicKey(KeyRecord publicKey) throws MalformedDataException, InvalidKeyException2 {
        BigInteger q, p, g, y;
        DataInputStream in = publicKey.getKeyStream();
        try {
            int h = in.readUnsignedByte();
            byte[] buffer = new byte[20];
            in.readFully(buffer);
            // Signum 1 reads the bytes as unsigned, so a set top bit does not make q negative.
            q = new BigInteger(1, buffer);
            // p, g and y share one byte length taken from the first byte: h = 0 gives 64 bytes
            // (512 bits), h = 8 gives 128 bytes (1024 bits).
            int adjustedH = h * 8 + 64;
            buffer = new byte[adjustedH];
            in.readFully(buffer);
            p = new BigInteger(1, buffer);
            buffer = new byte[adjustedH];
            in.readFully(buffer);
            g = new BigInteger(1, buffer);
            buffer = new byte[adjustedH];
            in.readFully(buffer);
            y = new BigInteger(1, buffer);
        } catch (IOException e) {
            publicKey.keyData.clone();
            throw new MalformedDataException(e);
        }
        try {
            // DSAPublicKeySpec takes its values in the order y, p, q, g, not in the order they
            // were read.
            return keyFactory.generatePublic(new DSAPublicKeySpec(y, p, q, g));
        } catch (InvalidKeySpecException e) {
            throw new InvalidKeyException2(e);
        }
    }
}
