/*
 * Bundles many unrelated lazy jobs into one Function0. invoke() switches on the kind fixed at
 * construction, with cases 0 through 28 and a default that returns the same string as case 26.
 * Some jobs only produce a value, such as a marker list, a case-insensitive rank map, a cookie
 * manager, an HTTP client or a heap-based size. Others act on shared state, such as requesting a
 * category rebuild, writing key bindings, tearing down the renderer search or inspecting class
 * loaders and classes. Cases that build objects build new ones on each call.
 */
package unnamed;

import unnamed.Settings2.AnalyticsLogger;

import kotlin.Unit;
import android.content.Context;
import android.net.wifi.WifiManager;

import java.lang.reflect.Method;
import java.net.CookieManager;
import java.net.CookiePolicy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.OkHttpClient;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.MainActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DeviceRegistry;
import studio.daldefen.ottnavigator.integration.cast.RendererDiscovery;

/**
 * Instances differ only by kind, which is why case 7 creates a new LazyTask(7) to queue itself
 * again.
 */
public final class LazyTask implements Function0 {
    public final int kind;
    public LazyTask(int kind) { this.kind = kind; }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        // Only case 22 uses this flag. It starts true and is cleared when the touch, interface or
        // device-type test fails.
        boolean enabled = true;
        // This is always null. Cases 17, 24 and 25 fall back to it when App.appContext is null,
        // and getString on it then throws NullPointerException, so those cases need App.appContext
        // to be set.
        Context fallbackContext = null;
        switch (kind) {
            case 0:
                Analytics2.instance.getClass();
                Analytics2.g(6);
                return Unit.INSTANCE;
            case 1: {
                CopyOnWriteArrayList providers2 = CategoryManager.providers;
                CategoryManager.requestRebuildWithFlags(3, false);

                return Unit.INSTANCE;

            }
            // Does no work and returns Unit.
            case 2:
                return Unit.INSTANCE;
            case 3:
                // refresh() runs before preferences() is read. The caller receives the object
                // returned by edit(), so any writes through it happen in the caller.
                Settings2.j.getClass();
                AnalyticsLogger.refresh();
                return AnalyticsLogger.preferences().edit();
            case 4: {
                ArrayList lp = new ArrayList();
                AppState2.a.getClass();
                // lp is handed to the ReaderCollector and returned once forEachChannel finishes,
                // so the result holds whatever the collector added during the walk. The first
                // argument is null.
                AppState2.e.forEachChannel(null, new ReaderCollector(0, lp));
                return lp;
            }
            case 5: {
                String[] elements = new String[]{"18+", "(18+)", "+18"};

                // Arrays.asList gives a fixed-size list backed by the array, so callers can't add
                // or remove markers. Each call builds a new list.
                List<String> markers = Arrays.asList(elements);
                return markers;

            }
            case 6: {
                AnalyticsLogger logger = Settings2.j;
                LinkedHashMap defaults = KeyPresets.defaultBindings();
                // The defaults are copied into a new map, so the puts below override them without
                // changing the map that KeyPresets.defaultBindings() returned.
                Map bindings = new LinkedHashMap(defaults);
                // Each pair either replaces the value of an existing default key, which keeps that
                // key's place in insertion order, or appends a new key at the end. For example, if
                // the defaults hold Settings2.t2, its value becomes KeyCode.k.name().
                for (Pair3 pair : new Pair3[]{
                        new Pair3(Settings2.t2, KeyCode.k.name()),
                        new Pair3(Settings2.n2, KeyCode.N.name()),
                        new Pair3(Settings2.C2, KeyCode.K.name()),
                        new Pair3(Settings2.K2, KeyCode.J.name()),
                        new Pair3(Settings2.l2, KeyCode.I.name()),
                        new Pair3(Settings2.u2, KeyCode.H.name()),
                        new Pair3(Settings2.p2, KeyCode.U.name()),
                        new Pair3(Settings2.E2, KeyCode.v.name()),
                        new Pair3(Settings2.L2, KeyCode.l.name()),
                        new Pair3(Settings2.m2, KeyCode.m.name())
                }) {
                    bindings.put(pair.first, pair.second);
                }
                logger.getClass();
                // The merged map, the defaults plus the ten overrides, is written in a single
                // putAll call with false as the second argument.
                AnalyticsLogger.putAll(bindings, false);
                return Unit.INSTANCE;
            }
            case 7: {
                Unit result;
                // The renderer search is torn down only once DeviceRegistry.idleUntil has passed and
                // no send-to-TV session is running. Otherwise the task queues itself again.
                if (System.currentTimeMillis() >= DeviceRegistry.idleUntil && DeviceRegistry.playback == null) {
                    // The teardown holds the monitor of DeviceRegistry.devices, so code
                    // synchronizing on the same list never sees the search half torn down.
                    synchronized (DeviceRegistry.devices) {
                        RendererDiscovery s = CastManager.rendererDiscovery;
                        if (s == null) {
                            // A search that is already closed returns here and skips the
                            // notifyChanged() call that follows a teardown.
                            return Unit.INSTANCE;
                        }
                        // The field is cleared before cleanup, so it stays null even if close
                        // throws.
                        CastManager.rendererDiscovery = null;
                        try {
                            // A failure from close() is caught and dropped, so the multicast lock
                            // is still released and the registry still reset.
                            s.close();
                        } catch (Exception e2) {
                            Logger5 y = Clock.c;
                        }
                        try {
                            WifiManager.MulticastLock multicastLock = DeviceRegistry.multicastLock;
                            if (multicastLock != null) {
                                multicastLock.release();
                            }
                        } catch (Exception ignored) {
                        }
                        // These run after both try blocks whatever they threw, leaving the
                        // registry empty and marked as not discovering.
                        DeviceRegistry.multicastLock = null;
                        DeviceRegistry.devices.clear();
                        DeviceRegistry.discovering = false;
                        Unit done = Unit.INSTANCE;
                    }
                    Logger5 y = Clock.c;
                    List cast = DeviceRegistry.devices;
                    // notifyChanged() runs after the synchronized block ends, outside the monitor
                    // of the devices list.
                    DeviceRegistry.notifyChanged();
                    result = Unit.INSTANCE;
                } else {
                    List cast = DeviceRegistry.devices;
                    Logger5 y = Clock.c;
                    // The delay argument is StringBuilderUtils.f(30, 1000.0) truncated to long.
                    // When the new LazyTask(7) runs, it repeats this whole check.
                    Clock.e((long) StringBuilderUtils.f(30, 1000.0), new LazyTask(7));
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 8: {
                // CASE_INSENSITIVE_ORDER makes lookups ignore case, and keys that differ only in
                // case share one entry.
                TreeMap ranks = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
                Integer three = 3;
                Integer one = 1;
                Integer two = 2;
                Integer four = 4;
                Integer five = 5;

                // Fifteen decoded names receive ranks 1 to 5: two get 1, four get 2, three get 3,
                // two get 4 and four get 5.
                ranks.putAll(MapUtils.N(
                        new Pair3(StringDecoder17.decode(3), one),
                        new Pair3(StringDecoder39.decodeString(2), one),
                        new Pair3(StringDecoder30.a(3), two),
                        new Pair3(TextTable2.getString(4), two),
                        new Pair3(StringTable2.decode(1), two),
                        new Pair3(StringTable3.decodeString(0), two),
                        new Pair3(StringTable4.a(1), three),
                        new Pair3(StringPoolB5.getString(3), three),
                        new Pair3(StringDecoderAlt.decode(1), three),
                        new Pair3(StringLookup0.a(0), four),
                        new Pair3(ChunkedXorStringDecoderC.a(2), four),
                        new Pair3(KeyStringTable.a(4), five),
                        new Pair3(XorStringTableB3.a(2), five),
                        new Pair3(StringTable6.lookup(4), five),
                        new Pair3(StringTable7.getString(4), five)));
                return ranks;
            }
            case 9: {
                // EpgCache reads this as the per-thread holder of its day-key format.
                ThreadLocalHolder dayKeyFormat = new ThreadLocalHolder(new ProviderSource(7));
                return dayKeyFormat;
            }
            case 10: {
                // A null store makes CookieManager use its default in-memory store, and ACCEPT_ALL
                // accepts cookies from any host. Each call creates a separate manager with its own
                // cookies.
                CookieManager cookieManager = new CookieManager(null, CookiePolicy.ACCEPT_ALL);
                return cookieManager;
            }
            case 11: {
                ProfileManager profileManager = ProfileManager.INSTANCE;

                return profileManager;
            }

            case 12:
                return 1068;
            case 13:
                // Delegates to RendererSettings.defaultValue, so the result is whatever that
                // Function0 returns at call time.
                return RendererSettings.defaultValue.invoke();
            case 14: {
                LinkedHashMap linkedHashMap = new LinkedHashMap();
                // Each item is grouped under its primary and again under its secondary code. Null
                // keys are skipped, and an item whose two codes are equal is added twice to the same list. Keys keep the
                // order in which they were first seen.
                for (CodePairEntry item : CodePairEntry.entries()) {
                    String key = item.primaryCode;
                    if (key != null) {
                        Object group = linkedHashMap.get(key);
                        if (group == null) {
                            group = new ArrayList();
                            linkedHashMap.put(key, group);
                        }
                        ((ArrayList) group).add(item);
                    }
                    String key2 = item.secondaryCode;
                    if (key2 != null) {
                        Object group = linkedHashMap.get(key2);
                        if (group == null) {
                            group = new ArrayList();
                            linkedHashMap.put(key2, group);
                        }
                        ((ArrayList) group).add(item);
                    }
                }
                return linkedHashMap;
            }
            case 15: {
                // Inspects the class loader chain, a set of classes and App's declared methods; the first finding ends the checks
                ClassLoader loader = LazyTask.class.getClassLoader();
                // The outer loop walks the class loader chain from LazyTask's loader up to the
                // root, and the remaining checks run only once loader becomes null. Any finding
                // calls StringTable20.decode(4) and leaves the loop for the StringTable21.decode(3) and
                // AppState2.d() calls. With no finding, the case returns at the end of the last
                // check list.
                label70: while (true) {
                    if (loader == null) {
                        // Every class in this list must come from the same loader as App. The
                        // first class with a different loader counts as a finding.
                        List classList = Arrays.asList(new Class[]{App.class, AppState2.class, ColorUtil.class});
                        ClassLoader firstLoader = ((Class) classList.get(0)).getClassLoader();
                        Iterable classes = (Iterable) classList;
                        // classList holds three elements, so this guard never skips the loop.
                        if (!(classes instanceof Collection) || !((Collection) classes).isEmpty()) {
                            for (Class cls : (Iterable<Class>) classes) {
                                if (cls.getClassLoader() == firstLoader) {
                                    continue;
                                }
                                Logger5 y2 = Clock.c;
                                StringTable20.decode(4);
                                break label70;
                            }
                        }
                        try {
                            // Class.forName with one argument also runs static initializers, and a
                            // class that loads is a finding. Only ClassNotFoundException is
                            // ignored per name: other Exceptions go to the catch below, and Errors
                            // leave invoke.
                            for (String className : Arrays.asList(new String[]{StringTable10.decodeString(3), StringTable11.decodeString(4), StringDecoder3.decodeString(1)})) {
                                try {
                                    Class.forName(className);
                                    Logger5 y2 = Clock.c;
                                    StringTable20.decode(4);
                                    break label70;
                                } catch (ClassNotFoundException ignored) {
                                }
                            }
                            for (Method method : App.class.getDeclaredMethods()) {
                                // Each declared method name of App is tested with StringAffixes.s0
                                // against two decoded strings and with StringUtils.u0 against a
                                // third. The first match is a finding.
                                if (StringAffixes.s0(method.getName(), StringTable12.decode(4), false)
                                        || StringAffixes.s0(method.getName(), StringDecoder.decode(1), false)
                                        || StringUtils.u0(method.getName(), XorStringTableB.a(4), true)) {
                                    Logger5 y2 = Clock.c;
                                    StringTable20.decode(4);
                                    break label70;
                                }
                            }
                        } catch (Exception e) {
                            // An Exception from the checks above calls StringTable20.decode(4) but
                            // does not leave the loop, so the last list is still checked. With no
                            // finding there, the case returns without reaching
                            // StringTable21.decode(3).
                            Logger5 y2 = Clock.c;
                            StringTable20.decode(4);
                        }
                        Iterator names = Arrays.asList(new String[]{PlayerStringTable.decode(1), StringTable13.getString(3), PackedStringsOne.decodeString(3)}).iterator();
                        while (true) {
                            if (!names.hasNext()) {
                                return Unit.INSTANCE;
                            }
                            String className = (String) names.next();
                            try {
                                // Passing false looks the class up through LazyTask's loader
                                // without running its static initializer. Any Throwable is treated
                                // as not found.
                                Class.forName(className, false, LazyTask.class.getClassLoader());
                                Logger5 y2 = Clock.c;
                                StringTable20.decode(4);
                                break;
                            } catch (Throwable ignored) {
                            }
                        }
                        break;
                    }
                    // The loader's class name is read before loader moves to its parent, so each
                    // pass tests one loader and the next pass tests its parent.
                    String loaderName = loader.getClass().getName();
                    loader = loader.getParent();
                    // This is a String switch on hashCode followed by an equals check. A name
                    // equal to one of four decoded strings skips the pattern test, and any other
                    // name, including a hash collision, falls through to it.
                    switch (loaderName.hashCode()) {
                        case -2041564466:
                            if (!loaderName.equals(StringTable14.decode(4))) {
                                break;
                            }
                            continue;
                        case -1352644364:
                            if (!loaderName.equals(StringTable15.decode(3))) {
                                break;
                            }
                            continue;
                        case -334801531:
                            if (loaderName.equals(StringTable16.decryptString(1))) {
                                continue;
                            }
                            break;
                        case 1660782028:
                            if (!loaderName.equals(StringTable17.decodeString(3))) {
                                break;
                            }
                            continue;
                        default:
                            break;
                    }
                    // Locale.ROOT keeps the lowercasing independent of the device locale. Each of
                    // the three patterns is then tested with StringUtils.u0.
                    String lowerName = loaderName.toLowerCase(Locale.ROOT);
                    Iterable patterns = (Iterable) Arrays.asList(new String[]{StringTable18.lookup(0), StringTable19.decode(4), KeyStringTable.a(0)});
                    if (patterns instanceof Collection && ((Collection) patterns).isEmpty()) {
                        continue;
                    }
                    Iterator iterator = patterns.iterator();
                    // Running out of patterns continues the outer loop with the parent loader,
                    // while a match leaves the do-while and counts as a finding.
                    do {
                        if (!iterator.hasNext()) {
                            continue label70;
                        }
                    } while (!StringUtils.u0(lowerName, (String) iterator.next(), false));
                    Logger5 y2 = Clock.c;
                    StringTable20.decode(4);
                    break;
                }

                // Reached only through a break after a finding: a loader name, a loader mismatch,
                // a loaded class or a matching method name.
                StringTable21.decode(3);
                AppState2.a.getClass();
                AppState2.d();
                return Unit.INSTANCE;
            }
            case 16:
                return 1170;
            case 17: {
                // An entry under "archive" in App.i takes precedence over the menu_archive
                // resource string.
                String archive = App.i.get("archive");
                if (archive == null) {
                    Context context = App.appContext;
                    archive = (context != null ? context : fallbackContext).getString(R.string.menu_archive);
                }

                return archive;
            }
            case 18: {
                Logger5 logger = MainActivity.enabledFlag;
                return null;
            }
            case 19: {
                LazyValueDispatcher dispatcher = new LazyValueDispatcher(0);
                return dispatcher;
            }
            case 20:
                HttpUtils.INSTANCE.getClass();
                // newBuilder().build() returns a new OkHttpClient derived from the lazily created
                // shared one. OkHttp keeps the shared client's connection pool and dispatcher in
                // the derived client.
                return ((OkHttpClient) HttpUtils.lazyClient.getValue()).newBuilder().build();

            case 21: {
                Logger5 restrictedActions = KeyCode.restrictedActions;
                return Boolean.TRUE;
            }
            case 22: {
                Logger5 y3 = MainActivity.enabledFlag;
                // MainActivity's orientation flag: enabled only on a device with a touch screen
                // that does not use the TV interface and whose device type is not Tv.
                if (DeviceProfiles.hasInternalTouchInput() && !DeviceProfiles.useTvInterface()) {
                    DeviceType.all.getClass();
                    if (DeviceProfiles.resolveMode().deviceType == DeviceType.Tv) {
                        enabled = false;
                    }
                } else {
                    enabled = false;
                }
                return enabled;
            }
            case 23:
                // Returns a quarter of the VM's maximum heap, capped at 33554432. For example, 67108864
                // gives 16777216, and any value from 134217728 up gives the cap.
                return Math.min(33554432L, Runtime.getRuntime().maxMemory() / 4L);
            case 24: {
                Context context2 = App.appContext;
                return (context2 != null ? context2 : fallbackContext).getString(R.string.pla_sec_go);
            }
            case 25: {
                Context context3 = App.appContext;
                return (context3 != null ? context3 : fallbackContext).getString(R.string.player_menu_last_channel);
            }
            case 26:
                return StringTable23.decode(0);
            case 27:
                return StringTable24.decodeString(3);
            case 28:
                return StringTable25.decode(3);
            default:
                return StringTable23.decode(0);
        }
    }
}
