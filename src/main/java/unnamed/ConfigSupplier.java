/*
 * Produces one of many values, picked by the index given at construction: localized labels from
 * App resources, decoded strings, option maps and sorted lists, a shuffled chain of network
 * sources, setting reads, and two work routines. invoke switches on caseIndex, so an instance
 * always yields the same kind of value, and any index outside 0 to 27 falls through to the "no"
 * label. Case 25 drains the CategoryManager refresh flags under CategoryManager.lock until none
 * remain. Case 27 empties CacheManager.pendingCallbacks and posts the batch to the Handler held by
 * Clock.handler.
 */
package unnamed;


import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.Pair;
import kotlin.Unit;

import android.net.Uri;
import android.os.Build;
import android.os.Handler;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class ConfigSupplier implements Function0 {
    /**
     * Picks the branch that invoke takes; it is set once, so repeated invoke calls on one instance
     * take the same branch.
     */
    public final int caseIndex;

    public ConfigSupplier(int caseIndex) {
        this.caseIndex = caseIndex;
    }

    /**
     * Flushes the cache store and the network monitor, then takes a snapshot of
     * CacheManager.pendingCallbacks and posts it as one CallbackListRunner; the result is always
     * Unit.
     */
    private final Object flushPendingCallbacks() {
        // Flush failures are only logged, so the pending callbacks below are still posted.
        try {
            CacheManager.INSTANCE.getStore();
            Services.networkMonitor.flush();
        } catch (Exception e) {
            Logger5 logger54 = Clock.handler;
            Clock.logException(e, null);
        }
        ArrayList pending = CacheManager.pendingCallbacks;
        ArrayList list;
        // Copying and clearing in one synchronized block makes the snapshot and the clear a single
        // step for other code that locks the same list, and the callbacks then run outside the
        // lock.
        synchronized (pending) {
            list = new ArrayList<>(pending);
            pending.clear();
        }
        Logger5 logger55 = Clock.handler;
        // The delay evaluates to -1, so the check below always takes the immediate post branch;
        // postDelayed would apply only to a positive delay.
        long longValue = Integer.valueOf(-1).longValue();
        CallbackListRunner x = new CallbackListRunner(list);
        if (longValue <= 0L) {
            ((Handler) Clock.handler.getValue()).post(x);
        } else {
            ((Handler) Clock.handler.getValue()).postDelayed(x, longValue);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            // App.appContext must be set before this runs, because a null context reaches
            // getString and throws NullPointerException; the label joins the compact-card string
            // and the on-bottom string in parentheses.
            case 0:
                App app = App.appContext;
                if (app == null) {
                    app = null;
                }
                String string = app.getString(R.string.xt_compact_card);
                App app2 = App.appContext;
                if (app2 == null) {
                    app2 = null;
                }
                return ActionDispatcher4.concatFour(string, " (", app2.getString(R.string.on_bottom), ")");
            case 1:
                return StringDecoder4.decode(0);
            case 2:
                return XorStringTable1.decode(3);
            case 3:
                return StringDecoder4.decode(0);
            // Two named layout entries come first, followed by entries whose key and value are
            // both the number as a string, from 2 up to 20.
            case 4:
                String decode = StringDecoder4.decode(0);
                App app3 = App.appContext;
                if (app3 == null) {
                    app3 = null;
                }
                Pair3 pair = new Pair3(decode, app3.getString(R.string.column_1_view));
                String decode2 = XorStringTable1.decode(3);
                App app4 = App.appContext;
                if (app4 == null) {
                    app4 = null;
                }
                Pair3 pair2 = new Pair3(decode2, app4.getString(R.string.row_1_view));
                Map mapOf = ListUtils.mapOf(pair, pair2);
                IntRange intRange = new IntRange(2, 20, 1);
                // The map is presized from the range's size and raised to at least 16 buckets, and
                // LinkedHashMap keeps the numbers in ascending insertion order.
                int capacity = MapCapacity.mapCapacity(IterableUtils.sizeOf(intRange, 10));
                Map numbers = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                Iterator<Integer> it = intRange.iterator();
                while (((IntProgressionIterator) it).hasNext) {
                    int i = ((IntIteratorNext) it).nextInt();
                    numbers.put(String.valueOf(i), String.valueOf(i));
                }
                return ListUtils.plus(mapOf, numbers);
            case 5:
                // Fifteen word-to-number pairs are sorted with ProfileNameComparator before being
                // turned into a map, so the map's order follows that comparator.
                List asList = Arrays.asList(new Pair3[]{new Pair3("ball", 1207), new Pair3("baby", 1677), new Pair3("music", 1880), new Pair3("game", 662), new Pair3("bike", 162), new Pair3("chess", 2133), new Pair3("bus", 230), new Pair3("beach", 145), new Pair3("travel", 2242), new Pair3("cat", 282), new Pair3("elephant", 1988), new Pair3("worker", 1460), new Pair3("sofa", 1208), new Pair3("golf", 2081), new Pair3("cash", 275)});
                return ListUtils.toMap(CollectionUtils.sortedWith(asList, new ProfileNameComparator<>()));
            case 6:
                // Eleven quality labels are sorted with StringLengthComparatorA and copied into a
                // list.
                return CollectionUtils.toList(CollectionUtils.sortedWith(Arrays.asList(new String[]{"sd", "hd", "hd 50", "hd 50fps", "hd premium+", "hd orig", "hd 50 orig", "fhd", "uhd", "4k", "orig"}), new StringLengthComparatorA<>()));
            case 7:
                return EmptyList.INSTANCE;
            case 8:
                return Collections.singletonList(new LabelledSource(XorStringTableD.decode(1), new SettingsSupplier2(1)));
            // An entry under "live" in App.overrides takes precedence over the menu_live resource
            // string.
            case 9:
                String str = App.overrides.get("live");
                if (str == null) {
                    App app5 = App.appContext;
                    if (app5 == null) {
                        app5 = null;
                    }
                    str = app5.getString(R.string.menu_live);
                }
                return str;
            case 10:
                return StringDecoder8.decode(0);
            // Builds the endpoint from a decoded string and parses it into a Uri.
            case 11:
                return Uri.parse(Endpoints.build(StringDecoder9.decode(2)));
            case 12:
                return XorStringPool.decode(3);
            // Maps eight decoded keys to string resource ids for positions: the four corners and
            // the four center edges.
            case 13:
                return ListUtils.mapOf(new Pair3(ErrorStringDecoder.decodeString(3), Integer.valueOf(R.string.settings_player_pip_position_tl)), new Pair3(StringDecoder11.decode(2), Integer.valueOf(R.string.pos_center_top)), new Pair3(DialogStringDecoder.decode(1), Integer.valueOf(R.string.settings_player_pip_position_tr)), new Pair3(DecodedStrings3.decode(3), Integer.valueOf(R.string.pos_center_left)), new Pair3(StringDecoder12.decode(3), Integer.valueOf(R.string.pos_center_right)), new Pair3(EncodedStringResolverB.decodeString(3), Integer.valueOf(R.string.settings_player_pip_position_bl)), new Pair3(StringDecoder13.decode(1), Integer.valueOf(R.string.pos_center_bottom)), new Pair3(EncodedStrings7.decodeString(1), Integer.valueOf(R.string.settings_player_pip_position_br)));
            // Precedence: a key code found in KeySets.keyCodes wins first. Otherwise, when the
            // favorites flag is off and the time-shift offset is at least 0, the mode override
            // chooses between two strings. Every remaining case returns StringDecoder2's string.
            case 14:
                if (KeySets.keyCodes.contains((int) Settings2.keyCodeSetting.readValue(true))) {
                    return StringTable10.decodeString(3);
                }
                // The favorites setting is read only once and kept in
                // ActivityExitHelper.cachedEnabled; later calls reuse that cached value.
                Boolean bool = ActivityExitHelper.cachedEnabled;
                boolean booleanValue;
                if (bool != null) {
                    booleanValue = bool;
                } else {
                    booleanValue = Settings2.favoritesEnabled.read(true);
                    ActivityExitHelper.cachedEnabled = booleanValue;
                }
                if (!booleanValue && (int) Settings2.timeShiftOffset.readValue(true) >= 0) {
                    return DeviceProfiles.resolveModeOverride().enabled ? ConstantTextB.decode(3) : StringTable24.decodeString(1);
                }
                return StringDecoder2.decode(0);
            case 15:
                return StringTable32.decode(4);
            case 16:
                ShowDescriptionView.Companion.getClass();
                return Settings2.appearance.read(true);
            case 17:
                return XorStringTableD.decode(3);
            case 18:
                return StringDecoder14.decode(0);
            case 19:
                return StringDecoder23.decodeString(4);
            case 20:
                // values() returns a new array on every call.
                return DeviceType.values();
            case 21:
                // One direct OkHttp requester and three DeferredValue sources are copied into an
                // insertion-ordered map, and its values are shuffled, so each FallbackSourceChain
                // gets the four sources in a random order.
                Pair3 direct = new Pair3(StringDecoder15.decode(0), new OkHttpRequester());
                Pair3 first = new Pair3(StringTable02.decode(1), new DeferredValue(StringLookup0.decode(3)));
                Pair3 second = new Pair3(EncodedStringsB.decode(2), new DeferredValue(StringDecryptor9.decrypt(0)));
                Map sources = ListUtils.mapOf(direct, first, second, new Pair3(StringDecoder29.decodeString(0), new DeferredValue(StringDecoder7.decode(2))));
                LinkedHashMap copy = new LinkedHashMap<>();
                for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
                    entry.getKey();
                    copy.put(entry.getKey(), entry.getValue());
                }
                List shuffled = CollectionUtils.toMutableList(copy.values());
                // The shuffle works on a new mutable list, so the sources map itself is left
                // unchanged.
                Collections.shuffle(shuffled);
                return new FallbackSourceChain(shuffled);
            case 22:
                return Settings2.uiMode.read(true);
            case 23:
                return new CacheMigrator();
            case 24:
                // Returns true only when FeatureFlags.enabled is set, the API level is at least
                // 23, and the first supported ABI differs from the decoded string; an empty ABI
                // array compares null against that string.
                if (FeatureFlags.enabled && Build.VERSION.SDK_INT >= 23) {
                    String[] abis = Build.SUPPORTED_ABIS;
                    if (ObjectUtils.areEqual(abis.length != 0 ? abis[0] : null, StringDecoder16.decode(3))) {
                        return false;
                    }
                    return true;
                }
                return false;
            case 25:
                // Each pass claims and clears the three refresh flags under the lock and then
                // rebuilds outside the lock. The loop stops only on a pass that finds no flag set,
                // and that same locked step clears refreshQueued.
                Unit outcome;
                try {
                    while (true) {
                        boolean onlyFullPending;
                        boolean rebuildAll;
                        synchronized (CategoryManager.lock) {
                            boolean requested = CategoryManager.refreshRequested;
                            if (!requested && !CategoryManager.deferredRefresh && !CategoryManager.fullRefreshPending) {
                                CategoryManager.refreshQueued = false;
                                return Unit.INSTANCE;
                            }
                            // Worked cases: if only fullRefreshPending is set, then
                            // onlyFullPending and rebuildAll are both true; if refreshRequested is
                            // set, rebuildAll is true and onlyFullPending is false; if only
                            // deferredRefresh is set, both are false.
                            boolean fullPending = CategoryManager.fullRefreshPending;
                            onlyFullPending = fullPending && !requested;
                            rebuildAll = requested || fullPending;
                            CategoryManager.refreshRequested = false;
                            CategoryManager.fullRefreshPending = false;
                            CategoryManager.deferredRefresh = false;
                        }
                        CopyOnWriteArrayList providers = CategoryManager.providers;
                        CategoryManager.rebuild(rebuildAll, onlyFullPending);
                    }
                } catch (Throwable th) {
                    synchronized (CategoryManager.lock) {
                        CategoryManager.refreshQueued = false;
                        Unit unit = Unit.INSTANCE;
                    }
                    if (!(th instanceof Exception)) {
                        throw th;
                    }
                    Exception exc = (Exception) th;
                    Logger5 logger52 = Clock.handler;
                    Clock.logException(exc, null);
                    outcome = Unit.INSTANCE;
                }
                return outcome;
            case 26:
                return new TaskQueue(0);
            case 27:
                return flushPendingCallbacks();
            // Any other index, including a negative one, returns the "no" string resource.
            default:
                App app6 = App.appContext;
                if (app6 == null) {
                    app6 = null;
                }
                return app6.getString(R.string.no);
        }
    }
}
