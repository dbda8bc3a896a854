package studio.daldefen.ottnavigator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AppState2;
import unnamed.ChapterNode;
import unnamed.StreamUtils2;

/**
 * The VOD player reads its vod_* extras and picks the opened catalog item and the stream it
 * was started with. VodPlayActivity.onCreate stops at the theme (hidden palette tables), so the
 * presenter and its intent state are built here in onCreate's order.
 */
@RunWith(RobolectricTestRunner.class)
public class VodIntentTest {

    /** The VOD player screen the intent starts, laid out as its onCreate lays it out, with its presenter. */
    private static VodPlayPresenter presenterFor(Intent intent) {
        VodPlayActivity activity = Robolectric.buildActivity(VodPlayActivity.class, intent).get();
        activity.setContentView(R.layout.vod_play_screen);
        activity.uiManager.applyConfiguration(null);
        return new VodPlayPresenter(activity);
    }

    @After
    public void clear() {
        AppState2.treeIndex.currentRef = null;
    }

    @Test
    public void extrasPickTheOpenedItemAndTheStreamItWasStartedWith() {
        ChapterNode item = new ChapterNode(null, null);
        item.key = "m42";
        item.metadata.prefix = "The Film";
        item.attributes = new HashMap<>();
        item.attributes.put(StreamUtils2.STREAMS, "[{\"label\":\"SD\",\"height\":480,\"url\":\"http://127.0.0.1:1/sd.mp4\"},"
                + "{\"label\":\"HD\",\"height\":1080,\"url\":\"http://127.0.0.1:1/hd.mp4\",\"default\":true}]");
        // the catalog remembers the item the user opened
        AppState2.treeIndex.select(item);

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class);
        intent.putExtra("vod_url", "http://127.0.0.1:1/sd.mp4");
        intent.putExtra("vod_title", "The Film");
        intent.putExtra("vod_id", "m42");
        intent.putExtra("vod_ck", "00112233");
        VodPlayPresenter presenter = presenterFor(intent);
        VodIntentState state = new VodIntentState(presenter);

        assertEquals("The Film", state.title);
        assertSame(item, state.currentItem);
        assertEquals(2, state.episodes.size());
        // the stream it was started with wins over the default one
        assertEquals("SD", state.currentEpisode.label);
        assertEquals("http://127.0.0.1:1/sd.mp4", state.resumeItem.description);
        assertEquals("clearkey", state.drmInfo.getExtra("d-t"));
        assertEquals("00112233", state.drmInfo.getExtra("d-k"));
    }

    @Test
    public void withoutAnIdTheOpenedItemIsKnownByTheYearTheLauncherPutsAsPart() {
        ChapterNode item = new ChapterNode(null, null);
        item.metadata.prefix = "The Film";
        item.metadata.year = 2004;
        AppState2.treeIndex.select(item);

        // the extras VodLauncher puts for an item without an id (vod_part carries the year)
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class);
        intent.putExtra("vod_url", "http://127.0.0.1:1/film.mp4");
        intent.putExtra("vod_name", item.metadata.prefix);
        intent.putExtra("vod_season", item.metadata.season);
        intent.putExtra("vod_ep", item.metadata.episode);
        intent.putExtra("vod_part", item.metadata.year);
        VodIntentState state = new VodIntentState(presenterFor(intent));

        assertSame(item, state.currentItem);
    }

    /** The time jump (CallbackDispatcher4 21) turns the seconds typed into seek steps of the step the seek moves by. */
    @Test
    public void timeJumpBecomesSeekSteps() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class);
        VodPlayPresenter presenter = presenterFor(intent);
        try {
            new unnamed.CallbackDispatcher4(21, presenter).invoke(95);
        } catch (NullPointerException controlsNotBuilt) {
            // the progress bar it updates next is not built here
        }
        assertEquals(9, presenter.timeRange.units);
    }

    /** A playlist subtitle without a declared language takes the code in front of its file's extension. */
    @Test
    public void subtitleLanguageComesFromTheCodeBeforeTheExtension() {
        assertEquals("en", unnamed.LanguageUtils2.extractLanguageCode("http://127.0.0.1/film.en.srt"));
    }

    /**
     * Casting the playing item hands the cast code the first commit's SegmentSource: its request
     * is built the way a played stream's is, so the credentials in the item's URL go along as Basic
     * authorization.
     */
    @Test
    public void castSourceCarriesTheUrlCredentials() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VodPlayActivity.class);
        intent.putExtra("vod_url", "http://viewer:secret@127.0.0.1:1/film.mp4");
        intent.putExtra("vod_title", "The Film");
        VodPlayPresenter presenter = presenterFor(intent);
        presenter.playData = new VodIntentState(presenter);

        unnamed.MediaUrl request = presenter.sourceProvider.getCurrentMedia().type.seek(0L);
        assertEquals("Basic dmlld2VyOnNlY3JldA==", request.headers.get("Authorization"));
    }
}
