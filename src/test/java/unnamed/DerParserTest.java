/*
 * Feeds hand-built DER and BER byte arrays to MsgValue.fromBytes and checks the parsed element
 * types and contents. It then checks that getEncoded, encodeDer and a LazyDerSequence produce the
 * expected bytes, and that malformed input raises IOException.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.IOException;

import org.junit.Test;

/** The copied ASN.1 core: DER bytes parse into values and encode back to the same bytes. */
public class DerParserTest {

    @Test
    public void sequenceOfIntegerAndOctetStringParsesBack() throws IOException {
        // SEQUENCE (0x30) of 7 content bytes: INTEGER 5 (02 01 05), then a two-byte OCTET STRING
        // (04 02 01 02).
        byte[] der = {0x30, 0x07, 0x02, 0x01, 0x05, 0x04, 0x02, 0x01, 0x02};
        MessageArray seq = (MessageArray) MsgValue.fromBytes(der);
        assertEquals(2, seq.size());
        assertEquals(5, ((IntegerElement) seq.elementAt(0)).intValueExact());
        assertArrayEquals(new byte[] {1, 2}, ((OctetElement) seq.elementAt(1)).bytes);
        assertArrayEquals(der, seq.getEncoded());
    }

    @Test
    public void longFormAndIndefiniteLengthsAreRead() throws IOException {
        byte[] octets = new byte[200];
        octets[199] = 7;
        byte[] longForm = new byte[203];
        longForm[0] = 0x04;
        // 0x81 selects the long length form with one length byte after it, so the length 200 sits
        // in byte 2 and the contents start at byte 3.
        longForm[1] = (byte) 0x81;
        longForm[2] = (byte) 200;
        System.arraycopy(octets, 0, longForm, 3, 200);
        assertArrayEquals(octets, ((OctetElement) MsgValue.fromBytes(longForm)).bytes);

        // Indefinite length (0x80) closed by the end-of-contents pair 00 00. The BOOLEAN holding
        // 0xff parses to the shared TRUE instance, and re-encoding writes the definite length 3.
        byte[] indefinite = {0x30, (byte) 0x80, 0x01, 0x01, (byte) 0xff, 0x00, 0x00};
        MessageArray seq = (MessageArray) MsgValue.fromBytes(indefinite);
        assertTrue(seq.elementAt(0) == BooleanValue.TRUE);
        assertArrayEquals(new byte[] {0x30, 0x03, 0x01, 0x01, (byte) 0xff}, seq.getEncoded());
    }

    @Test
    public void lazySequenceParsesItsContentsOnFirstUse() throws IOException {
        LazyDerSequence lazy = new LazyDerSequence();
        // encoded holds only the contents; getEncoded adds the SEQUENCE tag and length 6, and
        // size() needs those contents parsed.
        lazy.encoded = new byte[] {0x02, 0x01, 0x05, 0x04, 0x01, 0x07};
        assertArrayEquals(new byte[] {0x30, 0x06, 0x02, 0x01, 0x05, 0x04, 0x01, 0x07}, lazy.getEncoded());
        assertEquals(2, lazy.size());
        assertTrue(lazy.matches(MsgValue.fromBytes(lazy.getEncoded())));
    }

    @Test
    public void setKeepsItsOrderButSortsInDerForm() throws IOException {
        byte[] ber = {0x31, 0x06, 0x02, 0x01, 0x02, 0x02, 0x01, 0x01};
        MsgValue set = MsgValue.fromBytes(ber);
        assertArrayEquals(ber, set.getEncoded());
        // getEncoded keeps the parsed order 2, 1, while the DER form sorts the elements into 1, 2.
        assertArrayEquals(new byte[] {0x31, 0x06, 0x02, 0x01, 0x01, 0x02, 0x01, 0x02}, set.encodeDer());
    }

    @Test
    public void generalizedTimeDerFormDropsTrailingFractionZeros() throws IOException {
        byte[] time = "20240101120000.500Z".getBytes("US-ASCII");
        byte[] ber = new byte[time.length + 2];
        // GeneralizedTime tag 0x18 with a one-byte length covering the 19 characters of the time.
        ber[0] = 0x18;
        ber[1] = (byte) time.length;
        System.arraycopy(time, 0, ber, 2, time.length);
        MsgValue parsed = MsgValue.fromBytes(ber);
        assertArrayEquals(ber, parsed.getEncoded());
        byte[] der = parsed.unwrap().getEncoded();
        assertEquals("20240101120000.5Z", new String(der, 2, der.length - 2, "US-ASCII"));
    }

    @Test
    public void truncatedOrTrailingDataIsRefused() {
        // In order: a declared length of 5 with only 3 bytes present; a complete INTEGER followed
        // by a stray byte; an indefinite SEQUENCE with no end-of-contents.
        byte[][] bad = {
                {0x30, 0x05, 0x02, 0x01, 0x05},
                {0x02, 0x01, 0x05, 0x00},
                {0x30, (byte) 0x80, 0x02, 0x01, 0x05},
        };
        for (byte[] der : bad) {
            try {
                MsgValue.fromBytes(der);
                fail("accepted " + der.length + " bytes");
            } catch (IOException expected) {
            }
        }
    }
}
