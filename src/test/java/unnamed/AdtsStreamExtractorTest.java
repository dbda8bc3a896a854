/*
 * Builds AAC ADTS streams in memory from seven-byte headers with zero-filled payloads and runs
 * AdtsStreamExtractor over them through a stub DataReader and recording output objects. extract
 * calls the extractor in the order it needs: init with the output first, then read until end of
 * input. Track keeps each sample's time and size, and Output keeps the tracks, the seek map and
 * whether endTracks was called. The tests check those records for a plain read, a read with flag 1
 * and a malformed frame.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.extractor.ExtractorOutput;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.TrackOutput;
import com.google.android.exoplayer2.upstream.DataReader;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** An AAC ADTS stream built here is read by the program's AdtsStreamExtractor. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdtsStreamExtractorTest {
    /** AAC LC, 44.1 kHz, stereo, no CRC; frameLength counts the 7 header bytes. */
    private static byte[] frame(int frameLength) {
        // The array is never shorter than the 7-byte header, so frame(5) still yields a full
        // header that claims a 5-byte frame, which the malformed-stream test relies on.
        byte[] frame = new byte[Math.max(frameLength, 7)];
        frame[0] = (byte) 0xFF;
        frame[1] = (byte) 0xF1;
        frame[2] = (byte) 0x50;
        // The 13-bit frame length is split: its top 2 bits end this byte, the next 8 fill byte 4
        // and the low 3 start byte 5. For 107 that gives 0x80, 0x0D and 0x7F. The 0x80 here also
        // holds the low bits of the channel configuration.
        frame[3] = (byte) (0x80 | (frameLength >> 11));
        frame[4] = (byte) (frameLength >> 3);
        // The 0x1F here and the 0xFC below set the buffer-fullness field to all ones and the raw
        // data block count to zero, so each frame carries one AAC block.
        frame[5] = (byte) (((frameLength & 7) << 5) | 0x1F);
        frame[6] = (byte) 0xFC;
        return frame;
    }

    /**
     * Concatenates frames from separate calls to frame, so the stream is frames times
     * max(frameLength, 7) bytes long.
     */
    private static byte[] stream(int frames, int frameLength) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        for (int i = 0; i < frames; i++) {
            byte[] f = frame(frameLength);
            out.write(f, 0, f.length);
        }
        return out.toByteArray();
    }

    private static ExtractorInput input(byte[] data) {
        // A one-element array holds the read position because the lambda cannot assign a captured
        // local. Each call to input gets its own array, so sniffing one input never moves another.
        int[] position = {0};
        DataReader reader = (buffer, offset, length) -> {
            if (position[0] == data.length) {
                // -1 is the end-of-input result the extractor input expects once every byte has
                // been handed out.
                return -1;
            }
            int n = Math.min(length, data.length - position[0]);
            System.arraycopy(data, position[0], buffer, offset, n);
            position[0] += n;
            return n;
        };
        // The input starts at position 0 and reports the full array length as its length.
        return new DefaultExtractorInput(reader, 0, data.length);
    }

    /**
     * Records the format and, for each sample, its time in microseconds and its size in bytes;
     * payload bytes are skipped, not kept.
     */
    static final class Track implements TrackOutput {
        Format format;
        final List<long[]> samples = new ArrayList<>();

        @Override
        public void format(Format format) {
            this.format = format;
        }

        @Override
        public int sampleData(DataReader input, int length, boolean allowEndOfInput, int part) {
            // Only the ParsableByteArray path is expected; a call here ends the test with this
            // exception.
            throw new UnsupportedOperationException();
        }

        @Override
        public void sampleData(ParsableByteArray data, int length, int part) {
            data.skipBytes(length);
        }

        @Override
        public void sampleMetadata(long timeUs, int flags, int size, int offset, CryptoData cryptoData) {
            samples.add(new long[] {timeUs, size});
        }
    }

    static final class Output implements ExtractorOutput {
        final List<Track> tracks = new ArrayList<>();
        SeekMap seekMap;
        boolean ended;

        @Override
        public TrackOutput track(int id, int type) {
            // A new Track is made for each track request and added in request order, so
            // tracks.get(0) is the first one the extractor asked for.
            Track track = new Track();
            tracks.add(track);
            return track;
        }

        @Override
        public void endTracks() {
            ended = true;
        }

        @Override
        public void seekMap(SeekMap seekMap) {
            this.seekMap = seekMap;
        }
    }

    private static Output extract(int flags, byte[] data) throws Exception {
        AdtsStreamExtractor extractor = new AdtsStreamExtractor(flags);
        Output output = new Output();
        // init must come before read so the extractor has an output for its track and seek map.
        extractor.init(output);
        ExtractorInput input = input(data);
        // Reads until the extractor reports -1; null is passed where a seek position holder would
        // go.
        while (extractor.read(input, null) != -1) {}
        return output;
    }

    @Test
    public void framesGiveFormatSamplesAndAnUnseekableMap() throws Exception {
        // Five 107-byte frames, so each sample should carry 100 payload bytes.
        byte[] data = stream(5, 107);
        // Sniffing uses its own input, so the extraction below still starts at byte 0.
        assertTrue(new AdtsStreamExtractor(0).sniff(input(data)));

        Output output = extract(0, data);
        assertTrue(output.ended);
        Track audio = output.tracks.get(0);
        assertEquals("audio/mp4a-latm", audio.format.sampleMimeType);
        assertEquals(44100, audio.format.sampleRate);
        assertEquals(2, audio.format.channelCount);
        assertEquals(5, audio.samples.size());
        assertEquals(100, audio.samples.get(4)[1]);
        // Frame 4 starts after 4 * 1024 = 4096 samples, and 4096 / 44100 s is about 92879 µs; the
        // delta of 4 allows for rounding.
        assertEquals(4 * 1024 * 1000000L / 44100, audio.samples.get(4)[0], 4);
        assertFalse(output.seekMap.isSeekable());
    }

    @Test
    public void constantBitrateSeekingEstimatesFromTheFrames() throws Exception {
        // Flag 1 is the case the test name ties to constant-bitrate seeking; the same five frames
        // should now give a seekable map.
        Output output = extract(1, stream(5, 107));
        assertTrue(output.seekMap.isSeekable());
        // Five frames of 1024 samples at 44.1 kHz last about 116 ms.
        assertEquals(5 * 1024 * 1000000L / 44100, output.seekMap.getDurationUs(), 200);
    }

    @Test
    public void brokenInputFailsWithTheParserError() throws Exception {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        // A full 107-byte frame is followed by a lone header whose length field, 5, is shorter
        // than the header itself.
        data.write(frame(107), 0, 107);
        data.write(frame(5), 0, 7);
        try {
            // With flag 1 the extractor must throw ParserException; reaching fail() means it
            // accepted the data.
            extract(1, data.toByteArray());
            fail();
        } catch (ParserException expected) {
            assertEquals("Malformed ADTS stream", expected.getMessage());
        }
        // Random bytes are not taken for ADTS.
        assertFalse(new AdtsStreamExtractor(0).sniff(input(new byte[9000])));
    }
}
