/*
 * Checks the program's SHA-384, SHA-512, SM3 and CRC-64 classes against fixed expected hex
 * strings. Input is fed whole, byte by byte and across block boundaries, and a digest copied
 * mid-stream must finish with the same result as the original. The shared helper hash does one
 * update, then doFinal into a buffer of getDigestSize bytes, and hex renders the result.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The program's digests give the standard hashes. */
public class DigestTest {

    private static String hash(Digest digest, byte[] in) {
        digest.update(in, 0, in.length);
        byte[] out = new byte[digest.getDigestSize()];
        digest.doFinal(out, 0);
        return hex(out);
    }

    @Test
    public void digestsOfAbcAreTheStandardValues() {
        byte[] abc = "abc".getBytes(StandardCharsets.US_ASCII);
        assertEquals("cb00753f45a35e8bb5a03d699ac65007272c32ab0eded1631a8b605a43ff5bed"
                + "8086072ba1e7cc2358baeca134c825a7", hash(new SHA384Digest(), abc));
        assertEquals("ddaf35a193617abacc417349ae20413112e6fa4e89a97ea20a9eeee64b55d39a"
                + "2192992a274fc1a836ba3c23a3feebbd454d4423643ce80e2a9ac94fa54ca49f", hash(new Sha512Digest(), abc));
        assertEquals("66c7f0f462eeedd9d1f2d46bdc10e4e24167c4875cf2f7a2297da02b8f4ba8e0", hash(new SM3Digest(), abc));
    }

    @Test
    public void inputSpanningBlocksAndCopiedStateHashAlike() {
        // 200 bytes fed one by one and in a block give one hash; a copy taken midway ends the same
        byte[] in = new byte[200];
        for (int i = 0; i < in.length; i++) {
            in[i] = (byte) i;
        }
        // SHA-512 works on 128-byte blocks, so the 100 single-byte updates are still buffered when
        // the copy is taken; the next 100 bytes complete the first block and leave 72 pending.
        Sha512Digest bytewise = new Sha512Digest();
        for (int i = 0; i < 100; i++) {
            bytewise.update(in[i]);
        }
        Sha512Digest copy = (Sha512Digest) bytewise.copy();
        bytewise.update(in, 100, 100);
        copy.update(in, 100, 100);
        byte[] a = new byte[64];
        byte[] b = new byte[64];
        bytewise.doFinal(a, 0);
        copy.doFinal(b, 0);
        assertEquals("986058e9895e2c2ab8f9e8cbdf801db12a44842a56a91d5a4e87b1fc98b29372"
                + "2c4664142e42c3c551ff898646268cd92b84ed230b8c94bed7798d4f27cd7465", hex(a));
        assertEquals(hex(a), hex(b));
        SM3Digest sm3 = new SM3Digest();
        // SM3 uses 64-byte blocks: 70 bytes process one block and leave 6 buffered, so the copy
        // must carry both the chaining state and the partial block.
        sm3.update(in, 0, 70);
        SM3Digest sm3Copy = (SM3Digest) sm3.copy();
        sm3.update(in, 70, 130);
        sm3Copy.update(in, 70, 130);
        byte[] c = new byte[32];
        byte[] d = new byte[32];
        sm3.doFinal(c, 0);
        sm3Copy.doFinal(d, 0);
        assertEquals(hex(c), hex(d));
    }

    @Test
    public void crc64OfAFreshInstanceIsTheXzCheckValue() {
        // CRC-64/XZ of "123456789" is 0x995dc9bbdf1939fa, stored little-endian
        byte[] in = "123456789".getBytes(StandardCharsets.US_ASCII);
        Crc64Checksum crc = new Crc64Checksum();
        crc.update(in, 0, in.length);
        assertEquals("fa3919dfbbc95d99", hex(crc.finish()));
    }

    private static String hex(byte[] out) {
        StringBuilder sb = new StringBuilder();
        for (byte b : out) {
            // Masking with 0xFF keeps negative bytes to two digits; for example (byte) -1 formats
            // as ff instead of ffffffff.
            sb.append(String.format("%02x", b & 0xFF));
        }
        return sb.toString();
    }
}
