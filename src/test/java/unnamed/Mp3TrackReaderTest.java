package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.google.android.exoplayer.MediaFormat;
import com.google.android.exoplayer2.extractor.ExtractorInput;
import com.google.android.exoplayer2.util.ParsableByteArray;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/** MPEG audio frames built here are read by the program's Mp3TrackReader. */
public class Mp3TrackReaderTest {
    /** MPEG-1 Layer III, 128 kbit/s, 44.1 kHz, joint stereo: 417-byte frames of 1152 samples. */
    private static final byte[] HEADER = {(byte) 0xFF, (byte) 0xFB, (byte) 0x90, (byte) 0x64};
    private static final int FRAME_SIZE = 417;

    static final class Output implements SampleTrackOutput {
        MediaFormat format;
        int formats;
        int bytes;
        final List<long[]> samples = new ArrayList<>();

        @Override
        public void appendData(int length, ParsableByteArray data) {
            data.skipBytes(length);
            bytes += length;
        }

        @Override
        public void commitSample(long timeUs, int flags, int size, int offset, byte[] key) {
            samples.add(new long[] {timeUs, flags, size});
        }

        @Override
        public int readSample(ExtractorInput input, int length, boolean allowEndOfInput) {
            throw new UnsupportedOperationException();
        }

        @Override
        public void setFormat(MediaFormat mediaFormat) {
            format = mediaFormat;
            formats++;
        }
    }

    private static byte[] frame() {
        byte[] frame = new byte[FRAME_SIZE];
        System.arraycopy(HEADER, 0, frame, 0, HEADER.length);
        return frame;
    }

    private static void feed(Mp3TrackReader reader, byte[] data, int chunk) {
        for (int start = 0; start < data.length; start += chunk) {
            int end = Math.min(data.length, start + chunk);
            byte[] part = new byte[end - start];
            System.arraycopy(data, start, part, 0, part.length);
            reader.consume(new ParsableByteArray(part));
        }
    }

    @Test
    public void framesGiveFormatAndTimedSamples() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        stream.write(frame(), 0, FRAME_SIZE);
        stream.write(frame(), 0, FRAME_SIZE);
        Output output = new Output();
        Mp3TrackReader reader = new Mp3TrackReader(output);
        reader.seek(1000, false);
        // Chunks of 100 bytes split headers and frames across calls.
        feed(reader, stream.toByteArray(), 100);

        assertNotNull(output.format);
        assertEquals(1, output.formats);
        assertEquals("audio/mpeg", output.format.c);
        assertEquals(2, output.format.r);
        assertEquals(44100, output.format.s);
        assertEquals(2, output.samples.size());
        assertEquals(1000, output.samples.get(0)[0]);
        assertEquals(1000 + 1152 * 1000000L / 44100, output.samples.get(1)[0]);
        assertEquals(FRAME_SIZE, output.samples.get(1)[2]);
        assertEquals(2 * FRAME_SIZE, output.bytes);
    }

    @Test
    public void invalidHeaderIsSkippedUntilARealFrame() {
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        // Junk, then a sync word with a reserved bitrate index (1111) that is not a frame.
        stream.write(new byte[] {1, 2, 3, (byte) 0xFF, (byte) 0xFB, (byte) 0xF0, 0}, 0, 7);
        Output output = new Output();
        Mp3TrackReader reader = new Mp3TrackReader(output);
        feed(reader, stream.toByteArray(), 7);
        assertNull(output.format);
        assertEquals(0, output.samples.size());

        // After a false header the reader looks for the next sync word, so the frames that follow
        // are found.
        feed(reader, frame(), FRAME_SIZE);
        feed(reader, frame(), FRAME_SIZE);
        assertEquals(44100, output.format.s);
        assertEquals(2, output.samples.size());
        assertEquals(FRAME_SIZE, output.samples.get(0)[2]);
    }

    @Test
    public void falseHeaderThenAnOddByteStillFindsTheFrames() {
        Output output = new Output();
        Mp3TrackReader reader = new Mp3TrackReader(output);
        // A sync word with a reserved bitrate index, then one stray byte before two real frames.
        feed(reader, new byte[] {(byte) 0xFF, (byte) 0xFB, (byte) 0xF0, 0, 0}, 5);
        feed(reader, frame(), FRAME_SIZE);
        feed(reader, frame(), FRAME_SIZE);
        assertEquals(2, output.samples.size());
        assertEquals(FRAME_SIZE, output.samples.get(1)[2]);
    }
}
