/*
 * Feeds M3U text through M3uParser and records what its CallbackSet reports. The first callback
 * receives the #EXTM3U header attributes and the second receives each channel's tag map with its
 * URL. The constructor runs the whole parse, so parse must be called before any assertion reads
 * the three lists.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.io.BufferedReader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;
import org.junit.Test;

/** The M3U rules a playlist provider's channels and groups rest on. */
public class M3uParserTest {
    private final List<Map<M3uTag, String>> header = new ArrayList<>();
    private final List<Map<M3uTag, String>> entries = new ArrayList<>();
    private final List<String> urls = new ArrayList<>();

    private void parse(String text) throws Exception {
        // The header map is copied into a new EnumMap, but entry maps are stored as passed.
        CallbackSet callbacks = new CallbackSet(map -> { header.add(new EnumMap<>((Map<M3uTag, String>) map)); return Unit.INSTANCE; },
                (map, url) -> { entries.add((Map<M3uTag, String>) map); urls.add((String) url); return Unit.INSTANCE; }, 0);
        new M3uParser(new BufferedReader(new StringReader(text)), callbacks);
    }

    @Test
    public void headerEntriesGroupsAndCatchup() throws Exception {
        // The input covers quoted and bare header values (catchup-days=7), and commas inside a
        // quoted group and inside the name after the attributes. It also has a user agent from
        // #EXTVLCOPT, a URL with no #EXTINF, and a group from #EXTGRP with a blank line before the
        // URL.
        parse("#EXTM3U url-tvg=\"http://127.0.0.1/epg.xml\" catchup=\"shift\" catchup-days=7\n"
                + "#EXTINF:-1 tvg-id=\"one.id\" tvg-logo=\"http://127.0.0.1/1.png\" group-title=\"News, Local\" catchup-source=\"?utc={utc}\",Channel, One\n"
                + "#EXTVLCOPT:http-user-agent=Agent/1\n"
                + "http://127.0.0.1/one.ts\n"
                + "http://127.0.0.1/orphan.ts\n"
                + "#EXTINF:0,Two\n#EXTGRP:Sport\n\nhttp://127.0.0.1/two.ts\n");
        assertEquals("http://127.0.0.1/epg.xml", header.get(0).get(M3uTag.URL_TVG));
        assertEquals("shift", header.get(0).get(M3uTag.CATCHUP));
        assertEquals("7", header.get(0).get(M3uTag.CATCHUP_DAYS));
        // There are 2 entries rather than 3, because orphan.ts has no #EXTINF before it and so
        // gives no entry.
        assertEquals(2, entries.size());
        Map<M3uTag, String> one = entries.get(0);
        assertEquals("Channel, One", one.get(M3uTag.NAME));
        assertEquals("one.id", one.get(M3uTag.TVG_ID));
        assertEquals("News, Local", one.get(M3uTag.GROUP_TITLE));
        assertEquals("?utc={utc}", one.get(M3uTag.CATCHUP_SOURCE));
        assertEquals("Agent/1", one.get(M3uTag.USER_AGENT));
        assertEquals("Two", entries.get(1).get(M3uTag.NAME));
        assertEquals("Sport", entries.get(1).get(M3uTag.GROUP_TITLE));
        assertEquals("http://127.0.0.1/two.ts", urls.get(1));
    }

    @Test
    public void brokenLinesGiveWhatTheyHoldWithoutFailing() throws Exception {
        // The unclosed quote makes tvg-id take the rest of the line, so there is no name. The two
        // #EXTINF lines without a URL give no entry, and without #EXTM3U the header callback never
        // runs.
        parse("#EXTINF:-1 tvg-id=\"open,Name\nhttp://127.0.0.1/a.ts\n#EXTINF:-1 group-title=\"G\"\n#EXTINF:-1,Last\n");
        assertEquals(1, entries.size());
        assertEquals("open,Name", entries.get(0).get(M3uTag.TVG_ID));
        assertNull(entries.get(0).get(M3uTag.NAME));
        assertEquals(0, header.size());
    }
}
