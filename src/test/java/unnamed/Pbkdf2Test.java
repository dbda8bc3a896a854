package unnamed;

import static org.junit.Assert.assertArrayEquals;

import java.nio.charset.StandardCharsets;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import org.junit.Test;

/** The program's PBKDF2 (HMAC over its own SHA-512) derives the same key as the platform's. */
public class Pbkdf2Test {

    @Test
    public void derivedKeySpanningTwoBlocksMatchesThePlatform() throws Exception {
        Pbkdf2Generator generator = new Pbkdf2Generator(new Sha512Digest());
        generator.bytes = "password".getBytes(StandardCharsets.US_ASCII);
        generator.iv = "NaCl-salt".getBytes(StandardCharsets.US_ASCII);
        generator.length = 3;
        byte[] key = generator.getOutputPort(100 * 8).data;

        byte[] expected = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA512")
                .generateSecret(new PBEKeySpec("password".toCharArray(), generator.iv, 3, 100 * 8)).getEncoded();
        assertArrayEquals(expected, key);
    }
}
