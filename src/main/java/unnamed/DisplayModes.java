/*
 * Turns the high-refresh display modes that DisplayModeSwitcher reports for the action's activity
 * into user-facing text: description lines, a picker for blacklisting modes, and two ordered
 * option maps, one for resolutions and one for full modes. Each builder fetches the modes again
 * and sorts them with its own comparator. Each has a not-supported fallback, used when the
 * platform is too old or too few modes exist. The option maps are LinkedHashMaps whose first entry
 * has the empty key and the "no" label, so insertion order is the order shown. All strings come
 * from App.appContext resources.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.view.Display;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class DisplayModes {
    /**
     * Builds display lines: a hint line first, then one line per resolution listing its refresh
     * rates.
     */
    public static List getRefreshRateDescriptions(ActionContext actionContext) {
        List mutableListOf;
        // Display.Mode exists only from API 23, so older devices get a single "not supported" line
        // instead.
        if (Build.VERSION.SDK_INT < 23) {
            Context context = App.appContext;
            if (context == null) {
                context = null;
            }
            return Collections.singletonList(context.getString(R.string.not_supported_by_device));
        }
        List<Display.Mode> highRefreshModes = DisplayModeSwitcher.getHighRefreshModes(actionContext.activity);
        final DisplayModeComparator displayModeComparator = new DisplayModeComparator();
        // The sort order decides both the order of the resolution groups and the order of the
        // rates inside each group.
        List sortedModes = CollectionUtils.sortedWith((Iterable) highRefreshModes, new FunctionComparator2(displayModeComparator));
        String[] lines = new String[1];
        Context context2 = App.appContext;
        if (context2 == null) {
            context2 = null;
        }
        lines[0] = context2.getString(R.string.settings_premium_toggles_try_afr_toast);
        mutableListOf = kotlin.collections.CollectionsKt.mutableListOf(lines);
        // Group the modes by their resolution
        LinkedHashMap linkedHashMap = new LinkedHashMap();
        // The LinkedHashMap keeps groups in the order each resolution is first seen in the sorted
        // list, keyed as for example "1920×1080".
        for (Object obj : sortedModes) {
            Display.Mode mode = (Display.Mode) obj;
            String key = FormatUtils.joinDimensions(mode.getPhysicalWidth(), mode.getPhysicalHeight(), "×");
            Object group = linkedHashMap.get(key);
            if (group == null) {
                group = new ArrayList();
                linkedHashMap.put(key, group);
            }
            ((List) group).add(obj);
        }
        for (Map.Entry entry : (Set<Map.Entry>) linkedHashMap.entrySet()) {
            String str = (String) entry.getKey();
            List list = (List) entry.getValue();
            // A resolution with several modes gives "key: rate, rate\n" through
            // RefreshRateFormatter; a single mode gives, for 1280×720 at 60, "1280×720, 60.0
            // fps\n".
            if (list.size() > 1) {
                mutableListOf.add(str + ": " + CollectionUtils.joinToString((Iterable) list, ", ", null, null, new RefreshRateFormatter(), 30) + "\n");
            } else {
                mutableListOf.add(str + ", " + ((Display.Mode) CollectionUtils.first((Iterable) list)).getRefreshRate() + " fps\n");
            }
        }
        return mutableListOf;
    }

    /**
     * Below two modes there is nothing to blacklist, so it shows a message and runs the optional
     * callback; otherwise it opens a multi-choice picker.
     */
    public static Unit showBlacklistDialog(final ActionContext actionContext) {
        List<Display.Mode> highRefreshModes = DisplayModeSwitcher.getHighRefreshModes(actionContext.activity);
        if (highRefreshModes.size() < 2) {
            UiHelper uiHelper = UiHelper.instance;
            Activity activity = actionContext.activity;
            Context context = App.appContext;
            if (context == null) {
                context = null;
            }
            UiHelper.showMessageNoDuration(uiHelper, activity, context.getString(R.string.not_supported_by_device));
            Function0<Unit> callback5 = actionContext.callback;
            if (callback5 != null) {
                callback5.invoke();
            }
        } else {
            Activity activity2 = actionContext.activity;
            Collection labels = new ArrayList(IterableUtils.sizeOf(highRefreshModes, 10));
            for (Display.Mode mode : highRefreshModes) {
                // Labels use the letter x rather than ×, for example "3840x2160x60.0"; the
                // preselected entries are compared against this form.
                StringBuilder sb = new StringBuilder();
                sb.append(mode.getPhysicalWidth());
                sb.append('x');
                sb.append(mode.getPhysicalHeight());
                sb.append('x');
                sb.append(mode.getRefreshRate());
                labels.add(sb.toString());
            }
            List items = CollectionUtils.toMutableList((Iterable) labels);
            Context context2 = App.appContext;
            if (context2 == null) {
                context2 = null;
            }
            String string = context2.getString(R.string.blacklist_afr_modes);
            // ModePickerCallback receives the action context; the picker title is the blacklist
            // string.
            ChannelPicker channelPicker = new ChannelPicker(activity2, items, string, new ModePickerCallback(actionContext, 0), new OptionLabelProvider2(5));
            String saved = SettingsDefaults2.blacklistAfrModes.getStringValue();
            // The saved blacklist is split on commas to form the preselection. When nothing is
            // saved, an empty list is passed in its place.
            channelPicker.show(saved != null ? (Collection) StringUtils.split(saved, new char[]{','}, 0, 6) : java.util.Collections.emptyList(), new PickerSelectionHandler(1));
        }
        return Unit.INSTANCE;
    }

    /**
     * Returns a map from resolution key to label, with both set to the same "W×H" text, led by the
     * "no" option.
     */
    public static Map buildResolutionOptions(ActionContext actionContext) {
        List<Display.Mode> highRefreshModes = DisplayModeSwitcher.getHighRefreshModes(actionContext.activity);
        // Keep one mode per pixel area
        HashSet seenAreas = new HashSet();
        ArrayList distinctModes = new ArrayList();
        for (Object obj : highRefreshModes) {
            Display.Mode mode = (Display.Mode) obj;
            int physicalWidth = mode.getPhysicalWidth();
            // Dedupes on width times height, so each resolution keeps only its first mode; two
            // sizes with equal area, such as 1920×1080 and 1080×1920, also collapse to one.
            if (seenAreas.add(mode.getPhysicalHeight() * physicalWidth)) {
                distinctModes.add(obj);
            }
        }
        List sortedModes = CollectionUtils.toList((Iterable) CollectionUtils.sortedWith((Iterable) distinctModes, new DisplayModeAreaComparator()));
        // Exactly one distinct size means nothing to choose, so a not-supported entry is returned;
        // with zero modes the loop still runs and yields only the "no" entry.
        if (sortedModes.size() == 1) {
            Context context = App.appContext;
            if (context == null) {
                context = null;
            }
            return Collections.singletonMap("", context.getString(R.string.not_supported_by_device));
        }
        // A leading null entry stands for the "no" option
        ArrayList options = CollectionUtils.plus((Collection) Collections.singletonList(null), (Iterable) sortedModes);
        int capacity = MapCapacity.capacityFor(IterableUtils.sizeOf(options, 10));
        // The capacity comes from MapCapacity.capacityFor and is never below 16.
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it = options.iterator();
        while (it.hasNext()) {
            Display.Mode mode = (Display.Mode) it.next();
            Pair3<? extends String, ? extends String> pair;
            if (mode == null) {
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                pair = new Pair3<>("", context.getString(R.string.no));
            } else {
                pair = new Pair3<>(FormatUtils.joinDimensions(mode.getPhysicalWidth(), mode.getPhysicalHeight(), "×"), FormatUtils.joinDimensions(mode.getPhysicalWidth(), mode.getPhysicalHeight(), "×"));
            }
            linkedHashMap.put(pair.first, pair.second);
        }
        return linkedHashMap;
    }

    /**
     * Like buildResolutionOptions, but without dedupe, and keys include the refresh rate.
     */
    public static Map buildModeOptions(ActionContext actionContext) {
        // A leading null entry stands for the "no" option
        ArrayList options = new ArrayList();
        options.add(null);
        options.addAll((Collection) CollectionUtils.toList((Iterable) CollectionUtils.sortedWith((Iterable) DisplayModeSwitcher.getHighRefreshModes(actionContext.activity), new DisplayModeComparator2())));
        // A size of 2 means the null entry plus a single mode, so there is no real choice.
        if (options.size() == 2) {
            Context context = App.appContext;
            if (context == null) {
                context = null;
            }
            return Collections.singletonMap("", context.getString(R.string.not_supported_by_device));
        }
        int capacity = MapCapacity.capacityFor(IterableUtils.sizeOf(options, 10));
        LinkedHashMap linkedHashMap = new LinkedHashMap(capacity < 16 ? 16 : capacity);
        Iterator it = options.iterator();
        while (it.hasNext()) {
            Display.Mode mode = (Display.Mode) it.next();
            Pair3<? extends String, ? extends String> pair;
            if (mode == null) {
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                pair = new Pair3<>("", context.getString(R.string.no));
            } else {
                // A 1920×1080 mode at 50 Hz gives the key and label "1920×1080×50.0"; identical
                // modes overwrite the same key.
                pair = new Pair3<>(mode.getPhysicalWidth() + "×" + mode.getPhysicalHeight() + "×" + mode.getRefreshRate(), mode.getPhysicalWidth() + "×" + mode.getPhysicalHeight() + "×" + mode.getRefreshRate());
            }
            linkedHashMap.put(pair.first, pair.second);
        }
        return linkedHashMap;
    }
}
