/*
 * Bundles many small callbacks into one Function1. The kind chosen at construction picks a branch
 * of invoke, which casts its single argument the way that branch expects. Depending on the branch,
 * it returns a label string, a flag, a map or a menu entry, or it triggers an action and returns
 * Unit. Label branches read string resources through App.appContext, while other branches read
 * shared state such as settings, accounts, cast sessions and provider flags.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;

public final class ValueProvider implements Function1 {
    /**
     * Fixed for the object's lifetime; it selects the branch in invoke, so one instance always
     * answers the same question.
     */
    public final int kind;

    /**
     * The fragment argument is not stored; this constructor always builds the kind 18 provider
     * that summarizes the enabled accounts.
     */
    public ValueProvider(VodLibraryFragment fragment) {
        this.kind = 18;
    }

    @Override
    public final Object invoke(Object p0) {
        int kind;
        kind = this.kind;
        Context context = null;
        // An argument of the wrong type for the chosen kind fails with ClassCastException at the
        // cast, for example anything other than an ActionContext passed to kind 2.
        switch (kind) {
            case 0:
                return DialogRenderer.render((ActionContext) p0);
            case 1: {
                Context c0 = App.appContext;
                return (c0 == null ? context : c0).getString(R.string.cfg_t_guide_grid);
            }
            case 2: {
                new PaletteSelectDialog(null, null, 29).show(((ActionContext) p0).activity);
                return Unit.INSTANCE;
            }
            case 3: {
                Context c2 = App.appContext;
                return new StringBuilder().append((c2 == null ? context : c2).getString(R.string.cfg_t_extra_color)).append(" 2").toString();
            }
            case 4: {
                Context c3 = App.appContext;
                // The empty key stands for the default choice and is labelled with the localized
                // by_default string. Each registry key then maps to itself, so option keys double
                // as their display labels.
                Map defaults = Collections.singletonMap("", (c3 == null ? context : c3).getString(R.string.by_default));
                Map options = studio.daldefen.ottnavigator.AppSettingsRegistry.entries();
                ArrayList list = new ArrayList<>(options.size());
                for (Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
                    // both sides of the pair are the option key
                    list.add(new Pair3(entry.getKey(), entry.getKey()));
                }
                return MapUtils.plus(defaults, MapUtils.toMap(list));
            }
            case 5: {
                Iterable all = KeyedValueSource.all;
                int capacity = MapUtils.mapCapacity(CollectionUtils.sizeOrDefault(all, 10));
                // Insertion order follows KeyedValueSource.all and capacity is never below 16. A repeated
                // key keeps its first position but takes the later value.
                Map map = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (KeyedValueSource curve : (Iterable<KeyedValueSource>) all) {
                    map.put(curve.key, curve.valueProvider.invoke());
                }
                return map;
            }
            case 6: {
                Context c6 = App.appContext;
                return (c6 == null ? context : c6).getString(R.string.cfg_no_hints);
            }
            case 7:
                return new SizeValue(30);
            case 8: {
                Context c8 = App.appContext;
                String string = (c8 == null ? context : c8).getString(R.string.random_choice);
                // Only a lowercase first character is title-cased, using the default locale, and
                // the text from index 1 onward is appended after it. An empty string is returned
                // unchanged.
                if (string.length() > 0) {
                    // capitalize the first character
                    StringBuilder builder = new StringBuilder();
                    char first = string.charAt(0);
                    string = StringJoin.appendRest(builder,
                            Character.isLowerCase(first) ? CharUtils.titlecase(first, Locale.getDefault())
                            : String.valueOf(first), string, 1);
                }
                return string;
            }
            case 9:
                // Opens the wallpaper URL prompt on the caller's activity; the entered text goes
                // to a WallpaperUrlInput bound to the same ActionContext.
                new TextInputDialog(App.appContext.getString(R.string.cfg_t_wallpaper_url), false, null, null, 30).show(((ActionContext) p0).activity, null, new WallpaperUrlInput((ActionContext) p0));
                return Unit.INSTANCE;
            case 10: {
                Iterable<com.google.android.exoplayer2.source.dash.manifest.Representation> items = (Iterable) ((ResultLists) p0).items;
                // An empty collection returns false without iterating. Any other iterable is
                // walked until the first entry whose format is a default selection.
                if (!(items instanceof Collection) || !((Collection) items).isEmpty()) {
                    for (com.google.android.exoplayer2.source.dash.manifest.Representation entry : items) {
                        if ((entry.format.selectionFlags & 1) != 0) {
                            return true;
                        }
                    }
                }
                return false;
            }
            case 11: {
                ActionContext holder = (ActionContext) p0;
                // True only when the registry is enabled, the holder is enabled and not hidden,
                // and the global search option is on. Evaluation stops at the first false term.
                return studio.daldefen.ottnavigator.AppSettingsRegistry.enabled && holder.enabled && !holder.hidden && BoolOptions.globalSearch.get();
            }
            case 12: {
                Context c = App.appContext;
                return (c == null ? context : c).getString(R.string.cfg_t_global_search);
            }
            case 13: {
                Context c4 = App.appContext;
                return (c4 == null ? context : c4).getString(R.string.hint_customizing);
            }
            case 14: {
                Context c5 = App.appContext;
                return (c5 == null ? context : c5).getString(R.string.hint_long_ok_menu);
            }
            case 15:
                return Boolean.TRUE;
            case 16:
                return Unit.INSTANCE;
            case 17:
                return ((Channel2) p0).displayName();
            case 18: {
                // Keeps the visible accounts whose id is among the enabled ids, in the order of
                // AccountManager.visibleAccounts, then joins their names. For example, enabled ids
                // {3, 7} with visible accounts 7 "B", 5 "X" and 3 "A" yield "B, A".
                int[] selected = AppSettings.getEnabledAccountIds();
                Iterable<Account2> accounts = (Iterable) AccountManager.visibleAccounts;
                ArrayList list = new ArrayList<>();
                for (Object account : accounts) {
                    if (IntArrays.contains(((Account2) account).id, selected)) {
                        list.add(account);
                    }
                }
                ArrayList titles = new ArrayList<>(CollectionUtils.sizeOrDefault(list, 10));
                int size = list.size();
                int index = 0;
                while (index < size) {
                    Object account = list.get(index);
                    index++;
                    titles.add(((Account2) account).name);
                }
                String string;
                // Falls back to the all-providers label both when no ids are enabled and when the
                // enabled ids match no currently visible account.
                if (selected.length == 0 || titles.isEmpty()) {
                    Context c18 = App.appContext;
                    string = (c18 == null ? context : c18).getString(R.string.menu_qs_provider_all);
                } else {
                    string = CollectionUtils.join(titles, ", ", null, null, null, 62);
                }
                return string;
            }
            case 19:
                return ((Throwable) p0).getCause();
            case 20: {
                Byte value = (Byte) p0;
                // Formats the byte as the single argument of the format string that FormatStrings
                // returns for index 2.
                return String.format(FormatStrings.get(2), Arrays.copyOf(new Object[]{value}, 1));
            }
            case 21: {
                WeakReference weakReference = CastManager.callbackRef;
                // The menu entry id is 280 during an active cast session and 279 otherwise.
                return new MenuEntry(Integer.valueOf(CastManager.isActiveSession() ? 280 : 279), null, null);
            }
            case 22:
                ((PlayerState) p0).dispatch(KeyCode.ACTION);
                return Unit.INSTANCE;
            case 23:
                return new MenuEntry(Integer.valueOf(239), null, null);
            case 24:
                new PlayerController2((PlayerState) p0).update(true);
                return Unit.INSTANCE;
            case 25:
                return KeyedValueSource.loaded && AccountManager.hasActiveProvider();
            case 26:
                // Requires bit 0x80 of ProviderFeatures.flags, so a flags value of 0x81 passes and
                // 0x7F fails. It also requires the app flag, the menu preference and a non-null
                // DeviceRegistry.playback.
                return AppFlags.enabled && Prefs.menuOption.get(true) && (ProviderFeatures.flags & 0x80) == 128
                        && studio.daldefen.ottnavigator.integration.cast.DeviceRegistry.playback != null;
            case 27:
                ((KeyedValueSource) p0).refresh();
                return Unit.INSTANCE;
            case 28: {
                LauncherButton item = (LauncherButton) p0;
                // Serializes a launcher button as id, position, title and enabled, in that order,
                // joined by separator(2). Anything that parses this string must expect the same
                // field order.
                return new StringBuilder().append(item.id).append(ExpandableNavigationStrategy.separator(2)).append(item.position).append(ExpandableNavigationStrategy.separator(2)).append(item.title).append(ExpandableNavigationStrategy.separator(2)).append(item.enabled).toString();
            }
            default:
                // Any unassigned kind, including negative values, answers true.
                return Boolean.TRUE;
        }
    }

    /**
     * Used for every kind except the fragment case. No range check is made, so values outside 0 to
     * 28 fall through to the default branch.
     */
    public ValueProvider(int kind) {
        this.kind = kind;
    }
}
