/*
 * Answers setting-screen requests through one Function1 whose behaviour is fixed by the kind
 * passed at construction. invoke casts its argument to ActionContext and then returns one of
 * several things: a localized title string, a map from stored values to display labels, a Boolean
 * condition, an IntResult, the current value of a setting, or the active profile. A few kinds
 * instead perform an action, such as resetting channel groups or showing a channel dialog, and
 * then return Unit. Labels are read from the resources of App.appContext, so each call reflects
 * the current locale. The option maps use their keys as the stored setting values, for example a
 * minutes count for an hour choice.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class SettingOptionsProvider implements Function1 {
    /**
     * Selects the branch in invoke; values 0 to 28 have their own cases, and any other value falls
     * to the default branch, which returns IntResult(47).
     */
    public final int kind;

    public SettingOptionsProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every branch casts obj to ActionContext before using it, so any other argument type
        // fails with ClassCastException no matter which kind is set.
        switch (this.kind) {
            case 0:
                ActionContext actionContext = (ActionContext) obj;
                App app = App.appContext;
                // Returns a localized title string; cases 6, 8, 12, 13, 15, 18, 19, 24 and 25
                // follow the same pattern with other string resources.
                return (app != null ? app : null).getString(R.string.cfg_video_effect);
            case 1:
                ActionContext actionContext2 = (ActionContext) obj;
                // Returns a fixed integer wrapped in IntResult, as case 11 and the default branch
                // also do, whereas case 2 returns its number boxed and unwrapped.
                return new IntResult(95);
            case 2:
                ActionContext actionContext3 = (ActionContext) obj;
                return 1477;
            case 3:
                ActionContext actionContext4 = (ActionContext) obj;
                App app2 = App.appContext;
                // The "-1" choice sits in its own single-entry map, which ListUtils.withEntries
                // then joins with the hour pairs built below.
                Map hoursMap = Collections.singletonMap("-1", (app2 != null ? app2 : null).getString(R.string.no));
                Iterable hours = Arrays.asList(new Integer[]{2, 3, 4, 5, 6, 7, 8, 9, 10});
                // collectionSizeOrDefault returns the size of a Collection, so the list is
                // presized to 9, one slot for each hour value.
                ArrayList hourOptions = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(hours, 10));
                for (Number number : (Iterable<Number>) hours) {
                    int hourCount = number.intValue();
                    // Keys hold minutes while labels show hours: 2 becomes key "120" with label "2
                    // " plus the hours string, and 10 becomes "600".
                    String minutes = String.valueOf(hourCount * 60);
                    Context hoursContext = App.appContext;
                    if (hoursContext == null) {
                        hoursContext = null;
                    }
                    hourOptions.add(new Pair3(minutes, hourCount + " " + hoursContext.getString(R.string.hours)));
                }
                return ListUtils.withEntries(hoursMap, hourOptions);
            case 4:
                ActionContext actionContext5 = (ActionContext) obj;
                App app3 = App.appContext;
                Pair2 noBuffer = new Pair2("4", (app3 != null ? app3 : null).getString(R.string.buffer_size_no));
                Pair2 defaultBuffer = new Pair2("0", (app3 != null ? app3 : null).getString(R.string.by_default));
                Pair2 bufferP1 = new Pair2("1", (app3 != null ? app3 : null).getString(R.string.buffer_size_p1));
                Pair2 bufferP2 = new Pair2("2", (app3 != null ? app3 : null).getString(R.string.buffer_size_p2));
                String bufferP3 = (app3 != null ? app3 : null).getString(R.string.buffer_size_p3);
                // Keys are stored values, not positions: "4" is the no-buffer choice and "0" the
                // default, so list order and key numbers differ.
                return ListUtils.mapOf(noBuffer, defaultBuffer, bufferP1, bufferP2, new Pair2("3", bufferP3));
            case 5:
                ActionContext actionContext6 = (ActionContext) obj;
                return Settings2.bufferSetting.value(true);
            case 6:
                ActionContext actionContext7 = (ActionContext) obj;
                App app4 = App.appContext;
                return (app4 != null ? app4 : null).getString(R.string.cfg_section_player_errors);
            case 7:
                ActionContext actionContext8 = (ActionContext) obj;
                Logger5 logger5 = Clock.logger;
                boolean z = false;
                // z stays false unless all three checks pass; because of short-circuit order, the
                // package manager is queried only on touch screens running API 26 or later.
                if (OrientationController.Device.isTouchscreen()) {
                    Activity activity = actionContext8.activity;
                    // Picture-in-picture needs API 26 or later and the system feature.
                    // The device must also be a touch screen (not a TV).
                    if (Build.VERSION.SDK_INT >= 26 && activity.getPackageManager().hasSystemFeature("android.software.picture_in_picture")) {
                        z = true;
                    }
                }
                return Boolean.valueOf(z);
            case 8:
                ActionContext actionContext9 = (ActionContext) obj;
                App app5 = App.appContext;
                return (app5 != null ? app5 : null).getString(R.string.cfg_t_pip_size);
            case 9:
                ActionContext actionContext10 = (ActionContext) obj;
                App app6 = App.appContext;
                // The fixed entries come first: "100" means an instant switch and "500" a
                // half-second delay; all keys are milliseconds.
                Map options = ListUtils.mapOf(new Pair2("100", (app6 != null ? app6 : null).getString(R.string.switch_instantly)), new Pair2("500", "0.5 " + (app6 != null ? app6 : null).getString(R.string.seconds)));
                // Each value n from this range becomes key n*1000 with the label "n seconds"; for
                // example, 5 gives "5000" and "5 seconds".
                IntRange intRange = new IntRange(1, 30, 1);
                ArrayList arrayList = new ArrayList(kotlin.collections.CollectionsKt.collectionSizeOrDefault(intRange, 10));
                Iterator it = intRange.iterator();
                // The loop reads hasNext as a field of IntProgressionIterator and calls nextInt
                // through IntIteratorNext, so it relies on the iterator being of those concrete
                // types; any other type would throw ClassCastException.
                while (((IntProgressionIterator) it).hasNext) {
                    int intValue = ((IntIteratorNext) it).nextInt();
                    arrayList.add(new Pair3(String.valueOf(intValue * 1000), intValue + " " + (app6 != null ? app6 : null).getString(R.string.seconds)));
                }
                return ListUtils.withEntries(options, arrayList);
            case 10:
                ActionContext actionContext11 = (ActionContext) obj;
                Settings2.companion.getClass();
                // Each value in labeledValues is a Pair2 whose second element is a string resource
                // id, which is turned into a label below.
                Map map = (Map) Settings2.labeledValues.getValue();
                ArrayList arrayList2 = new ArrayList(map.size());
                Iterator it2 = map.entrySet().iterator();
                while (it2.hasNext()) {
                    Map.Entry entry = (Map.Entry) it2.next();
                    Object key = entry.getKey();
                    int intValue2 = ((Number) ((Pair2) entry.getValue()).second).intValue();
                    Object obj2 = "";
                    // A resource id of 0 means no label, so that key maps to an empty string; any
                    // other id is resolved through App.appContext.
                    if (intValue2 != 0) {
                        Context context = App.appContext;
                        if (context == null) {
                            context = null;
                        }
                        obj2 = context.getString(intValue2);
                    }
                    arrayList2.add(new Pair2(key, obj2));
                }
                // Keys are copied from a map, so no duplicates can reach toMap.
                return ListUtils.toMap(arrayList2);
            case 11:
                ActionContext actionContext12 = (ActionContext) obj;
                return new IntResult(37);
            case 12:
                ActionContext actionContext13 = (ActionContext) obj;
                App app7 = App.appContext;
                return (app7 != null ? app7 : null).getString(R.string.cfg_pla_hud_settings);
            case 13:
                ActionContext actionContext14 = (ActionContext) obj;
                App app8 = App.appContext;
                return (app8 != null ? app8 : null).getString(R.string.cfg_stream_q);
            case 14:
                ActionContext actionContext15 = (ActionContext) obj;
                App app9 = App.appContext;
                OrientationController.Device.isTouchscreen();
                Activity activity2 = actionContext15.activity;
                return Unit.INSTANCE;
            case 15:
                ActionContext actionContext16 = (ActionContext) obj;
                App app10 = App.appContext;
                return (app10 != null ? app10 : null).getString(R.string.premium_fea_pre_vid);
            case 16:
                ActionContext actionContext17 = (ActionContext) obj;
                // Like case 5 with the buffer setting, this returns the current value of the
                // preview setting read with value(true).
                return Settings2.previewSetting.value(true);
            case 17:
                ActionContext actionContext18 = (ActionContext) obj;
                // Returns the active profile object held in ProfileManager's static field,
                // unchanged.
                return ProfileManager.activeProfile;
            case 18:
                ActionContext actionContext19 = (ActionContext) obj;
                App app11 = App.appContext;
                return (app11 != null ? app11 : null).getString(R.string.cfg_t_dup_channels);
            case 19:
                ActionContext actionContext20 = (ActionContext) obj;
                App app12 = App.appContext;
                return (app12 != null ? app12 : null).getString(R.string.cfg_prov_hide_empty_events);
            case 20:
                ActionContext actionContext21 = (ActionContext) obj;
                ChannelGroups.INSTANCE.getClass();
                // A side-effect branch: it clears channel group state and returns Unit.
                ChannelGroups.reset();
                return Unit.INSTANCE;
            case 21:
                ActionContext actionContext22 = (ActionContext) obj;
                // True only when the action context is not read-only.
                return Boolean.valueOf(!actionContext22.readOnly);
            case 22:
                ActionContext actionContext23 = (ActionContext) obj;
                App app13 = App.appContext;
                // The "0" key stands for no limit and is kept apart from the size entries.
                Map noLimit = Collections.singletonMap("0", (app13 != null ? app13 : null).getString(R.string.no));
                Iterable sizes = Arrays.asList(new Integer[]{10, 20, 30, 40, 50, 60, 70, 80, 90, 100, 150, 200});
                // For 12 sizes, mapCapacity gives (int)(12 / 0.75 + 1) = 17; this is above the
                // floor of 16, so the map holds all 12 entries without rehashing.
                int capacity = kotlin.collections.MapsKt.mapCapacity(kotlin.collections.CollectionsKt.collectionSizeOrDefault(sizes, 10));
                Map sizeOptions = new LinkedHashMap(capacity < 16 ? 16 : capacity);
                for (Number number : (Iterable<Number>) sizes) {
                    int megabytes = number.intValue();
                    // LinkedHashMap keeps insertion order "10" through "200"; a label reads, for
                    // example, "150 Mb".
                    sizeOptions.put(String.valueOf(megabytes), megabytes + " Mb");
                }
                return ListUtils.merge(noLimit, sizeOptions);
            case 23:
                ActionContext actionContext24 = (ActionContext) obj;
                // Shows a ChannelHost built from the context's source on the context's activity,
                // then returns Unit.
                new ChannelHost(actionContext24.source, null, null).show(actionContext24.activity);
                return Unit.INSTANCE;
            case 24:
                ActionContext actionContext25 = (ActionContext) obj;
                App app14 = App.appContext;
                return (app14 != null ? app14 : null).getString(R.string.recording_exact_alarms_desc);
            case 25:
                ActionContext actionContext26 = (ActionContext) obj;
                App app15 = App.appContext;
                return (app15 != null ? app15 : null).getString(R.string.recordings);
            case 26:
                // Kinds 26 and 28 both delegate the whole context to DialogRenderer.render and
                // return its result.
                return DialogRenderer.render((ActionContext) obj);
            case 27:
                ActionContext actionContext27 = (ActionContext) obj;
                // Returns the fixed string "F4" regardless of the context.
                return "F4";
            case 28:
                return DialogRenderer.render((ActionContext) obj);
            default:
                ActionContext actionContext28 = (ActionContext) obj;
                return new IntResult(47);
        }
    }
}
