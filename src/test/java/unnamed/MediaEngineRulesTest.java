package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Rules of the media engine's seekers, HTTP failure codes and timed log entries. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaEngineRulesTest {
    @Test
    public void xingTableSeekerMapsPositionsAndTimesBothWays() {
        // 100 entries rising evenly over the 256 steps: 10 s over 1,000,000 bytes after a 1,000-byte header.
        long[] table = new long[99];
        for (int i = 0; i < 99; i++) {
            table[i] = (i + 1) * 256L / 100;
        }
        SeekTableMap seeker = new SeekTableMap(1_000, 10_000_000, 1_001_000, table, 1_000_000, 100);
        assertTrue(seeker.isSeekable());
        long position = seeker.getPosition(5_000_000);
        assertTrue(Math.abs(position - 501_000) < 10_000);
        assertTrue(Math.abs(seeker.getTimeUs(position) - 5_000_000) < 100_000);
        // Seeking to the end stays inside the data.
        assertTrue(seeker.getPosition(10_000_000) <= 1_000_999);

        ConstantBitrateSeekMap4 cbr = new ConstantBitrateSeekMap4(128_000, 100, 16_100);
        assertEquals(1_000_000, cbr.getDurationUs());
        assertEquals(100 + 8_000, cbr.getPosition(500_000));
    }

    @Test
    public void httpFailuresGetTheirPlaybackErrorCodes() {
        assertEquals(2002, HttpDataSourceException.fromIOException(1, new SocketTimeoutException()).errorCode);
        assertEquals(1004, HttpDataSourceException.fromIOException(1, new InterruptedIOException()).errorCode);
        assertEquals(2007, HttpDataSourceException.fromIOException(1,
                new IOException("Cleartext HTTP traffic to example.test not permitted")).errorCode);
        assertEquals(2001, HttpDataSourceException.fromIOException(1, new IOException("reset")).errorCode);
    }

    @Test
    public void timedPayloadRendersInTheLengthItReserves() {
        byte[] payload = "hello".getBytes(StandardCharsets.UTF_8);
        TimedPayload entry = new TimedPayload(1_700_000_000_000L, payload);
        String text = entry.toString();
        assertTrue(text.startsWith("#0 "));
        assertTrue(text.endsWith(" | hello\n"));
        // The zone offset gets its colon, e.g. "+0100" becomes "+01:00".
        assertEquals(':', text.charAt(text.indexOf(" | ") - 3));
        assertEquals(entry.length, text.getBytes(StandardCharsets.UTF_8).length);
    }

    @Test
    public void ac3FrameSizesFollowTheSizeCodeAndSampleRate() {
        // sync word, CRC, fscod|frmsizecod, bsid 8: 384 kbit/s is 1536 bytes at 48 kHz, 2304 at 32 kHz;
        // at 44.1 kHz 835 words, one more for the odd code
        assertEquals(1536, Ac3Util.getFrameSize(new byte[] {0x0B, 0x77, 0, 0, 0x1C, 0x40}));
        assertEquals(2304, Ac3Util.getFrameSize(new byte[] {0x0B, 0x77, 0, 0, (byte) 0x9C, 0x40}));
        assertEquals(1672, Ac3Util.getFrameSize(new byte[] {0x0B, 0x77, 0, 0, 0x5D, 0x40}));
    }

    @Test
    public void eac3WithObjectAudioIsTypedAsJoc() {
        // E-AC-3 (bsid 16), stereo, no mix or info metadata, one extra-info byte of value 1
        byte[] header = {0x0B, 0x77, 0x00, 0x01, 0x34, (byte) 0x80, 0x04, 0x10, 0x10};
        Ac3Util.Format2 format = Ac3Util.parseHeader(new com.google.android.exoplayer2.util.ParsableBitArray(header));
        assertEquals("audio/eac3-joc", format.mimeType);
        assertEquals(2, format.channelCount);
    }

    @Test
    public void pcmTrackBufferLastsItsFramesAtTheSampleRate() {
        // 19,200 bytes of 16-bit stereo (4-byte frames) at 48 kHz hold 100 ms
        android.media.AudioTrack track = new android.media.AudioTrack(android.media.AudioManager.STREAM_MUSIC, 48000,
                android.media.AudioFormat.CHANNEL_OUT_STEREO, android.media.AudioFormat.ENCODING_PCM_16BIT, 19200,
                android.media.AudioTrack.MODE_STREAM);
        AudioTrackPositionTracker tracker = new AudioTrackPositionTracker(null);
        tracker.configure(track, false, android.media.AudioFormat.ENCODING_PCM_16BIT, 4, 19200);
        assertEquals(100_000L, tracker.bufferDurationUs);
    }

    @Test
    public void tsReaderPassesOnlyWholeAlignedPackets() {
        // 5 junk bytes, then three packets (sync byte 0x47, payload-only, no PCR) fed in two pieces.
        byte[] stream = new byte[5 + 3 * 188];
        for (int i = 0; i < 3; i++) {
            stream[5 + i * 188] = 0x47;
            stream[5 + i * 188 + 3] = 0x10;
            stream[5 + i * 188 + 4] = (byte) i;
        }
        okio.Buffer out = new okio.Buffer();
        BufferWriter writer = new BufferWriter(out);
        TsPacketReader reader = new TsPacketReader();
        reader.feed(stream, 0, 400, writer);
        assertEquals(2 * 188, out.size());
        reader.feed(stream, 400, stream.length - 400, writer);
        byte[] written = out.readByteArray();
        assertEquals(3 * 188, written.length);
        for (int i = 0; i < 3; i++) {
            assertEquals(0x47, written[i * 188]);
            assertEquals(i, written[i * 188 + 4]);
        }
    }

    /** The players take their renderers from the program's own builder: the first is its Amlogic-aware video renderer. */
    @Test
    public void playersTakeTheirRenderersFromTheProgramsBuilder() throws Exception {
        ExoPlayerWrapper player = TrackFactory.createPlayer(org.robolectric.RuntimeEnvironment.getApplication(), null, false, true, null, 0).player;
        java.lang.reflect.Field renderers = com.google.android.exoplayer2.SimpleExoPlayer.class.getDeclaredField("renderers");
        renderers.setAccessible(true);
        assertTrue(((Object[]) renderers.get(player))[0] instanceof AmlogicVideoRenderer);
        player.release();
    }
}
