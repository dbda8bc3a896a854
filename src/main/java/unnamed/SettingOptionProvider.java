/*
 * Like the label provider, maps a selector fixed at construction to one branch of a switch run by
 * invoke. Branches return localized labels, build option lists of key and label pairs for choice
 * settings, or compute visibility booleans from an action context. Others cause side effects, such
 * as queueing an EPG reload, switching or refreshing the browse tab, posting a task to the shared
 * handler, or URL-encoding a string. Several branches read or write shared static state (settings,
 * the sort mode, the global toggle flag), so their result depends on the values those hold at the
 * time of the call.
 */
package unnamed;

import kotlin.Unit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.os.Handler;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.R;

// Settings entry lambdas, picked by index.
public final class SettingOptionProvider implements Function1 {
    /**
     * Branch chosen by invoke; unmatched values, negatives included, return the picture-in-picture
     * title.
     */
    public final int selector;

    public SettingOptionProvider(int i) {
        this.selector = i;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0: {
                Activity activity = ((ActionContext) obj).activity;
                // Queues the EPG reload through the shared app state instead of running it here,
                // then returns at once.
                AppState2.submit(AppState2.instance, new EpgReloadAction(activity, 0));
                return Unit.INSTANCE;
            }
            case 1:
                return App.instance.getString(R.string.settings_provider);
            case 2:
                return App.instance.getString(R.string.provider_field_login);
            case 3:
                return new IntResult(72);
            case 4:
                return App.instance.getString(R.string.cfg_time_imp);
            case 5: {
                // Option keys "-1", "0" and "1" map to simplified, normal and expert modes; the
                // first two labels add a second line about hidden advanced features.
                String simplified = (App.instance.getString(R.string.simplified_mode) + "\n" + App.instance.getString(R.string.hide_advanced_features));
                Pair3 simplifiedPair = new Pair3("-1", simplified);
                String normal = (App.instance.getString(R.string.user_exp_mode_normal) + "\n" + App.instance.getString(R.string.hide_advanced_features));
                Pair3 normalPair = new Pair3("0", normal);
                String expert = App.instance.getString(R.string.user_exp_mode_expert);
                return ListUtils.listOf(simplifiedPair, normalPair, new Pair3("1", expert));
            }
            case 6: {
                Activity activity = ((ActionContext) obj).activity;
                MainActivity mainActivity;
                // Only a MainActivity supplies a browse fragment; any other activity, or a missing
                // fragment, makes this branch a no-op.
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                } else {
                    mainActivity = null;
                }
                if (mainActivity != null) {
                    BrowseFragment fragment = mainActivity.getBrowseFragment();
                    if (fragment != null) {
                        // Switches to the tab stored in the start-tab setting.
                        fragment.selectTab(Settings2.startTab.value(true));
                    }
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ActionContext action = (ActionContext) obj;
                // True only when the action is visible, the channel check setting is on, and the
                // configured start channel is not found among the loaded channels.
                if (action.visible && Settings2.channelCheck.value(true)) {
                    return ChannelRepository.getChannel(AppState2.channels, SettingsDefaults2.startChannel.get()) == null;
                }
                return false;
            }
            case 8: {
                Activity activity = ((ActionContext) obj).activity;
                MainActivity mainActivity;
                if (activity instanceof MainActivity) {
                    mainActivity = (MainActivity) activity;
                } else {
                    mainActivity = null;
                }
                // Same lookup as the tab switch above, but refreshes the fragment instead.
                if (mainActivity != null) {
                    BrowseFragment fragment = mainActivity.getBrowseFragment();
                    if (fragment != null) {
                        fragment.refresh();
                    }
                }
                return Unit.INSTANCE;
            }
            case 9: {
                String launcherButton = App.instance.getString(R.string.launcher_button);
                return (launcherButton + ": " + App.instance.getString(R.string.select_sort_order));
            }
            case 10: {
                String text = (String) obj;
                boolean handled;
                // Text matching the lazily built value flips the global flag and counts as
                // handled; otherwise the current flag decides. With the flag false, non-matching
                // text goes to channel-name matching; once the flag is true, non-matching text is
                // ignored until matching text flips it back.
                if (StringAffixes.matches(text, (String) GlobalState.lazyValue.getValue(), false)) {
                    GlobalState.initialized ^= true;
                    handled = true;
                } else {
                    handled = GlobalState.initialized;
                }
                if (!handled) {
                    ChannelNameResolver.matchChannelName(text);
                }
                return Unit.INSTANCE;
            }
            case 11:
                return AccountManager.hasVisibleAccounts();
            case 12: {
                // Logo source options keyed no, auto, prov, file and epg, in display order.
                Pair3 hidden = new Pair3("no", App.instance.getString(R.string.do_not_show));
                Pair3 auto = new Pair3("auto", App.instance.getString(R.string.choose_auto));
                Pair3 provider = new Pair3("prov", App.instance.getString(R.string.cfg_logo_from_provider));
                Pair3 file = new Pair3("file", App.instance.getString(R.string.cfg_logo_from_file));
                String epg = App.instance.getString(R.string.cfg_logo_from_epg);
                return ListUtils.listOf(hidden, auto, provider, file, new Pair3("epg", epg));
            }
            case 13:
                return !((ActionContext) obj).locked;
            case 14:
                return App.instance.getString(R.string.normalize_tv_show_name);
            case 15:
                return new IntResult(3);
            case 16:
                return App.instance.getString(R.string.favorites_go_top);
            case 17:
                return App.instance.getString(R.string.select_sort_order);
            case 18: {
                // Eleven layout options; the three sized side-by-side entries reuse the same base
                // label with a font size in parentheses.
                Pair3 list = new Pair3("list", App.instance.getString(R.string.setting_list_view1));
                Pair3 listSmall = new Pair3("list_s", App.instance.getString(R.string.compact_list));
                // The second compact list reuses the compact label with " 2" appended.
                Pair3 listSmall2 = new Pair3("list_s2", App.instance.getString(R.string.compact_list).concat(" 2"));
                Pair3 cardLarge = new Pair3("card_l", App.instance.getString(R.string.large_cards));
                Pair3 cardSmall = new Pair3("card_s", App.instance.getString(R.string.small_cards));
                Pair3 cardTiny = new Pair3("card_xs", App.instance.getString(R.string.tiny_cards));
                Pair3 cardCompact = new Pair3("cards_xxs", App.instance.getString(R.string.xt_compact_card));
                Pair3 sideBySide = new Pair3("sbs", App.instance.getString(R.string.list_view_side_by_side));
                String sideBySideSmallText = App.instance.getString(R.string.list_view_side_by_side);
                Pair3 sideBySideSmall = new Pair3("sbs_s", (sideBySideSmallText + " (" + App.instance.getString(R.string.font_size_sm) + ")"));
                String sideBySideLargeText = App.instance.getString(R.string.list_view_side_by_side);
                Pair3 sideBySideLarge = new Pair3("sbs_l", (sideBySideLargeText + " (" + App.instance.getString(R.string.font_size_lr) + ")"));
                String sideBySideHugeText = App.instance.getString(R.string.list_view_side_by_side);
                String sideBySideHuge = (sideBySideHugeText + " (" + App.instance.getString(R.string.font_size_hg) + ")");
                return ListUtils.listOf(list, listSmall, listSmall2, cardLarge, cardSmall, cardTiny, cardCompact, sideBySide, sideBySideSmall, sideBySideLarge, new Pair3("sbs_h", sideBySideHuge));
            }
            case 19:
                // Copies the current sort setting into the comparator's static mode, so that later
                // sorts use it.
                Comparators.sortMode = Settings2.sortMode.value(true);
                return Unit.INSTANCE;
            case 20: {
                // Key "0" means auto-detected; it is followed by keys "1" to "9", each labelled
                // with its own digit.
                Map map = Collections.singletonMap("0", App.instance.getString(R.string.auto_detected));
                Iterable<Integer> numbers = Arrays.asList(1, 2, 3, 4, 5, 6, 7, 8, 9);
                ArrayList list = new ArrayList<>(IterableUtils.sizeOrDefault(numbers, 10));
                for (Integer number : numbers) {
                    int value = number.intValue();
                    PairLists.add(String.valueOf(value), String.valueOf(value), list);
                }
                return ListUtils.mapPlus(map, list);
            }
            case 21:
                return App.instance.getString(R.string.settings_extended);
            case 22: {
                ActionContext action = (ActionContext) obj;
                boolean z = false;
                // Same rule as in the label provider: true only for an unlocked action that skips
                // the license check or runs on an unlicensed app.
                if (!action.locked) {
                    if (action.checkLicense) {
                        if (!App.instance.isLicensed()) {
                            z = true;
                        }
                    } else {
                        z = true;
                    }
                }
                return z;
            }
            case 23: {
                // Known root paths, one per line; when there are none, the empty text is replaced
                // by the address description.
                String txt = CollectionUtils.joinToString(UpnpSource.Companion.loadRootPaths(), "\n", null, null, null, 62);
                if (txt.length() == 0) {
                    txt = App.instance.getString(R.string.settings_media_library_dlna_address_desc);
                }
                return txt;
            }
            case 24: {
                ActionContext action = (ActionContext) obj;
                // A delay of -1 is not positive, so the task is posted to run as soon as the
                // handler's looper reaches it.
                long delay = Integer.valueOf(-1).longValue();
                ActivityRunnable task = new ActivityRunnable(action);
                if (delay <= 0L) {
                    ((Handler) Clock.handler.getValue()).post(task);
                } else {
                    ((Handler) Clock.handler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
            }
            case 25: {
                ActionContext action = (ActionContext) obj;
                Preconditions2.open(action.target, action.activity, null);
                return Unit.INSTANCE;
            }
            case 26:
                try {
                    // URLEncoder turns spaces into "+", so these are rewritten to "%20": "a b"
                    // becomes "a+b" and then "a%20b". A literal plus was already encoded as "%2B"
                    // and is unaffected.
                    return StringAffixes.replace(URLEncoder.encode((String) obj, "UTF-8"), "+", "%20", false);
                } catch (UnsupportedEncodingException e) {
                    // Java guarantees UTF-8 support, so this path is not expected to run; the
                    // checked exception is rethrown unchanged.
                    throw sneakyThrow(e);
                }
            case 27:
                return App.instance.getString(R.string.radio_stations);
            case 28:
                return App.instance.getString(R.string.studio_mode_title);
            default:
                return App.instance.getString(R.string.player_menu_pip_title);
        }
    }

    // Rethrows a checked exception without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the original exception is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e), and nothing
        // is ever returned.
        throw (T) thrown;
    }
}
