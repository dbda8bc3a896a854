/*
 * Implements one Function1 whose kind selects one of 29 numbered behaviours, plus a default, for a
 * settings entry given an ActionContext. Most kinds return a fixed IntResult, a localized string
 * from the application context, or DialogRenderer's description of the context. Kinds 13 and 14
 * build ordered option maps, kind 15 and the default evaluate flags, and kinds 16 and 27 act on
 * the context's activity and return Unit.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import unnamed.AppConfig;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;

public final class SettingsFunction implements Function1 {
    /**
     * Kinds outside 0 to 28 take the default branch.
     */
    public final int kind;

    public SettingsFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj) {
        BaseTopLevelActivity activity;
        String string;
        boolean booleanValue;
        switch (this.kind) {
            case 0:
                ActionContext actionContext = (ActionContext) obj;
                // Kinds 0, 4, 6 and 10 all return IntResult(47); their argument takes part only in
                // the cast.
                return new IntResult(47);
            case 1:
                return DialogRenderer.describe((ActionContext) obj);
            case 2:
                return DialogRenderer.describe((ActionContext) obj);
            case 3:
                return DialogRenderer.describe((ActionContext) obj);
            case 4:
                ActionContext actionContext2 = (ActionContext) obj;
                return new IntResult(47);
            case 5:
                ActionContext actionContext3 = (ActionContext) obj;
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                return context.getString(R.string.select_preset);
            case 6:
                ActionContext actionContext4 = (ActionContext) obj;
                return new IntResult(47);
            case 7:
                ActionContext actionContext5 = (ActionContext) obj;
                Context context2 = App.appContext;
                if (context2 == null) {
                    context2 = null;
                }
                return context2.getString(R.string.cfg_play_action_btn_green);
            case 8:
                return DialogRenderer.describe((ActionContext) obj);
            case 9:
                return DialogRenderer.describe((ActionContext) obj);
            case 10:
                ActionContext actionContext6 = (ActionContext) obj;
                return new IntResult(47);
            case 11:
                ActionContext actionContext7 = (ActionContext) obj;
                return new IntResult(40);
            case 12:
                ActionContext actionContext8 = (ActionContext) obj;
                Context context3 = App.appContext;
                if (context3 == null) {
                    context3 = null;
                }
                return context3.getString(R.string.req_pass_on_start);
            case 13:
                ActionContext actionContext9 = (ActionContext) obj;
                // Maps each of nine fixed numbers to itself in string form, for example "5" to
                // "5".
                Iterable iterable = (Iterable) Arrays.asList(5, 10, 20, 30, 40, 50, 100, 200, 500);
                // The initial capacity is never below 16.
                int capacity = MapUtils.mapCapacity(IterableUtils.sizeOf(iterable, 10));
                if (capacity < 16) {
                    capacity = 16;
                }
                // A LinkedHashMap keeps insertion order, so the options come out in the list's
                // ascending order.
                Map linkedMap = new LinkedHashMap(capacity);
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    Number number = (Number) it.next();
                    int intValue = number.intValue();
                    linkedMap.put(String.valueOf(intValue), String.valueOf(intValue));
                }
                return linkedMap;
            case 14:
                ActionContext actionContext10 = (ActionContext) obj;
                // Each preference entry's value is a string resource id. An id of 0 maps to "",
                // and any other id is resolved through the application context. The keys pass
                // through unchanged, in the source map's iteration order.
                Map map2 = (Map) Settings2.prefsLazy.getValue();
                ArrayList arrayList = new ArrayList(map2.size());
                Iterator it2 = map2.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    Object key = entry.getKey();
                    int intValue2 = ((Number) entry.getValue()).intValue();
                    if (intValue2 == 0) {
                        string = "";
                    } else {
                        Context context4 = App.appContext;
                        if (context4 == null) {
                            context4 = null;
                        }
                        string = context4.getString(intValue2);
                    }
                    arrayList.add(new Pair3(key, string));
                }
                // The key and label pairs are turned back into a map.
                return MapUtils.toMap(arrayList);
            case 15:
                ActionContext actionContext11 = (ActionContext) obj;
                HashMap<String, String> values = AppFlags.stringMap;
                // True only when the feature is both enabled and supported.
                if (AppFlags.featureEnabled && AppFlags.featureSupported) {
                    booleanValue = true;
                } else {
                    booleanValue = false;
                }
                return Boolean.valueOf(booleanValue);
            case 16:
                // Immersive mode is applied only when the context's activity is a
                // BaseTopLevelActivity; any other activity, or none, is ignored.
                Activity currentActivity = ((ActionContext) obj).activity;
                if (currentActivity instanceof BaseTopLevelActivity) {
                    activity = (BaseTopLevelActivity) currentActivity;
                } else {
                    activity = null;
                }
                if (activity != null) {
                    BaseTopLevelActivity.applyImmersiveMode(activity.getWindow());
                }
                return Unit.INSTANCE;
            case 17:
                return DialogRenderer.describe((ActionContext) obj);
            case 18:
                ActionContext actionContext12 = (ActionContext) obj;
                return new IntResult(49);
            case 19:
                ActionContext actionContext13 = (ActionContext) obj;
                Context context6 = App.appContext;
                if (context6 == null) {
                    context6 = null;
                }
                return context6.getString(R.string.swipe_horizontal);
            case 20:
                ActionContext actionContext14 = (ActionContext) obj;
                return new IntResult(50);
            case 21:
                ActionContext actionContext15 = (ActionContext) obj;
                Context context7 = App.appContext;
                if (context7 == null) {
                    context7 = null;
                }
                return context7.getString(R.string.pos_center_center);
            case 22:
                return DialogRenderer.describe((ActionContext) obj);
            case 23:
                ActionContext actionContext16 = (ActionContext) obj;
                return new IntResult(51);
            case 24:
                ActionContext actionContext17 = (ActionContext) obj;
                return new IntResult(49);
            case 25:
                ActionContext actionContext18 = (ActionContext) obj;
                Context context8 = App.appContext;
                if (context8 == null) {
                    context8 = null;
                }
                return context8.getString(R.string.use_always_if_possible);
            case 26:
                ActionContext actionContext19 = (ActionContext) obj;
                return new IntResult(71);
            case 27:
                ActionContext actionContext20 = (ActionContext) obj;
                // Opens the palette dialog over the context's activity. The DeferredCallback holds
                // the context, and Unit is returned without waiting for a choice.
                new PaletteSelectDialog(Settings2.paletteSettings, new DeferredCallback(actionContext20, 2), 7).show2(actionContext20.activity);
                return Unit.INSTANCE;
            case 28:
                ActionContext actionContext21 = (ActionContext) obj;
                return new IntResult(73);
            default:
                booleanValue = false;
                ActionContext actionContext22 = (ActionContext) obj;
                // True only when the context is not locked and focus mode is off. For example, a
                // locked context always yields false.
                if (!actionContext22.locked) {
                    Logger5 logger5 = AppGlobals.logger;
                    if (!FeatureFlags.current().focusMode) {
                        booleanValue = true;
                    }
                }
                return Boolean.valueOf(booleanValue);
        }
    }
}
