package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.nio.charset.StandardCharsets;
import org.junit.Test;

/** The program's base64 helper encodes a prefix of a buffer, reads it back, and rejects bad text. */
public class Base64CodecTest {

    @Test
    public void encodesPrefixAndDecodesBackSkippingLineBreaks() {
        byte[] data = "hello world".getBytes(StandardCharsets.US_ASCII);
        byte[] encoded = Base64Codec2.encode(data, 5);
        assertEquals("aGVsbG8=", new String(encoded, StandardCharsets.US_ASCII));
        assertArrayEquals("hello".getBytes(StandardCharsets.US_ASCII), Base64Codec2.decode("aGVs\nbG8="));
    }

    @Test(expected = Base64DecodeException.class)
    public void malformedTextIsRejected() {
        Base64Codec2.decode("a*==");
    }
}
