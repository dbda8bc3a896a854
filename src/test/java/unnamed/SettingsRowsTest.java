package unnamed;

import static org.junit.Assert.assertEquals;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.functions.Function1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Settings pages: a row built the way the first commit's pages build them leaves "enabled"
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

    private static DialogBuilder openSheet() {
        DialogBuilder sheet = new DialogBuilder(0, null, null, false);
        sheet.open = true;
        return sheet;
    }

    /** Shows a page of these rows in an open sheet, as DialogRenderer.show does for a settings page. */
    private static DialogBuilder showPage(String title, DialogConfig... rows) {
        DialogConfig page = new DialogConfig(text(title), null, null, null, null, null, null, null, null, null, null, Arrays.asList(rows), null, null, null, 16240621);
        DialogBuilder sheet = openSheet();
        DialogRenderer.show(new ActionContext(null), page, null, sheet, 0);
        return sheet;
    }

    /** Choosing a row runs its own action (slot 14, as TaskLambda2 0 does), not its after-change hook. */
    @Test
    public void choosingARowRunsItsAction() {
        List<String> ran = new ArrayList<>();
        Function1 hook = context -> { ran.add("hook"); return Unit.INSTANCE; };
        Function1 action = context -> { ran.add("action"); return Unit.INSTANCE; };
        DialogConfig row = new DialogConfig(text("Backup"), null, null, null, null, null, null, null, null, null, null, null, hook, action, null, 0xFFFFFF & ~0xC002);
        DialogBuilder sheet = showPage("Page", row);

        sheet.sheetItems.get(0).clickAction.invoke();
        assertEquals(Arrays.asList("action"), ran);
    }

    /** The general page's clock row, as SettingsPage builds it: choosing it flips the 12-hour clock, which its after-change hook applies. */
    @Test
    public void clockRowSwitchesTheTwelveHourClock() {
        Settings2.AnalyticsLogger.put(Settings2.companion, Settings2.timeFormat, Boolean.FALSE);
        // The row's own show check (SettingsValueFunction 3) lists it only while the interface
        // language is unset or English; another test here stores "de".
        Settings2.AnalyticsLogger.put(Settings2.companion, Settings2.language, "");
        TimeFormatUtils.use12HourClock = false;
        DialogConfig row = new DialogConfig(new SettingOptionProvider(4), null, new SettingsProvider(2), null, new SettingsOptionsFactory(0), Settings2.PLAYER, null, null, null, null, new SettingsValueFunction(3), null, new SettingsActionFunction(2), null, null, 16232245);
        DialogBuilder sheet = showPage("General", row);

        sheet.sheetItems.get(0).clickAction.invoke();
        assertEquals(true, TimeFormatUtils.use12HourClock);
    }

    /** The general page's experience-level row, as SettingsPage builds it: "simplified" (-1) is the level the channel menus read. */
    @Test
    public void experienceLevelRowStoresTheLevel() {
        DialogConfig row = new DialogConfig(new SettingsLabelProvider(3), null, null, new SettingsOptionsFactory(1), null, Settings2.TIME_SHIFT, null, new SettingOptionProvider(5), null, null, null, null, new SettingsProvider(3), null, null, 16760173);
        DialogBuilder sheet = showPage("General", row);
        sheet.sheetItems.get(0).clickAction.invoke(); // lists its three levels
        try {
            sheet.sheetItems.get(0).clickAction.invoke(); // "simplified"
        } catch (ArrayIndexOutOfBoundsException hidden) {
            // stored; the log line after it reads a hidden string table (ErrorReporter.logWarning)
        }

        assertEquals(-1L, Settings.timeShiftOffset.getLong(true));
    }

    /**
     * The system group's statistics row, as SettingsPage builds it: choosing it switches the analytics its hook applies.
     * Its show check (OrderIndex 17) is lost in this copy and throws, so the row is built here without one.
     */
    @Test
    public void statisticsRowSwitchesAnalytics() {
        Settings2.AnalyticsLogger.put(Settings2.companion, Settings2.analyticsEnabled, Boolean.FALSE);
        Analytics.setEnabled(false);
        DialogConfig row = new DialogConfig(new ConfigValueFactory(17), null, null, null, null, Settings2.ORDER, null, null, null, null, null, null, new OptionLabelProvider(13), null, null, 16232317);
        DialogBuilder sheet = showPage("System", row);

        sheet.sheetItems.get(0).clickAction.invoke();
        assertEquals(true, Analytics.enabled);
    }

    /** The general page's language row (its setting Settings2.GENERAL) stores the language the locale is read from. */
    @Test
    public void languageRowStoresTheInterfaceLanguage() {
        Function1 choices = context -> Collections.singletonMap("de", "Deutsch");
        DialogConfig row = new DialogConfig(text("Language"), null, null, null, null, Settings2.GENERAL, null, choices, null, null, null, null, null, null, null, 16231781);
        DialogBuilder sheet = showPage("General", row);
        sheet.sheetItems.get(0).clickAction.invoke(); // lists the choices (TaskLambda2 0)
        try {
            sheet.sheetItems.get(0).clickAction.invoke(); // "Deutsch" (ClickActionRunnable)
        } catch (ArrayIndexOutOfBoundsException hidden) {
            // stored; the log line after it reads a hidden string table (ErrorReporter.logWarning)
        }

        assertEquals("de", Settings2.language.get(true));
    }

    /** Language restart: the language row's after-change hook (as SettingsPage gives it) applies the stored language and restarts the main screen in it. */
    @Test
    public void languageChangeRestartsTheMainScreenInTheNewLanguage() {
        java.util.Locale before = java.util.Locale.getDefault();
        Settings2.AnalyticsLogger.put(Settings2.companion, Settings2.language, "de");
        android.app.Activity activity = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();

        new SettingsLabelProvider(2).invoke(new ActionContext(activity));

        assertEquals("de", java.util.Locale.getDefault().getLanguage());
        assertEquals(true, activity.isFinishing());
        android.content.Intent next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity();
        assertEquals(studio.daldefen.ottnavigator.MainActivity.class.getName(), next.getComponent().getClassName());
        java.util.Locale.setDefault(before);
    }

    /** The general page's TMDB key row, as SettingsPage builds it: the text entered (MultiFunction2 2) is the key the metadata search reads. */
    @Test
    public void tmdbKeyRowStoresTheMetadataKey() {
        DialogConfig row = new DialogConfig(new SettingsActionFunction(0), null, null, new SettingLabelProvider(28), null, Settings2.EPG, null, null, null, null, null, null, null, null, null, 16711533);
        DialogConfig page = new DialogConfig(text("General"), null, null, null, null, null, null, null, null, null, null, Arrays.asList(row), null, null, null, 16240621);

        new MultiFunction2(row, new ActionContext(null), page, 2).invoke("k-123");
        assertEquals("k-123", Settings2.metadataApiKey.get(true));
    }

    /**
     * The backup section's "other backup options" page, with its two rows as SettingsPage builds them: "file on a device"
     * (SettingsEntryProvider 18: only while AppFlags.enabled) and the backup URL group (ConfigItemLambda 16: only while
     * the build switch BuildFlags.value is on). The program as the start leaves it is unpaid and has neither on, so
     * the page lists only the row without a check of its own; the hidden rows' titles (lost here) are not even read.
     */
    @Test
    public void licenceGatedRowsAreNotShownAtTheStartState() {
        org.junit.Assert.assertFalse(studio.daldefen.ottnavigator.App.instance.isPremium());
        org.junit.Assert.assertFalse(AppFlags.enabled);
        org.junit.Assert.assertFalse(studio.daldefen.ottnavigator.BuildFlags.value);
        DialogConfig fileRow = new DialogConfig(new ConfigItemLambda(18), null, null, new OptionLabelProvider2(15), null, null, null, null, null, null, new SettingsEntryProvider(18), Arrays.asList(new DialogConfig()), null, null, null, 14667757);
        DialogConfig urlGroup = new DialogConfig(new ColorProvider(14), null, null, new OptionLabelProvider2(13), null, null, null, null, null, null, new ConfigItemLambda(16), Arrays.asList(new DialogConfig()), null, null, null, 14667757);
        DialogConfig plain = new DialogConfig(text("Plain"), null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16776557);
        DialogConfig page = new DialogConfig(text("Other backup options"), null, null, null, null, null, null, null, null, null, null, Arrays.asList(fileRow, urlGroup, plain), null, null, null, 16240621);
        DialogBuilder sheet = openSheet();
        ActionContext context = new ActionContext(null);
        DialogRenderer.show(context, page, null, sheet, 0);

        assertEquals(1, sheet.sheetItems.size());
        assertEquals("Plain", String.valueOf(sheet.sheetItems.get(0).title));
        org.junit.Assert.assertFalse(DialogRenderer.isVisible(context, urlGroup));
    }

    /** When a row's dialog is done it runs the context's callback (CallbackRunner 1, as the main-screen picker's text dialog does): the page is shown again with its new values. */
    @Test
    public void aDoneDialogShowsThePageAgain() {
        String[] value = {"Old"};
        DialogConfig row = new DialogConfig(context -> value[0], null, null, null, null, null, null, null, null, null, null, null, null, null, null, 16776557);
        DialogConfig page = new DialogConfig(text("Page"), null, null, null, null, null, null, null, null, null, null, Arrays.asList(row), null, null, null, 16240621);
        DialogBuilder sheet = openSheet();
        ActionContext context = new ActionContext(null);
        DialogRenderer.show(context, page, null, sheet, 0);

        value[0] = "New";
        new CallbackRunner(context, 1).invoke();
        assertEquals("New", String.valueOf(sheet.sheetItems.get(0).title));
    }

    /** The DLNA address row's text (SettingOptionProvider 23) is the servers added by address as the first commit's Companion.loadRootPaths reads them. */
    @Test
    public void dlnaAddressRowShowsTheAddedServers() {
        Settings.UPNP_DEVICE_URLS.set("http://nas.local:8200/");
        assertEquals("http://nas.local:8200", new SettingOptionProvider(23).invoke(new ActionContext(null)));
    }
}
