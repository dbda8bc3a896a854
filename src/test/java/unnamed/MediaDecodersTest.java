/*
 * Drives single media-engine parts directly with hand-built bytes and checks their output against
 * values worked out in each test. The parts covered are the ICY and ID3 metadata readers, ClearKey
 * sample decryption, RTP-Info parsing, RTP packet ordering, the sample memory pool and the MP4
 * brand probe.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.net.Uri;
import android.util.Base64;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.decoder.CryptoInfo;
import com.google.android.exoplayer2.extractor.DefaultExtractorInput;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.metadata.icy.IcyInfo;
import com.google.android.exoplayer2.upstream.Allocation;
import com.google.android.exoplayer2.util.ParsableByteArray;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.List;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Stream metadata, ClearKey samples, RTSP track info and packet order, the sample memory pool and
 * the MP4 brand probe of the media engine.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MediaDecodersTest {
    @Test
    public void icyMetadataGivesTitleAndUrl() {
        // The decoder reads the key='value'; pairs from the ByteCounter's data buffer and keeps
        // the whole input as rawMetadata.
        ByteCounter buffer = new ByteCounter();
        byte[] raw = "StreamTitle='Artist - Song';StreamUrl='http://127.0.0.1/a';".getBytes(StandardCharsets.UTF_8);
        buffer.data = ByteBuffer.wrap(raw);
        Metadata metadata = new IcyMetadataDecoder().decode(buffer);
        IcyInfo info = (IcyInfo) metadata.get(0);
        assertEquals("Artist - Song", info.title);
        assertEquals("http://127.0.0.1/a", info.url);
        assertArrayEquals(raw, info.rawMetadata);
    }

    @Test
    public void id3UnsynchronizedFrameKeepsTheFrameAfterIt() {
        // TIT2 has size 5 and the flag byte 2 (the ID3v2.4 unsynchronisation flag), with payload
        // 3,'a',0xFF,0,'b'. Removing the 0 after 0xFF gives size 4 with the flag cleared, and TPE1
        // moves up one byte unchanged.
        byte[] data = {'T', 'I', 'T', '2', 0, 0, 0, 5, 0, 2, 3, 'a', (byte) 0xFF, 0, 'b',
                'T', 'P', 'E', '1', 0, 0, 0, 2, 0, 0, 3, 'c'};
        ParsableByteArray frames = new ParsableByteArray(data);
        Id3Frames.removeUnsynchronization(frames, false);
        byte[] expected = {'T', 'I', 'T', '2', 0, 0, 0, 4, 0, 0, 3, 'a', (byte) 0xFF, 'b',
                'T', 'P', 'E', '1', 0, 0, 0, 2, 0, 0, 3, 'c'};
        // Only bytes up to the new limit are compared, because the array keeps stale bytes past
        // it.
        assertArrayEquals(expected, java.util.Arrays.copyOf(data, frames.limit()));
    }

    @Test
    public void clearKeyDecryptsTheEncryptedRunWithTheKeyOfItsKeyId() throws Exception {
        // The key is bytes 1..16, the key id 0x40..0x4F and the IV 0x80..0x8F, each written into
        // the JWK as unpadded base64url.
        byte[] key = new byte[16];
        byte[] kid = new byte[16];
        byte[] iv = new byte[16];
        for (int i = 0; i < 16; i++) {
            key[i] = (byte) (i + 1);
            kid[i] = (byte) (0x40 + i);
            iv[i] = (byte) (0x80 + i);
        }
        String jwk = "{\"keys\":[{\"kty\":\"oct\",\"k\":\"" + b64url(key) + "\",\"kid\":\"" + b64url(kid) + "\"}]}";
        byte[] clear = new byte[40];
        for (int i = 0; i < clear.length; i++) clear[i] = (byte) i;
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        // 8 clear bytes, then 32 encrypted bytes.
        byte[] sample = clear.clone();
        // The 32 encrypted bytes are exactly two AES blocks, so NoPadding works. The CryptoInfo
        // below describes one subsample of 8 clear and 32 encrypted bytes, using the key id, IV
        // and CBC mode.
        System.arraycopy(cipher.doFinal(clear, 8, 32), 0, sample, 8, 32);
        CryptoInfo info = new CryptoInfo();
        info.set(1, new int[] {8}, new int[] {32}, kid, iv, C.CRYPTO_MODE_AES_CBC, 0, 0);

        ByteBuffer buffer = ByteBuffer.wrap(sample);
        // Decryption works in place, so getting back the original array proves that the 8 clear
        // bytes were left alone and the key was found by its id.
        new ClearKeyDecryptor(jwk.getBytes(StandardCharsets.UTF_8)).decrypt(buffer, info);
        assertArrayEquals(clear, buffer.array());
    }

    @Test
    public void sampleMemoryGoesBackToThePoolAndIsTakenAgain() {
        BufferAllocator allocator = new BufferAllocator();
        SampleDataQueue queue = new SampleDataQueue(allocator);
        // Reserving 100 bytes takes one allocation from the allocator.
        assertEquals(100, queue.reserveWritable(100));
        Allocation first = queue.tail.allocation;
        assertEquals(1, allocator.allocatedCount);
        // The written bytes are consumed: the node goes back to the allocator's pool.
        queue.tail = queue.tail.next;
        // Counts move from 1 allocated and 0 pooled to 0 allocated and 1 pooled.
        queue.trimTo(allocator.segmentSize);
        assertEquals(0, allocator.allocatedCount);
        assertEquals(1, allocator.pooledCount);

        queue.reserveWritable(100);
        // The next reservation reuses the same Allocation object, which empties the pool.
        assertSame(first, queue.tail.allocation);
        assertEquals(0, allocator.pooledCount);
    }

    @Test
    public void rtpInfoResolvesEachTrackAgainstTheSession() throws Exception {
        Uri session = Uri.parse("rtsp://127.0.0.1:8554/live");
        // "track2" is relative and resolves under the session path to .../live/track2. A missing
        // rtptime gives C.TIME_UNSET.
        List<RtpInfo> infos = RtpInfo.parseRtpInfo(session,
                "url=rtsp://127.0.0.1:8554/live/track1;seq=7;rtptime=9000,url=track2;seq=8");
        assertEquals(2, infos.size());
        assertEquals(Uri.parse("rtsp://127.0.0.1:8554/live/track1"), infos.get(0).url);
        assertEquals(7, infos.get(0).sequence);
        assertEquals(9000, infos.get(0).rtpTime);
        assertEquals(Uri.parse("rtsp://127.0.0.1:8554/live/track2"), infos.get(1).url);
        assertEquals(C.TIME_UNSET, infos.get(1).rtpTime);
    }

    @Test
    public void rtpPacketAfterTheSequenceWrapIsQueuedAfterTheLastOne() {
        SequencedQueue queue = new SequencedQueue();
        // Sequence numbers are 16-bit, so 0 after 65535 counts as the next packet and is polled
        // after it, not before it.
        queue.offer(new Packet(65535), 100);
        queue.offer(new Packet(0), 100);
        assertEquals(65535, queue.poll(0).seq);
        assertEquals(0, queue.poll(0).seq);
    }

    @Test
    public void mp4ProbeReadsTheBrandsOfASmallFileTypeBoxFromItsStart() throws Exception {
        // ftyp isom, version 0, brands isom and iso2; then an empty moov. No brand of this box is
        // a known one, and the zero bytes past it are not read as a brand.
        byte[] data = {0, 0, 0, 24, 'f', 't', 'y', 'p', 'i', 's', 'o', 'm', 0, 0, 2, 0,
                'i', 's', 'o', 'm', 'i', 's', 'o', '2', 0, 0, 0, 8, 'm', 'o', 'o', 'v'};
        int[] read = {0};
        // The lambda serves data from a cursor in read[0] and reports end of input once all 32
        // bytes are used. The ftyp size of 24 is 8 header bytes, the major brand, the version and
        // two compatible brands.
        DefaultExtractorInput input = new DefaultExtractorInput((buffer, offset, length) -> {
            int n = Math.min(length, data.length - read[0]);
            System.arraycopy(data, read[0], buffer, offset, n);
            read[0] += n;
            return n == 0 ? C.RESULT_END_OF_INPUT : n;
        }, 0, data.length);
        assertFalse(StreamFormatProbe.probeStream(input, false));
    }

    private static String b64url(byte[] bytes) {
        // JWK keys use unpadded, unwrapped URL-safe base64.
        return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }
}
