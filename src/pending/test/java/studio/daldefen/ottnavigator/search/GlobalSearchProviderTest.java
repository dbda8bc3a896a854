package studio.daldefen.ottnavigator.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.AppState2;
import unnamed.Channel2;
import unnamed.ChannelGroup;

/**
 * J11: once the channels are loaded, a search-suggest query returns a row for a matching channel
 * whose intent data opens it in the main screen. Waits here until the kernel is merged and
 * IndexedSupplier(11) matches the manifest's authority; then it moves to src/test/java.
 */
@RunWith(RobolectricTestRunner.class)
public class GlobalSearchProviderTest {
    private static final String AUTHORITY = "studio.daldefen.ottnavigator.search";

    @Test
    public void suggestQueryReturnsTheMatchingChannel() {
        Channel2 bbc = new Channel2();
        bbc.setName("bbc", "BBC World");
        bbc.name = "BBC World";
        bbc.group = new ChannelGroup("news", "News");
        AppState2.repository.updateChannels(new ArrayList<>(Arrays.asList(bbc)), false);

        GlobalSearchProvider provider = Robolectric.setupContentProvider(GlobalSearchProvider.class, AUTHORITY);
        Cursor cursor = provider.query(Uri.parse("content://" + AUTHORITY + "/search_suggest_query/world"), null, null, null, null);

        assertTrue(cursor.moveToFirst());
        assertEquals("BBC World", cursor.getString(cursor.getColumnIndex("suggest_text_1")));
        assertEquals("News", cursor.getString(cursor.getColumnIndex("suggest_text_2")));
        assertTrue(cursor.getString(cursor.getColumnIndex("suggest_intent_data")).endsWith("://channel/bbc"));
    }
}
