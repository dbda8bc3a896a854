package unnamed;

import static org.junit.Assert.assertEquals;

import java.io.StringReader;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A JSON playlist page (JsonReaderConsumer, the reader of PlaylistResolver.fetchStreams for the
 * JSON format): each entry of "channels" becomes a stream node (Bouncer kind 6 with the
 * channel-object reader LambdaDispatcher2 kind 23), and its "details" give the release year, read
 * in base 10 (ActionTask kind 13). No format detection answers JSON in this copy (README), so the
 * page is handed to the reader directly. The UPnP listing (DidlParser.parseDidl) stops at its
 * parser feature name, a blank literal in this copy, before any item is read.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaylistSourcesTest {

    @Test
    public void channelsOfAJsonPageAreRead() {
        ArrayList<ChapterNode> playlist = new ArrayList<>();
        new JsonReaderConsumer(new ChapterNode(null, EntryKind.Group), new ArrayList(), 0, null, null, playlist).invoke(new StringReader(
                "{\"channels\":[{\"title\":\"News\\n\\n Today \",\"stream_url\":\"http://127.0.0.1/1.ts\",\"details\":{\"released\":\"2019\"}}]}"));

        assertEquals(1, playlist.size());
        ChapterNode channel = playlist.get(0);
        assertEquals("News Today", channel.metadata.prefix);
        assertEquals(EntryKind.Show, channel.kind);
        assertEquals("http://127.0.0.1/1.ts", channel.source);
        assertEquals(2019, channel.metadata.year);
    }

    /**
     * One object of a JSON channel list (ActionTask6 kind 1) is read field by field by the first
     * commit's ChannelEditor kind 0 into a channel; an unknown field is skipped and the unflagged
     * channel is kept, numbered from 1 in the provider's order.
     */
    @Test
    public void aJsonChannelObjectBecomesANumberedChannel() {
        ArrayList<Channel2> list = new ArrayList<>();
        new ActionTask6(new android.util.JsonReader(new StringReader("{\"x\":[1,{\"y\":2}]}")), list, new StreamCollector(), new java.util.HashMap(), 1).invoke();

        assertEquals(1, list.get(0).sort_order);
    }
}
