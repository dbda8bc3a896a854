/*
 * Checks the constant-bitrate seek map and the FLAC seek-table map against hand-worked numbers:
 * durations, the pair of seek points returned for a time, and positions past the end or with an
 * unknown length.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import com.google.android.exoplayer2.extractor.FlacStreamMetadata;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.extractor.SeekPoint;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The program's seek maps: constant bitrate and FLAC seek table. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SeekMapsTest {
    @Test
    public void constantBitrateSeeksToWholeFramesInsideTheStream() {
        // 10,000 bytes of 100-byte frames at 80 kbit/s after a 100-byte header: one second.
        ConstantBitrateSeekMap2 map = new ConstantBitrateSeekMap2(10_100, 100, 80_000, 100);
        assertTrue(map.isSeekable());
        // 10,000 data bytes at 80,000 bit/s take 10,000 × 8 / 80,000 = 1 s, so each 100-byte frame
        // lasts 10 ms.
        assertEquals(1_000_000, map.getDurationUs());

        SeekMap.SeekPoints exact = map.getSeekPoints(500_000);
        // 500,000 us is 5,000 data bytes, a whole frame; adding the 100-byte header gives byte
        // 5,100 for both points.
        assertEquals(new SeekPoint(500_000, 5_100), exact.first);
        assertEquals(exact.first, exact.second);
        // Between frames: the frame before and the one after.
        SeekMap.SeekPoints between = map.getSeekPoints(555_000);
        // 555,000 us is 5,550 bytes, so the points are the frames at 5,500 and 5,600 data bytes
        // (550 and 560 ms), each shifted by the header.
        assertEquals(new SeekPoint(550_000, 5_600), between.first);
        assertEquals(new SeekPoint(560_000, 5_700), between.second);
        // Past the end: the last frame.
        assertEquals(new SeekPoint(990_000, 10_000), map.getSeekPoints(5_000_000).first);

        // With length -1 the map can't seek and answers with the first frame at byte 100.
        ConstantBitrateSeekMap2 unknownLength = new ConstantBitrateSeekMap2(-1, 100, 80_000, 100);
        assertFalse(unknownLength.isSeekable());
        assertEquals(new SeekPoint(0, 100), unknownLength.getSeekPoints(500_000).first);
    }

    @Test
    public void flacSeekTablePointsAreShiftedByTheOffset() {
        FlacStreamMetadata metadata = new FlacStreamMetadata(4096, 4096, 0, 0, 44_100, 2, 16, 88_200, new ArrayList<>(), new ArrayList<>())
                .copyWithSeekTable(new FlacStreamMetadata.SeekTable(new long[] {0, 44_100}, new long[] {0, 5_000}));
        OffsetSeekMap map = new OffsetSeekMap(metadata, 42);
        // 88,200 samples at 44,100 Hz give 2 s.
        assertEquals(2_000_000, map.getDurationUs());

        SeekMap.SeekPoints first = map.getSeekPoints(500_000);
        // 500,000 us lies between the table's points at samples 0 and 44,100 (1 s); their byte
        // offsets 0 and 5,000 come back raised by 42.
        assertEquals(new SeekPoint(0, 42), first.first);
        assertEquals(new SeekPoint(1_000_000, 5_042), first.second);
        SeekMap.SeekPoints last = map.getSeekPoints(1_500_000);
        // Past the last table point, both seek points are that point.
        assertEquals(new SeekPoint(1_000_000, 5_042), last.first);
        assertEquals(last.first, last.second);
    }
}
