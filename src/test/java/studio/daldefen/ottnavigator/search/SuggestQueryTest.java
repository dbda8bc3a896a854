package studio.daldefen.ottnavigator.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The system's search-suggest query reaches the provider at the manifest's authority and is
 * answered in the 13 suggest columns; before the live channels and the VOD catalog are loaded it
 * answers one "loading" row for each. Where the job stops in this copy: channels reach the
 * repository the provider searches only through ChannelRepository.updateChannels, which first
 * reads a setting through NativeBridge (ChannelRepository.java:352, AppSettings.getLong).
 */
@RunWith(RobolectricTestRunner.class)
public class SuggestQueryTest {
    private static final String AUTHORITY = "studio.daldefen.ottnavigator.search";

    @Test
    public void suggestQueryBeforeLoadingAnswersLoadingRows() {
        GlobalSearchProvider provider = Robolectric.setupContentProvider(GlobalSearchProvider.class, AUTHORITY);
        Uri query = Uri.parse("content://" + AUTHORITY + "/search_suggest_query/world");
        assertEquals("vnd.android.cursor.dir/vnd.android.search.suggest", provider.getType(query));

        Cursor cursor = provider.query(query, null, null, null, null);
        assertEquals(13, cursor.getColumnCount());
        assertEquals(2, cursor.getCount());
        assertTrue(cursor.moveToFirst());
        assertEquals(-1, cursor.getInt(cursor.getColumnIndex("_id")));
        assertEquals("Loading live content...", cursor.getString(cursor.getColumnIndex("suggest_text_1")));
        assertTrue(cursor.moveToNext());
        assertEquals("Loading vod content...", cursor.getString(cursor.getColumnIndex("suggest_text_1")));
        assertEquals("loading", cursor.getString(cursor.getColumnIndex("suggest_intent_extra_data")));
        cursor.close();

        assertNull(provider.query(Uri.parse("content://" + AUTHORITY + "/other/world"), null, null, null, null));
    }
}
