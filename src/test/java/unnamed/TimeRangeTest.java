/*
 * Checks that TimeRange.parse turns an npt Range value into millisecond start and end, with "now"
 * giving start 0 and an open end, and throws RtspParseException for a reversed range, another unit
 * or an unparsable end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import org.junit.Test;

/** The RTSP Range header (npt) rules the RTSP session reads its timing with. */
public class TimeRangeTest {

    @Test
    public void nptRangesParseToMillisAndBadRangesAreRefused() throws Exception {
        TimeRange range = TimeRange.parse("npt=10.5-20");
        // 10.5 seconds times 1000 gives 10500 ms, and the whole-number end 20 gives 20000.
        assertEquals(10500L, range.start);
        assertEquals(20000L, range.end);

        TimeRange live = TimeRange.parse("npt=now-");
        assertEquals(0L, live.start);
        assertEquals(-9223372036854775807L, live.end);

        for (String bad : new String[] {"npt=20-10", "clock=1-2", "npt=1-x"}) {
            try {
                TimeRange.parse(bad);
                fail(bad);
            } catch (RtspParseException expected) {
            }
        }
    }
}
