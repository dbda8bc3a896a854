package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The letter search over a catalog's titles (LetterSearchDialog, built as
 * VodScreen.showJumpList builds it): typed letters keep the titles that start with them, case
 * ignored, and the letter buttons offer only the letters that can follow.
 * Where the job stops in this copy: showing the dialog (LetterSearchDialog.show:394,
 * UiHelper.prepareViews -> applyFocusAnimator:223) and the channel/programme search panel
 * (SearchDialog:50, DeviceProfiles.resolveMode) reach SettingsDefaults2, whose static setup reads
 * the hidden KeyTable1; the channels the panel searches are loaded by
 * ChannelRepository.updateChannels, which reads a setting through NativeBridge.
 */
@RunWith(RobolectricTestRunner.class)
public class LetterSearchTest {

    @Test
    public void typedLettersNarrowTheTitlesAndTheNextLetters() {
        Pair<String, Object> news = new Pair<>("News 24", "n1");
        Pair<String, Object> nature = new Pair<>("Nature", "n2");
        Pair<String, Object> movies = new Pair<>("Movies", "m1");
        List<Pair<String, Object>> titles = Arrays.asList(news, nature, movies);
        LetterSearchDialog search = new LetterSearchDialog(titles, "Films", item -> Unit.INSTANCE);

        assertEquals(Arrays.asList("M", "N"), LetterSearchDialog.nextCharacters("", search.filterItems("", titles)));
        List matches = search.filterItems("n", titles);
        assertEquals(Arrays.asList(news, nature), matches);
        assertEquals(Arrays.asList("a", "e"), LetterSearchDialog.nextCharacters("N", search.filterItems("N", titles)));
        assertEquals(Arrays.asList(nature), search.filterItems("Na", matches));
    }
}
