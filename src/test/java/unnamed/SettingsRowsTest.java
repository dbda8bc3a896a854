package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings pages (J12): a row built the way the first commit's pages build them leaves "enabled"
 * to DialogConfig's default (bit 0 of the mask), and the default is shown, so DialogRenderer lists
 * every row of the page. The masks are the first commit's own (a setting row of the remote-key
 * page, PlayerSettingsMenu; a sub-page row and the page of DefaultThemeSpec); the first commit's
 * pages themselves stop at lost title kinds or at SettingsDefaults2's hidden table here, so the
 * titles are given by the test.
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsRowsTest {

    private static Function1 text(String value) {
        return context -> value;
    }

    @Test
    public void everyRowOfAPageIsShown() {
        DialogConfig row = new DialogConfig(text("Key F1"), null, null, null, null, Settings2.keyF0, null, null, null, null, null, null, null, null, null, 16776557);
        DialogConfig leaf = new DialogConfig(text("Leaf"), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16776557);
        DialogConfig subPage = new DialogConfig(text("More"), null, null, null, null, null, null, null, null, null, null, Arrays.asList(leaf), null, null, null, 16769005);
        DialogConfig page = new DialogConfig(text("Theme"), null, null, null, null, null, null, null, null, null, null, Arrays.asList(row, subPage), null, null, null, 16240621);
        DialogBuilder sheet = new DialogBuilder(0, null, null, false);
        sheet.open = true; // the page is shown again in its open sheet

        DialogRenderer.show(new ActionContext(null), page, row, sheet, 0);
        assertEquals(2, sheet.sheetItems.size());
        assertEquals("Key F1", String.valueOf(sheet.sheetItems.get(0).title));
        assertEquals("More", String.valueOf(sheet.sheetItems.get(1).title));
    }
}
