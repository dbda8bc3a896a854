/*
 * Feeds an XML playlist of two categories and four channels to the playlist parser. Each channel
 * it reports through the callback set is recorded.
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

/** The XML playlist kind of a playlist provider: categories give the channels' groups. */
public class XmlPlaylistTest {
    @Test
    public void channelsTakeTheirCategoryAndNeedATitleAndAStreamLink() throws Exception {
        List<Map<M3uTag, String>> entries = new ArrayList<>();
        List<String> urls = new ArrayList<>();
        CallbackSet callbacks = new CallbackSet(null,
                (map, url) -> { entries.add(new EnumMap<>((Map<M3uTag, String>) map)); urls.add((String) url); return Unit.INSTANCE; }, 0);
        new PlaylistParser(new BufferedReader(new StringReader("<items>"
                + "<category><category_id>5</category_id><category_title>News</category_title></category>"
                + "<category><category_id>6</category_id></category>"
                + "<channel><title>One</title><stream_url>http://127.0.0.1/one.ts</stream_url><category_id>5</category_id></channel>"
                + "<channel><title>Two</title><stream_url>udp://127.0.0.1:1234</stream_url><category_id>6</category_id></channel>"
                + "<channel><title>Local file</title><stream_url>file:///sdcard/a.ts</stream_url></channel>"
                + "<channel><stream_url>http://127.0.0.1/untitled.ts</stream_url></channel>"
                + "</items>")), callbacks);
        // Only One and Two are reported. The channel with a file link and the one without a title
        // never reach the callback.
        assertEquals(2, entries.size());
        assertEquals("One", entries.get(0).get(M3uTag.NAME));
        // Category 5's title becomes One's group title.
        assertEquals("News", entries.get(0).get(M3uTag.GROUP_TITLE));
        assertEquals("http://127.0.0.1/one.ts", urls.get(0));
        // A category without a title is dropped, so its channel has no group.
        assertEquals("Two", entries.get(1).get(M3uTag.NAME));
        assertNull(entries.get(1).get(M3uTag.GROUP_TITLE));
    }
}
