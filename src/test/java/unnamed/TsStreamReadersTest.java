/*
 * Builds tiny MPEG transport streams in memory and runs them through the library's TsExtractor.
 * Each stream holds a PAT, a one-program PMT with one elementary stream, and one PES packet. A
 * payload reader factory plugs in the program's ID3 and DVB subtitle readers. packet(), section()
 * and pes() lay out packets, CRC-protected PSI sections and timed PES packets. extract() chains
 * them and drains the extractor into a recording output, whose tracks, formats, sample times and
 * sizes the tests check.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.util.SparseArray;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.PositionHolder;
import com.google.android.exoplayer2.extractor.ts.PesReader;
import com.google.android.exoplayer2.extractor.ts.TsExtractor;
import com.google.android.exoplayer2.extractor.ts.TsPayloadReader;
import com.google.android.exoplayer2.util.TimestampAdjuster;
import java.io.ByteArrayOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Transport streams built here carry ID3 and DVB subtitle streams that the program's readers read. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TsStreamReadersTest {
    private static final int PMT_PID = 0x1000;
    private static final int ES_PID = 0x100;

    /** One 188-byte packet; a short payload is preceded by adaptation-field stuffing. */
    static void packet(ByteArrayOutputStream out, int pid, boolean start, int counter, byte[] payload) {
        // Every packet is exactly 188 bytes, and the payload must be at most 184 bytes, the room
        // left after the 4-byte header.
        byte[] packet = new byte[188];
        packet[0] = 0x47;
        // Byte 0 is the 0x47 sync byte. The start flag sets payload_unit_start_indicator, and the
        // PID's upper bits share this byte, so pid must fit in 13 bits.
        packet[1] = (byte) ((start ? 0x40 : 0) | (pid >> 8));
        packet[2] = (byte) pid;
        int stuffing = 184 - payload.length;
        int offset = 4;
        // A short payload is pushed to the packet's end by an adaptation field. For a 30-byte
        // payload, stuffing is 154 and the length byte is 153. A zero flags byte and 152 bytes of
        // 0xFF follow, and the payload starts at offset 158.
        if (stuffing > 0) {
            // 0x30 marks an adaptation field plus payload, while 0x10 below marks payload only.
            // The low nibble is the continuity counter, so counter must stay below 16.
            packet[3] = (byte) (0x30 | counter);
            packet[4] = (byte) (stuffing - 1);
            for (int i = 5; i < 4 + stuffing; i++) {
                packet[i] = (byte) (i == 5 ? 0 : 0xFF);
            }
            offset += stuffing;
        } else {
            packet[3] = (byte) (0x10 | counter);
        }
        System.arraycopy(payload, 0, packet, offset, payload.length);
        out.write(packet, 0, 188);
    }

    /** A PSI section behind a zero pointer field, with its MPEG-2 CRC from the program's table. */
    static byte[] section(int... body) {
        // A zero pointer field sits at index 0 and the body starts at index 1, followed by four
        // CRC bytes; hence body.length + 5.
        byte[] bytes = new byte[body.length + 5];
        for (int i = 0; i < body.length; i++) {
            bytes[i + 1] = (byte) body[i];
        }
        // The CRC starts from all ones and runs MSB-first over the body only. It is stored
        // big-endian after it.
        int crc = 0xFFFFFFFF;
        for (int i = 1; i <= body.length; i++) {
            crc = (crc << 8) ^ Defaults.crc32Table[((crc >>> 24) ^ bytes[i]) & 0xFF];
        }
        for (int i = 0; i < 4; i++) {
            bytes[body.length + 1 + i] = (byte) (crc >>> (24 - 8 * i));
        }
        return bytes;
    }

    private static byte[] pes(long pts, boolean aligned, byte[] data) {
        int length = 3 + 5 + data.length;
        byte[] pes = new byte[9 + 5 + data.length];
        // Stream id 0xBD is private_stream_1. 0x04 in the first flags byte is the data alignment
        // indicator, and 0x80 in the second announces a PTS only. The 33-bit PTS is split into 3,
        // 15 and 15 bits, each followed by a marker bit.
        byte[] header = {0, 0, 1, (byte) 0xBD, (byte) (length >> 8), (byte) length, (byte) (aligned ? 0x84 : 0x80), (byte) 0x80, 5,
                (byte) (0x21 | ((pts >> 29) & 0x0E)), (byte) (pts >> 22), (byte) (((pts >> 14) & 0xFE) | 1),
                (byte) (pts >> 7), (byte) (((pts << 1) & 0xFE) | 1)};
        System.arraycopy(header, 0, pes, 0, header.length);
        System.arraycopy(data, 0, pes, header.length, data.length);
        return pes;
    }

    private static byte[] id3Tag(String magic, int bodySize) {
        byte[] tag = new byte[10 + bodySize];
        System.arraycopy(magic.getBytes(), 0, tag, 0, 3);
        // This is the major version byte. The size goes only into the last size byte, so bodySize
        // must stay below 128.
        tag[3] = 4;
        tag[9] = (byte) bodySize;
        return tag;
    }

    /** PAT, a PMT with one elementary stream (type and descriptors given) and one PES packet. */
    private static AdtsStreamExtractorTest.Output extract(int[] esEntry, byte[] pes) throws Exception {
        ByteArrayOutputStream ts = new ByteArrayOutputStream();
        // PAT with section_length 13: the ids, version and section numbers, one program entry and
        // the CRC. Program 1 points at PMT_PID.
        packet(ts, 0, true, 0, section(0x00, 0xB0, 13, 0, 1, 0xC1, 0, 0, 0, 1, 0xE0 | (PMT_PID >> 8), PMT_PID & 0xFF));
        int[] pmt = new int[12 + esEntry.length];
        // PMT header whose section_length grows by the ES entry's bytes. The PCR PID is the
        // elementary stream's own PID, and program_info_length is zero.
        int[] head = {0x02, 0xB0, 13 + esEntry.length, 0, 1, 0xC1, 0, 0, 0xE0 | (ES_PID >> 8), ES_PID & 0xFF, 0xF0, 0};
        System.arraycopy(head, 0, pmt, 0, head.length);
        System.arraycopy(esEntry, 0, pmt, head.length, esEntry.length);
        packet(ts, PMT_PID, true, 0, section(pmt));
        packet(ts, ES_PID, true, 0, pes);
        byte[] data = ts.toByteArray();

        // No initial readers are supplied here. Stream types other than 0x15 and 0x59 get a null
        // reader.
        TsPayloadReader.Factory factory = new TsPayloadReader.Factory() {
            @Override
            public SparseArray<TsPayloadReader> createInitialPayloadReaders() {
                return new SparseArray<>();
            }

            @Override
            public TsPayloadReader createPayloadReader(int streamType, TsPayloadReader.EsInfo esInfo) {
                if (streamType == 0x15) {
                    return new PesReader(new Id3Reader());
                }
                return streamType == 0x59 ? new PesReader(new DvbSubtitleReader(esInfo.dvbSubtitleInfos)) : null;
            }
        };
        // DO_NOT_OFFSET keeps sample times at the raw PTS. So 90000 ticks of the 90 kHz clock
        // become exactly 1,000,000 microseconds, and 180000 become two seconds.
        TsExtractor extractor = new TsExtractor(TsExtractor.MODE_SINGLE_PMT, new TimestampAdjuster(TimestampAdjuster.DO_NOT_OFFSET), factory);
        AdtsStreamExtractorTest.Output output = new AdtsStreamExtractorTest.Output();
        extractor.init(output);
        int[] position = {0};
        // Reads the built bytes, at most the requested length per call, and returns -1 once all
        // have been handed out.
        DefaultExtractorInput input = new DefaultExtractorInput((buffer, offset, length) -> {
            if (position[0] == data.length) {
                return -1;
            }
            int n = Math.min(length, data.length - position[0]);
            System.arraycopy(data, position[0], buffer, offset, n);
            position[0] += n;
            return n;
        }, 0, C.LENGTH_UNSET);
        PositionHolder seek = new PositionHolder();
        while (extractor.read(input, seek) != -1) {}
        return output;
    }

    private static AdtsStreamExtractorTest.Output extractId3(boolean aligned, byte[] tag) throws Exception {
        // ES entry for stream type 0x15 on ES_PID with ES_info_length 0, carried in a PES packet
        // whose PTS is one second.
        return extract(new int[] {0x15, 0xE0 | (ES_PID >> 8), ES_PID & 0xFF, 0xF0, 0}, pes(90_000, aligned, tag));
    }

    @Test
    public void id3TagInAPesPacketBecomesATimedSample() throws Exception {
        AdtsStreamExtractorTest.Output output = extractId3(true, id3Tag("ID3", 20));
        assertEquals(1, output.tracks.size());
        AdtsStreamExtractorTest.Track id3 = output.tracks.get(0);
        assertEquals("application/id3", id3.format.sampleMimeType);
        assertEquals(1, id3.samples.size());
        // PTS 90000 at 90 kHz is one second; the sample is the whole 30-byte tag.
        assertEquals(1_000_000, id3.samples.get(0)[0]);
        assertEquals(30, id3.samples.get(0)[1]);
    }

    @Test
    public void payloadsThatAreNoAlignedId3TagAreDropped() throws Exception {
        AdtsStreamExtractorTest.Output output = extractId3(true, id3Tag("XYZ", 20));
        assertEquals("application/id3", output.tracks.get(0).format.sampleMimeType);
        assertEquals(0, output.tracks.get(0).samples.size());
        // A tag only starts where the PES header marks the data as aligned.
        assertEquals(0, extractId3(false, id3Tag("ID3", 20)).tracks.get(0).samples.size());
    }

    @Test
    public void dvbSubtitleStreamGivesOneTrackWithItsLanguageAndPages() throws Exception {
        // Private data stream with a DVB subtitling descriptor: "eng", type 0x10, pages 1 and 2.
        int[] es = {0x06, 0xE0 | (ES_PID >> 8), ES_PID & 0xFF, 0xF0, 10,
                0x59, 8, 'e', 'n', 'g', 0x10, 0, 1, 0, 2};
        // data_identifier 0x20 and stream id 0 come first; the segment bytes after them are the sample.
        byte[] payload = {0x20, 0, 0x0F, 0x10, 0, 1, 0, 0, (byte) 0xFF};
        AdtsStreamExtractorTest.Output output = extract(es, pes(180_000, true, payload));
        AdtsStreamExtractorTest.Track track = output.tracks.get(0);
        assertEquals("application/dvbsubs", track.format.sampleMimeType);
        assertEquals("en", track.format.language);
        // Composition page 1 and ancillary page 2 from the descriptor become the format's
        // initialization data.
        assertArrayEquals(new byte[] {0, 1, 0, 2}, track.format.initializationData.get(0));
        assertEquals(1, track.samples.size());
        assertEquals(2_000_000, track.samples.get(0)[0]);
        assertEquals(payload.length - 2, track.samples.get(0)[1]);

        // A payload without the 0x20 data identifier is dropped.
        payload[0] = 0x21;
        assertEquals(0, extract(es, pes(180_000, true, payload)).tracks.get(0).samples.size());
    }
}
