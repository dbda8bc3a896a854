package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

/** Catch-up links of playlist channels: the template placeholders a source names. */
public class UrlTemplateTest {
    @Test
    public void placeholdersAreFilledFromTheProgrammeTimes() {
        // 1700000000 is 2023-11-14 22:13:20 UTC; the programme lasts 90 minutes.
        UrlTemplate.UrlContext context = new UrlTemplate.UrlContext(null, 1700000000, 5400, "ev7");
        String url = UrlTemplate.Companion.getUrl("http://127.0.0.1/a.m3u8?s={utc}&e=${end}&d={duration:60}"
                + "&day={Y}-{m}-{d}&t={utc:H-M-S}&id={catchup-id}&x={unknown}", context);
        assertEquals("http://127.0.0.1/a.m3u8?s=1700000000&e=1700005400&d=90"
                + "&day=2023-11-14&t=22-13-20&id=ev7&x={unknown}", url);
        // {lutc} is the current time, so it is after the start of a past programme.
        long now = Long.parseLong(UrlTemplate.Companion.getUrl("{lutc}", context));
        assertTrue(now > 1700000000L);
        // The default-argument form leaves start and duration at 0 and no catch-up id.
        assertEquals("0/0/", UrlTemplate.Companion.getUrl("{start}/{duration}/{catchup-id}",
                new UrlTemplate.UrlContext(null, 5, 6, 14)));
    }

    @Test
    public void catchupModesMakeTheArchiveLink() {
        CatchupMode.ShiftContext context = new CatchupMode.ShiftContext(null, null, 1700000000);
        assertEquals(CatchupMode.Flussonic, CatchupMode.LookupTable.findByKey(" FLUSSONIC "));
        assertEquals(null, CatchupMode.LookupTable.findByKey("xc"));
        assertTrue(CatchupMode.Shift.apply("http://127.0.0.1/live.ts?k=1", context)
                .startsWith("http://127.0.0.1/live.ts?k=1&utc=1700000000&lutc="));
        assertEquals("http://127.0.0.1/ch/timeshift_abs-1700000000.m3u8?t=2",
                CatchupMode.Flussonic.apply("http://127.0.0.1/ch/index.m3u8?t=2", context));
        assertEquals("http://127.0.0.1/ch/timeshift_abs/1700000000",
                CatchupMode.Flussonic.apply("http://127.0.0.1/ch/mpegts", context));
    }
}
