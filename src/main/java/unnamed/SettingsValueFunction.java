/*
 * Supplies values and actions for settings pages through one Function1 whose behaviour is fixed by
 * the variant number given at construction. invoke switches on that number. Most cases return a
 * label from App.appContext, a Boolean test, an option map or list, or an IntResult, and a few run
 * a side effect and return Unit.INSTANCE. Every case casts its argument to ActionContext, so any
 * other argument type throws ClassCastException. Any variant outside 0 to 28 falls to the default
 * percentage map.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import unnamed.AppConfig;
import studio.daldefen.ottnavigator.R;

public final class SettingsValueFunction implements Function1 {
    /**
     * Set once in the constructor and read on each invoke, so one instance always yields the same
     * kind of value.
     */
    public final int variant;

    public SettingsValueFunction(int i) {
        this.variant = i;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        // Floor for the LinkedHashMap capacities below: each capacity is MapCapacity.K of the
        // element count, raised to 16 when smaller.
        int minCapacity = 16;
        switch (i) {
            case 0:
                ActionContext actionContext = (ActionContext) obj;
                // Case 0 ignores the context and is constant true.
                return Boolean.TRUE;
            case 1:
                ActionContext actionContext2 = (ActionContext) obj;
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                return context.getString(R.string.cfg_external_services);
            case 2:
                ActionContext actionContext3 = (ActionContext) obj;
                Context context2 = App.appContext;
                if (context2 == null) {
                    context2 = null;
                }
                // Maps the empty key to the "Auto (...)" label. This entry sits in its own map,
                // which is passed to ListUtils.P ahead of the language map.
                Map singletonMap = Collections.singletonMap("", "Auto (" + context2.getString(R.string.auto_detected) + ')');
                // LanguageNames.languageNames is turned into a list by MapConversions.toList and
                // sorted with SortComparator5(3), and the LinkedHashMap keeps that sorted order.
                Iterable sorted = (Iterable) CollectionUtils.sortedWith((Iterable) MapConversions.toList(LanguageNames.languageNames), new SortComparator5(3));
                int capacity = MapCapacity.K(IterableUtils.sizeOf(sorted, 10));
                LinkedHashMap linkedHashMap = new LinkedHashMap(capacity >= 16 ? capacity : minCapacity);
                Iterator it = sorted.iterator();
                while (it.hasNext()) {
                    Pair3 pair3 = (Pair3) it.next();
                    Object key = pair3.first;
                    // Each element is a pair whose second part is itself a pair. The label is
                    // "first (second)" of the inner pair, keyed by the outer first.
                    Pair3 pair32 = (Pair3) pair3.second;
                    linkedHashMap.put(key, pair32.first + " (" + pair32.second + ")");
                }
                return ListUtils.P(singletonMap, linkedHashMap);
            case 3:
                ActionContext actionContext4 = (ActionContext) obj;
                String locale = StringUtils2.emptyToNull(Settings2.language.stringValue(true));
                // True when the language setting is unset or empty after emptyToNull, or exactly
                // "en"; any other code, such as "de", gives false.
                return Boolean.valueOf(locale == null || locale.equals("en"));
            case 4:
                ActionContext actionContext5 = (ActionContext) obj;
                return new IntResult(58);
            case 5:
                ActionContext actionContext6 = (ActionContext) obj;
                Context context3 = App.appContext;
                return (context3 == null ? null : context3).getString(R.string.settings_extended_auto_start_last_channel);
            case 6:
                ActionContext actionContext7 = (ActionContext) obj;
                Context context4 = App.appContext;
                return (context4 == null ? null : context4).getString(R.string.cfg_t_launcher_columns);
            case 7:
                ActionContext actionContext8 = (ActionContext) obj;
                // Does nothing and returns Unit.INSTANCE unless the page is enabled (the other
                // version's flag e; which of the page flags it was is not in this copy).
                if (!actionContext8.enabled) {
                    return Unit.INSTANCE;
                }
                Context context5 = App.appContext;
                if (context5 == null) {
                    context5 = null;
                }
                // The dialog is shown on the context's activity with a CallbackRunner over the
                // context and a SettingOptionProvider(10).
                new TextInputDialog(context5.getString(R.string.player_select_screen_main), true, null, null, 12).show3(actionContext8.activity, new CallbackRunner(actionContext8, 1), new SettingOptionProvider(10));
                return Unit.INSTANCE;
            case 8:
                ActionContext actionContext9 = (ActionContext) obj;
                // getClass() here throws a NullPointerException if AppState2.instance is null,
                // before the cache is read.
                AppState2.instance.getClass();
                // True only while a current record (the last channel) is cached.
                return Boolean.valueOf(AppCache.current.get() != null);
            case 9:
                ActionContext actionContext10 = (ActionContext) obj;
                return AppFlags.enabled;
            case 10:
                ActionContext actionContext11 = (ActionContext) obj;
                Context context6 = App.appContext;
                return (context6 == null ? null : context6).getString(R.string.cfg_t_channel_logos);
            case 11:
                ActionContext actionContext12 = (ActionContext) obj;
                return new IntResult(2);
            case 12:
                ActionContext actionContext13 = (ActionContext) obj;
                UiHelper uiHelper = UiHelper.instance;
                Activity activity = actionContext13.activity;
                Context context7 = App.appContext;
                // Case 12 only shows the restart-needed message on the context's activity.
                UiHelper.showMessageNoDuration(uiHelper, activity, (context7 != null ? context7 : null).getString(R.string.feature_requires_restart));
                return Unit.INSTANCE;
            case 13:
                ActionContext actionContext14 = (ActionContext) obj;
                return 634;
            case 14:
                ActionContext actionContext15 = (ActionContext) obj;
                Context context8 = App.appContext;
                return (context8 == null ? null : context8).getString(R.string.cat_sort_mode);
            case 15:
                ActionContext actionContext16 = (ActionContext) obj;
                String mode = SettingsDefaults2.OPTIONS.getValue();
                // False for the four strings "sbs", "sbs_s", "sbs_l" and "sbs_h"; true for null
                // and any other value.
                return Boolean.valueOf(mode == null || (!mode.equals("sbs") && !mode.equals("sbs_s") && !mode.equals("sbs_l") && !mode.equals("sbs_h")));
            case 16:
                ActionContext actionContext17 = (ActionContext) obj;
                // True only when the page is neither restricted nor limited and an account is
                // shown (the other version's flags h and g and AccountManager.a.h(), read as these).
                return Boolean.valueOf((actionContext17.restricted || actionContext17.limited || !AccountManager.hasVisibleAccounts()) ? false : true);
            case 17:
                ActionContext actionContext18 = (ActionContext) obj;
                // Side effect: copies Settings2.y1.c(true) into the static Comparators.enabled,
                // which every reader of that flag then sees.
                Comparators.enabled = Settings2.y1.c(true);
                return Unit.INSTANCE;
            case 18:
                // The inverse of the page's hidden flag (the other version's d).
                return Boolean.valueOf(!((ActionContext) obj).hidden);
            case 19:
                ActionContext actionContext19 = (ActionContext) obj;
                // Seventeen steps from 20 to 100 by 5. Each key is the number as a string and its
                // label adds "%", so "45" maps to "45%", and insertion order keeps the entries
                // ascending.
                Integer[] values = {20, 25, 30, 35, 40, 45, 50, 55, 60, 65, 70, 75, 80, 85, 90, 95, 100};
                int capacity2 = MapCapacity.K(IterableUtils.sizeOf(Arrays.asList(values), 10));
                LinkedHashMap linkedHashMap2 = new LinkedHashMap(capacity2 >= 16 ? capacity2 : minCapacity);
                for (Integer num : values) {
                    int intValue = num.intValue();
                    linkedHashMap2.put(String.valueOf(intValue), intValue + "%");
                }
                return linkedHashMap2;
            case 20:
                ActionContext actionContext20 = (ActionContext) obj;
                Context context9 = App.appContext;
                if (context9 == null) {
                    context9 = null;
                }
                Pair3 pair33 = new Pair3("internal", context9.getString(R.string.ch_manage_use_internal));
                Context context10 = App.appContext;
                if (context10 == null) {
                    context10 = null;
                }
                Pair3 pair34 = new Pair3("chooser", context10.getString(R.string.cfg_ext_player_chooser));
                Context context11 = App.appContext;
                if (context11 == null) {
                    context11 = null;
                }
                // The three player choices come back as ordered key and label pairs: internal,
                // chooser, external.
                return ListUtils.N(pair33, pair34, new Pair3("external", context11.getString(R.string.settings_external_player)));
            case 21:
                ActionContext actionContext21 = (ActionContext) obj;
                Activity activity2 = actionContext21.activity;
                Function0<Unit> j = actionContext21.callback;
                Logger5 logger5 = Clock.c;
                // Hands an ActivityTask over the context's callback and activity to Clock.f and
                // returns at once.
                Clock.f(new ActivityTask(j, activity2));
                return Unit.INSTANCE;
            case 22:
                ActionContext actionContext22 = (ActionContext) obj;
                return 1385;
            case 23:
                ActionContext actionContext23 = (ActionContext) obj;
                Activity activity3 = actionContext23.activity;
                // Hands a CallbackDispatcher3 over the context, together with the activity, to
                // StateApplier.f.
                StateApplier.f(new CallbackDispatcher3(actionContext23, 1), activity3);
                return Unit.INSTANCE;
            case 24:
                ActionContext actionContext24 = (ActionContext) obj;
                Context context12 = App.appContext;
                return (context12 == null ? null : context12).getString(R.string.settings_epg);
            case 25:
                ActionContext actionContext25 = (ActionContext) obj;
                Context context13 = App.appContext;
                return (context13 == null ? null : context13).getString(R.string.menu_sports);
            case 26:
                ActionContext actionContext26 = (ActionContext) obj;
                // Short-circuit: SettingsDefaults2.b0.a() alone makes this true; otherwise
                // SessionCodec.p must be set and AppConfig.f clear.
                return Boolean.valueOf(SettingsDefaults2.b0.a() || (SessionCodec.p && !AppConfig.f));
            case 27:
                ActionContext actionContext27 = (ActionContext) obj;
                Context context14 = App.appContext;
                if (context14 == null) {
                    context14 = null;
                }
                Pair3 pair35 = new Pair3("-1", context14.getString(R.string.no));
                Context context15 = App.appContext;
                if (context15 == null) {
                    context15 = null;
                }
                Pair3 pair36 = new Pair3("0", context15.getString(R.string.choose_auto));
                Context context16 = App.appContext;
                if (context16 == null) {
                    context16 = null;
                }
                // Keys "-1", "0" and "1" map to the no, auto and always labels, in that order.
                return ListUtils.N(pair35, pair36, new Pair3("1", context16.getString(R.string.always)));
            case 28:
                ActionContext actionContext28 = (ActionContext) obj;
                return new IntResult(70);
            // Any variant other than 0 to 28, including a negative one, lands here.
            default:
                ActionContext actionContext29 = (ActionContext) obj;
                // Sixteen steps from 50 to 200 by 10, so "150" maps to "150%".
                Integer[] values2 = {50, 60, 70, 80, 90, 100, 110, 120, 130, 140, 150, 160, 170, 180, 190, 200};
                int capacity3 = MapCapacity.K(IterableUtils.sizeOf(Arrays.asList(values2), 10));
                LinkedHashMap linkedHashMap3 = new LinkedHashMap(capacity3 >= 16 ? capacity3 : minCapacity);
                for (Integer num2 : values2) {
                    int intValue2 = num2.intValue();
                    linkedHashMap3.put(String.valueOf(intValue2), intValue2 + "%");
                }
                return linkedHashMap3;
        }
    }
}
