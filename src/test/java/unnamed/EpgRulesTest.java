/*
 * Checks rules the EPG store depends on, each test standing alone: how one programme merges
 * another's fields, and that ProgramCodec's packed form reads back, with a skip mask dropping
 * fields. It also covers how category names are normalized, how durations parse and print, where a
 * guide-id pick is stored, and that MediaTrack2 equality ignores placeholder state and title case.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import studio.daldefen.ottnavigator.domain.EpgRecord;

/** Rules the EPG store rests on: merging a programme, its packed form, category clean-up, times. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class EpgRulesTest {

    @Test
    public void mergeFillsOnlyMissingFieldsAndAddsNewGenres() {
        EpgProgram p = new EpgProgram(1000L, 2000L, "ch1");
        p.prefix = "News";
        p.season = 2;
        p.genres = Collections.singletonList("news");
        EpgProgram other = new EpgProgram(1000L, 2000L, "ch1");
        other.season = 5;
        other.episode = 3;
        other.description = "Evening news";
        other.genres = Arrays.asList("news", "politics");

        // Fields already set win, so season stays 2, while episode 3 and the description are
        // filled from the other programme. Genres gain only "politics", since "news" is already
        // there, and mergeFrom answers true because something changed.
        assertTrue(p.mergeFrom(other));
        assertEquals(2, p.season);
        assertEquals(3, p.episode);
        assertEquals("Evening news", p.description);
        assertEquals(Arrays.asList("news", "politics"), p.genres);
        // A second merge finds nothing left to add and answers false.
        assertFalse(p.mergeFrom(other));
    }

    @Test
    public void packedProgrammeReadsBackAndTheSkipMaskDropsFields() throws Exception {
        // The arguments are release year, start, end, channel, title prefix and catchup id, as the
        // read-back assertions show.
        EpgProgram p = new EpgProgram(2001, 1_700_000_000_000L, 1_700_000_360_000L, "ch1", "Film", "c-7");
        p.genres = Arrays.asList("drama");
        p.subtitle = "Part one";
        p.description = "A film";
        p.extras = Collections.singletonMap("catchup-id", "c-7");

        // Mask 0 keeps every field. Mask 1 | 64 = 65 drops the catchup id and the description,
        // while all the other fields still round-trip.
        for (int skip : new int[]{0, 1 | 64}) {
            java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
            MessagePacker2 packer = new MessagePacker2(out);
            ProgramCodec.writeChannel(packer, p, new StringBuilder(), skip);
            packer.flush();
            EpgProgram r = ProgramCodec.readChannel(ByteReader.of(out.toByteArray()), (byte) 7);
            assertEquals(p.startTime, r.startTime);
            assertEquals(p.endTime, r.endTime);
            // The channel comes back in the separator field.
            assertEquals("ch1", r.separator);
            assertEquals("Film", r.prefix);
            assertEquals(2001, r.releaseYear);
            assertEquals("Part one", r.subtitle);
            assertEquals(p.genres, r.genres);
            assertEquals(p.extras, r.extras);
            if (skip == 0) {
                assertEquals("c-7", r.catchupId);
                assertEquals("A film", r.description);
            } else {
                assertNull(r.catchupId);
                assertNull(r.description);
            }
        }
    }

    @Test
    public void categoriesAreRenamedAndSplit() {
        assertEquals(Collections.singletonList("фильм"),
                EpgRecord.CategoryHelper.normalizeCategories(Collections.singletonList("художественный фильм")));
        // A multi-word category may split into two names, so the result is compared as a set,
        // ignoring order.
        assertEquals(new HashSet<>(Arrays.asList("сериал", "криминал")),
                new HashSet<>(EpgRecord.CategoryHelper.normalizeCategories(Collections.singletonList("криминальный сериал"))));
        assertEquals(Collections.singletonList("спорт"),
                EpgRecord.CategoryHelper.normalizeCategories(Collections.singletonList("спорт")));
    }

    @Test
    public void durationsParseAndFormat() {
        // Hours, minutes, seconds and milliseconds sum as 3,600,000 + 120,000 + 3,000 + 250 =
        // 3,723,250 ms. A bare number counts seconds, so "45" gives 45,000 ms.
        assertEquals(3_723_250L, TimeFormatUtils.parseDuration("1:02:03.250"));
        assertEquals(45_000L, TimeFormatUtils.parseDuration("45"));
        Resources res = RuntimeEnvironment.getApplication().getResources();
        // formatDuration takes seconds: 3725 s is 1 h 2 min 5 s, printed without the seconds and
        // with minutes padded to two digits. A negative value keeps its sign, and anything under a
        // minute gives null.
        assertEquals("1h 02min", TimeFormatUtils.formatDuration(res, 3725));
        assertEquals("-5min", TimeFormatUtils.formatDuration(res, -300));
        assertNull(TimeFormatUtils.formatDuration(res, 59));
    }

    @Test
    public void aGuideChannelPickedForAChannelIsWhereTheGuideLoadLooksItUp() {
        Channel settings = new Channel("c1");
        EpgSource source = new EpgSource(1, "http://127.0.0.1/guide.xml", null, false, null, null, 20);
        // the guide-id picker's choice (LambdaTask 3); the load reads the "epg" setting from the attributes (LoadTask 3)
        new LambdaTask(new Candidate(null, "news.one", Collections.emptyList(), "7"), source, 3).invoke(settings);
        // The picked guide id lands under the "epg" key of the channel's attributes.
        assertEquals("news.one", settings.attributes.get("epg"));
    }

    @Test
    public void programmesEqualAcrossPlaceholderStateAndPrefixCaseHashAlike() {
        MediaTrack2 track = new MediaTrack2(1000, "News", 2000, "ch1");
        MediaTrack2 placeholder = new MediaTrack2(1000, "NEWS", 2000, "ch1");
        placeholder.state = 6;
        // The two tracks are equal despite placeholder state 6 and the differently cased prefix.
        // Their hash codes must agree too, so that they act as one key in hash-based collections.
        assertEquals(track, placeholder);
        assertEquals(track.hashCode(), placeholder.hashCode());
    }
}
