/*
 * One Function1 class that stands in for 30 unrelated small functions. The caseNumber given at
 * construction picks which one invoke runs, and it also decides what obj must be. Cases include
 * fixed labels, integer results, visibility and enabled checks, request and client builder setup,
 * stream closing, string encoding and player-menu entries. Cases 10, 11 and 24 share a lazily
 * filled static cache of the favorites-as-default-group setting in ActivityExitHelper. Checked
 * exceptions from any case leave invoke unwrapped.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;

import java.io.InputStream;
import java.net.URLEncoder;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import okhttp3.OkHttpClient;
import okhttp3.Request;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class SettingsLambda2 implements Function1 {
    public final int caseNumber;

    public SettingsLambda2(int caseNumber) {
        this.caseNumber = caseNumber;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            String translated;
            // Cases 0 to 28 are explicit; any other number falls to default, which expects a
            // PlayerState.
            switch (caseNumber) {
                case 0:
                    Context context = App.appContext;
                    return context.getString(R.string.text_style);
                case 1:
                    return new IntResult(27);
                case 2:
                    return WallpaperUtils.enabled;
                case 3:
                    return new IntResult(61);
                case 4:
                    return ((CacheKeyInfo) obj).key;
                case 5:
                    return ((ActionContext) obj).enabled && LauncherEntryConfig.enabled;
                case 6:
                    return !DeviceProfiles.resolveMode().enabled;
                case 7:
                    Request.Builder requestBuilder = (Request.Builder) obj;
                    // Turns the request into a HEAD request, so only headers are fetched.
                    requestBuilder.head();
                    return Unit.INSTANCE;
                case 8:
                    Context selectScreenContext = App.appContext;
                    return selectScreenContext.getString(R.string.player_select_screen_main);
                case 9:
                    // True only when the Live screen is visible, its button setting is on, and
                    // either there are no visible accounts or at least one visible account is
                    // inactive. For example, accounts [active, inactive] give true, and [active,
                    // active] give false.
                    if (ScreenType.Live.visible && AppSettings.liveButtonSetting.isEnabled(true)) {
                        AccountManager accountManager = AccountManager.INSTANCE;
                        if (!AccountManager.hasVisibleAccounts()) {
                            return true;
                        }
                        Iterable<Account2> visibleAccounts = AccountManager.visibleAccounts;
                        // A visible-account collection that is empty skips the loop and ends in
                        // false.
                        if (!(visibleAccounts instanceof Collection) || !((Collection) visibleAccounts).isEmpty()) {
                            for (Account2 account : visibleAccounts) {
                                if (!account.active) {
                                    return true;
                                }
                            }
                            return false;
                        }
                    }
                    return false;
                case 10: {
                    // The setting is read once and stored in a static field. Later calls in cases
                    // 10, 11 and 24 reuse it while that field is non-null.
                    Boolean cached = ActivityExitHelper.cachedFavoritesAsDefaultGroup;
                    boolean favoritesAsDefaultGroup;
                    if (cached != null) {
                        favoritesAsDefaultGroup = cached;
                    } else {
                        favoritesAsDefaultGroup = AppSettings.favoritesAsDefaultGroup.isEnabled(true);
                        ActivityExitHelper.cachedFavoritesAsDefaultGroup = favoritesAsDefaultGroup;
                    }
                    // Both capability bits must be set: flags of 10 (bits 8 and 2) pass, while 8
                    // alone fails.
                    if (!favoritesAsDefaultGroup && (DeviceCapabilities.flags & 8) == 8 && (DeviceCapabilities.flags & 2) == 2) {
                        return SportsSchedule.hasOngoingSection();
                    }
                    return false;
                }
                case 11: {
                    if (SessionCodec.active) {
                        Boolean cached = ActivityExitHelper.cachedFavoritesAsDefaultGroup;
                        boolean favoritesAsDefaultGroup;
                        if (cached != null) {
                            favoritesAsDefaultGroup = cached;
                        } else {
                            favoritesAsDefaultGroup = AppSettings.favoritesAsDefaultGroup.isEnabled(true);
                            ActivityExitHelper.cachedFavoritesAsDefaultGroup = favoritesAsDefaultGroup;
                        }
                        // Every check must hold, including a zapping duration of at least 0,
                        // before the multi-item provider question is asked.
                        if (!favoritesAsDefaultGroup && App.appContext.licenseOk() && (DeviceCapabilities.flags & 8) == 8 && (DeviceCapabilities.flags & 2) == 2 && AppSettings.launcherButtonSetting.isEnabled(true) && (int) AppSettings.zappingDuration.get(true) >= 0) {
                            AccountManager accountManager = AccountManager.INSTANCE;
                            return AccountManager.hasMultiItemProvider();
                        }
                    }
                    return false;
                }
                case 12:
                    // Locale.ROOT keeps the lowercasing the same on every device locale.
                    return ((String) obj).toLowerCase(Locale.ROOT);
                case 13:
                    InputStream inputStream = (InputStream) obj;
                    if (inputStream != null) {
                        // A null stream is simply ignored.
                        Closeables.closeFinally(inputStream, null);
                    }
                    return Unit.INSTANCE;
                case 14:
                    ((OkHttpClient.Builder) obj).dns(DnsResolver.INSTANCE);
                    return Unit.INSTANCE;
                case 15:
                    ChapterNode chapterNode = (ChapterNode) obj;
                    // True for chapters not yet in AppState2.chapters.
                    return Boolean.valueOf(!AppState2.chapters.contains(chapterNode));
                case 16:
                    Context context2 = App.appContext;
                    return context2.getString(R.string.show_hidden_content);
                case 17:
                    return 472;
                case 18:
                    // The channel's own count setting ("cnt", how often it was played).
                    Integer count = ((Channel2) obj).getEpgProgram().getCount();
                    // A missing or zero count both give false.
                    return count != null && count > 0;
                case 19:
                    // obj must be a decimal index string. A non-numeric string throws
                    // NumberFormatException, and an index outside the list throws
                    // IndexOutOfBoundsException.
                    translated = (String) ((List) Randomizer.values.getValue()).get(Integer.parseInt((String) obj));
                    return translated;
                case 20:
                    translated = URLEncoder.encode((String) obj, "UTF-8");
                    // URLEncoder turns spaces into "+", and those are swapped for "%20": "a b"
                    // becomes "a+b" and then "a%20b". A literal "+" was already encoded as "%2B",
                    // so it is unaffected.
                    return StringAffixes.replace(translated, "+", "%20", false);
                case 21:
                    return Integer.valueOf(((Number) ((TrackValueItem) obj).data.value).intValue());
                case 22:
                    SheetItem menuItem = (SheetItem) obj;
                    // The item is enabled only when the setting holds a value of 0 or more.
                    menuItem.isEnabled = (int) AppSettings.sheetItemSetting.get(true) >= 0;
                    return Unit.INSTANCE;
                case 23:
                    // While playing, the entry shows the "set pause on" title and details; while
                    // paused, it shows the "set pause off" pair.
                    return new MenuEntry(Integer.valueOf(1037), !((PlayerState) obj).activity.player.isPaused() ? App.appContext.getString(R.string.player_menu_set_pause_on_title) : App.appContext.getString(R.string.player_menu_set_pause_off_title), !((PlayerState) obj).activity.player.isPaused() ? App.appContext.getString(R.string.player_menu_set_pause_on_details) : App.appContext.getString(R.string.player_menu_set_pause_off_details));
                case 24: {
                    // Only when the sort flag is 0 or more does the cached favorites setting
                    // decide, with its negation as the result.
                    if ((int) AppSettings.channelSortFlag.get(true) >= 0) {
                        Boolean cached = ActivityExitHelper.cachedFavoritesAsDefaultGroup;
                        boolean favoritesAsDefaultGroup;
                        if (cached != null) {
                            favoritesAsDefaultGroup = cached;
                        } else {
                            favoritesAsDefaultGroup = AppSettings.favoritesAsDefaultGroup.isEnabled(true);
                            ActivityExitHelper.cachedFavoritesAsDefaultGroup = favoritesAsDefaultGroup;
                        }
                        return !favoritesAsDefaultGroup;
                    }
                    return false;
                }
                case 25:
                    return ((PlayerState) obj).isActive() && ((PlayerState) obj).item.supported && AppSettings.playerMenuSetting.isEnabled(true);
                case 26:
                    return Boolean.FALSE;
                case 27:
                    // With no current program the entry's description is null.
                    EpgProgram curEpg = ((PlayerState) obj).currentProgram(false);
                    return new MenuEntry(Integer.valueOf(1095), null, curEpg != null ? curEpg.prefix : null);
                case 28:
                    return new MenuEntry(Integer.valueOf(1478), null, null);
                default:
                    return new MenuEntry(Integer.valueOf(2103), null, ((PlayerState) obj).item.title);
            }
        } catch (Throwable undeclared) {
            // Checked exceptions from the URL encoding in case 20 leave here unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
