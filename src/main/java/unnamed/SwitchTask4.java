/*
 * Bundles many unrelated zero-argument actions behind one Function0, with invoke() branching on
 * the selector given to the constructor, so each instance always runs the same branch. Some
 * branches only return constants, localized strings, table lookups or fresh objects. Others change
 * shared static state: they drain the analytics pending counter, clear the frame archive, prune
 * the channel and group caches, or switch the guide cache on or off. The largest branches score
 * device signals into a category, and build a label-keyed map of text colour style entries. Apart
 * from the selector, an instance keeps no state; every branch works only on the static objects it
 * reads or writes.
 */
package unnamed;

import kotlin.text.StringsKt;

import kotlin.Unit;

import android.content.Context;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.AppStd;
import studio.daldefen.ottnavigator.R;

public final class SwitchTask4 implements Function0 {
    /**
     * Set once at construction and never changed; it alone decides which branch invoke() runs, and
     * values with no matching case reach the fallback at the end of invoke().
     */
    public final int selector;

    /**
     * Any int is accepted here without a range check; an unknown value is not rejected but simply
     * selects the fallback lookup when invoked.
     */
    public SwitchTask4(int n) {
        this.selector = n;
    }

    @Override
    public final Object invoke() {
        // Every case returns on its own, so no case falls through into the next. The out-of-order
        // labels (8 before 7, 28 before 27) do not change which branch runs.
        switch (this.selector) {
            case 0:
                return Unit.INSTANCE;
            case 1:
                // Drains Analytics2.pending in batches until a read finds it at zero. Reading and
                // resetting the count under Analytics2.lock means increments made by other threads
                // while process() runs are seen on the next pass instead of being overwritten.
                while (true) {
                    int n;
                    synchronized (Analytics2.lock) {
                        n = Analytics2.pending;
                        Analytics2.pending = 0;
                        // The draining flag is cleared in the same locked block that sees zero, so
                        // under the lock the flag and the counter are never observed out of step.
                        if (n == 0) {
                            Analytics2.draining = false;
                        }
                    }
                    if (n == 0) {
                        return Unit.INSTANCE;
                    }
                    // A failure in process() is swallowed so the loop keeps draining; that batch's
                    // count was already reset to zero, so it is not retried.
                    try {
                        Analytics2.dispatcher.process(n);
                    } catch (Throwable e) {
                    }
                }
            case 2:
                // Delegates to clearCaches(), which empties the frame store and the timestamp map
                // before scheduling a tile refresh.
                return clearCaches();
            case 3: {
                Calendar calendar = Calendar.getInstance();
                // Calendar field 1 is Calendar.YEAR, so this returns the current year in the
                // default time zone, boxed as an Integer.
                return (Integer) Integer.valueOf(calendar.get(1));
            }
            case 4: {
                // getClass() here only forces a null check on the singleton before its random
                // source is used.
                RandomBase.instance.getClass();
                // The drawn int is converted to milliseconds by StringUtils2.toMillis and wrapped
                // in a new Timeout2, so each call can yield a different timeout.
                long millis = StringUtils2.toMillis(RandomBase.random.nextInt(7, 21));
                return new Timeout2(millis);
            }
            case 5:
                // Returns a Boolean comparing the update channel stored in preferences with entry
                // 4 of EncodedStringTable2.
                return ObjectUtils.areEqual(UpdateInstaller.channelPrefs.getChannel(), EncodedStringTable2.getString(4));
            case 6:
                // values() returns a new array on every call, so a caller may reorder or change it
                // without affecting other callers.
                return LayoutMode.values();
            case 8:
                AppState2.INSTANCE.getClass();
                // Runs the same repository query as case 7 with the same flags and mask 51, but
                // returns the result directly without pruning anything.
                return ChannelRepository.collectChannels(AppState2.repository, null, false, true, false, false, 51);
            // Prunes stale entries from both maps of the channel cache against what the repository
            // currently holds, then drops derived state, hands the changes to the throttles and
            // pushes the cache expiry forward.
            case 7: {
                AppState2.INSTANCE.getClass();
                ChannelCache channelCache = AppState2.channelCache;
                channelCache.getClass();
                Iterable channels = (Iterable) ChannelRepository.collectChannels(AppState2.repository, null, false, true, false, false, 51);
                // The key list is pre-sized from the channel collection, with 10 used when no size
                // is known.
                ArrayList<String> keyList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(channels, 10));
                for (Channel2 channel : (Iterable<Channel2>) channels) {
                    keyList.add(channel.id);
                }
                // Turning the ids into a set gives constant-time membership tests in the loop
                // below; duplicate ids collapse into one.
                Set keys = CollectionUtils.toSet(keyList);
                // Keys to remove are collected first and removed afterwards, so channelInfo is not
                // modified while its entries are being iterated.
                ArrayList<String> arrayList = new ArrayList<>();
                for (Entry next : channelCache.channelInfo.entries()) {
                    final String key = (String) next.key;
                    Channel channel = (Channel) next.value;
                    // An entry is removed only when all three hold: its key is not among the
                    // current channel ids, isHidden() is not TRUE, and isEmpty() is false. For
                    // example, a vanished channel marked hidden keeps its entry, as does a
                    // vanished one whose isEmpty() is true.
                    if (!keys.contains(key) && !channel.isHidden().equals(Boolean.TRUE) && !channel.isEmpty()) {
                        arrayList.add(key);
                    }
                }
                channelCache.channelInfo.removeAll(arrayList);
                // The snapshot is nulled because it was taken from the map before pruning and no
                // longer matches it.
                channelCache.snapshot = null;
                // The write is handed to the slow throttle instead of being done inline; the group
                // section below uses the fast throttle in the same way.
                channelCache.slowThrottle.scheduleIfDue();

                // group cache
                AppState2.INSTANCE.getClass();
                // Group pruning uses the same collect-then-remove pattern, with group names as the
                // keys checked against groupCache.
                Iterable categories = (Iterable) ChannelRepository.getAllGroups(AppState2.repository, 5);
                ArrayList<String> groupNames = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(categories, 10));
                for (ChannelGroup channelGroup : (Iterable<ChannelGroup>) categories) {
                    groupNames.add(channelGroup.name);
                }
                Set groups = CollectionUtils.toSet(groupNames);
                ArrayList<String> arrayList4 = new ArrayList<>();
                for (Entry next4 : channelCache.groupCache.entries()) {
                    final String key4 = (String) next4.key;
                    GroupSettings groupSettings = (GroupSettings) next4.value;
                    // Keys starting with /sys or /grp/ are never pruned. Any other key is removed
                    // only if no current group has that name, favorite is not TRUE and the group
                    // is not locked. E.g. a vanished group whose favorite is null and which is
                    // unlocked is removed, while a /sys key stays even when no group matches it.
                    if (!StringAffixes.startsWith(key4, "/sys", false) && !StringAffixes.startsWith(key4, "/grp/", false)
                            && (!groups.contains(key4) && !ObjectUtils.areEqual(groupSettings.favorite, Boolean.TRUE)
                            && !groupSettings.isLocked())) {
                        arrayList4.add(key4);
                    }
                }
                channelCache.groupCache.removeAll(arrayList4);
                // dirtyKeys is reset after the removal, in the same way snapshot was for the
                // channel map.
                channelCache.dirtyKeys = null;
                channelCache.fastThrottle.scheduleIfDue();
                // The new expiry is the wall clock plus Clock.offset, stamped only after both maps
                // are pruned.
                channelCache.expiresAt = System.currentTimeMillis() + Clock.offset;
                return Unit.INSTANCE;

            }
            // Classifies the device and returns a CategoryEntry of category, score and reasons.
            // Two early checks give Tv with score 100, a pointer-platform match gives Pointer with
            // score 0, and otherwise weighted signals are summed into a counter that decides
            // between Tv, Touch and Unsure.
            case 9: {
                List<String> list = DeviceTypeRules.KNOWN_FEATURES;
                DeviceSignals deviceSignals = (DeviceSignals) DeviceProfiles.deviceInfo.getValue();
                // The category starts as Tv; the scoring path replaces it only when the score is
                // too low or a touchscreen was found.
                DeviceCategory app = DeviceCategory.Tv;
                // Collects the reason text; it is handed to every addReason call together with the
                // counter and becomes the reasons of the scored entry.
                final ArrayList<String> strings = new ArrayList<>();
                final Set<String> systemFeatures = deviceSignals.features;
                final String defaultHome = deviceSignals.homePackage;
                final List<InputDeviceInfo> inputDevices = deviceSignals.inputs;
                Object result;
                // One system feature is enough to settle on Tv with full score, skipping all other
                // checks.
                if (systemFeatures.contains("amazon.hardware.fire_tv")) {
                    result = new CategoryEntry(app, 100, Collections.singletonList("fire tv"));
                } else if (deviceSignals.uiModeTelevision) {
                    // A television UI mode reported by the device signals also returns Tv at 100
                    // with a single reason.
                    result = new CategoryEntry(app, 100, Collections.singletonList("ui mode television"));
                } else {

                    String pointerPlatform = null;
                    // Pointer platforms are first looked for among reported system features,
                    // taking the first feature of KNOWN_FEATURES the device has.
                    for (String feature : list) {
                        if (systemFeatures.contains(feature)) {
                            pointerPlatform = feature;
                            break;
                        }
                    }
                    if (pointerPlatform == null) {
                        String manufacturer = deviceSignals.manufacturer;
                        String brand = deviceSignals.brand;
                        String model = deviceSignals.model;
                        String product = deviceSignals.product;
                        List asList = Arrays.asList(manufacturer, brand, model, product, deviceSignals.hardware, deviceSignals.device);
                        // If no feature matched, the six build strings are joined with spaces and
                        // lowercased with Locale.ROOT, so the result does not depend on the user's
                        // locale; the first POINTER_PLATFORMS token found as a substring becomes
                        // the match.
                        String lowerCase = CollectionUtils.joinToString((Iterable) asList, " ", null, null, null, 62).toLowerCase(Locale.ROOT);
                        for (String token : DeviceTypeRules.POINTER_PLATFORMS) {
                            if (StringsKt.contains(lowerCase, token, false)) {
                                pointerPlatform = token;
                                break;
                            }
                        }
                    }

                    if (pointerPlatform != null) {
                        // A pointer match ends classification here with score 0 and one reason
                        // naming the matched feature or token.
                        result = new CategoryEntry(DeviceCategory.Pointer, 0, Collections.singletonList("pointer platform: ".concat(pointerPlatform)));
                    } else {
                        Counter2 counter = new Counter2();
                        int touchscreens = 0;
                        if (!inputDevices.isEmpty()) {
                            for (InputDeviceInfo device : inputDevices) {
                                // Mask 4098 (0x1002) is InputDevice.SOURCE_TOUCHSCREEN; all its
                                // bits must be set and virtual devices are skipped, so only
                                // physical touchscreens are counted.
                                if (!device.virtual && (device.sources & 4098) == 4098) {
                                    touchscreens++;
                                    // Guards the count against wrapping past Integer.MAX_VALUE
                                    // before it is used below.
                                    if (touchscreens < 0) {
                                        Checks.throwCountOverflow();
                                        throw null;
                                    }
                                }
                            }
                        }
                        // This signal is always recorded, +50 with no touchscreen or -40 with one,
                        // and it is the largest single weight in the sum.
                        DeviceTypeRules.addReason(counter, strings, touchscreens == 0 ? 50 : -40, touchscreens == 0 ? "no touchscreen device" : "touchscreen device");
                        // Each of the leanback and television features adds +30 when present.
                        if (systemFeatures.contains("android.software.leanback")) {
                            DeviceTypeRules.addReason(counter, strings, 30, "leanback");
                        }
                        if (systemFeatures.contains("android.hardware.type.television")) {
                            DeviceTypeRules.addReason(counter, strings, 30, "television");
                        }
                        Boolean tvHome = null;
                        // A null or empty home package adds nothing. A package in TV_HOME_APPS, or
                        // one containing a TV_HOME_PREFIXES token once lowercased, counts as a TV
                        // home; only if neither holds does membership in HANDHELD_HOME_APPS mark
                        // it as handheld.
                        if (defaultHome != null && defaultHome.length() != 0) {
                            if (DeviceTypeRules.TV_HOME_APPS.contains(defaultHome)) {
                                tvHome = true;
                            } else {
                                for (String prefix : DeviceTypeRules.TV_HOME_PREFIXES) {
                                    if (StringsKt.contains(defaultHome.toLowerCase(Locale.ROOT), prefix, false)) {
                                        tvHome = true;
                                        break;
                                    }
                                }

                                if (tvHome == null && DeviceTypeRules.HANDHELD_HOME_APPS.contains(defaultHome)) {
                                    tvHome = false;
                                }
                            }
                        }
                        // A TV home adds +30 and a handheld home -10, each with the package name
                        // in the reason; an unknown home adds nothing.
                        if (ObjectUtils.areEqual(tvHome, Boolean.TRUE)) {
                            DeviceTypeRules.addReason(counter, strings, 30, "tv home app " + defaultHome);
                        } else if (ObjectUtils.areEqual(tvHome, Boolean.FALSE)) {
                            DeviceTypeRules.addReason(counter, strings, -10, "handheld home app " + defaultHome);
                        } else if (tvHome != null) {
                            Strings.fail();
                            return null;
                        }

                        // check known box input device names
                        deviceLoop:
                        for (InputDeviceInfo device : inputDevices) {
                            // External devices (flag TRUE) are skipped, as are virtual ones.
                            // The label breaks out of both loops, so at most +10 is added however
                            // many devices match.
                            if (!device.virtual && !ObjectUtils.areEqual(device.external, Boolean.TRUE)) {
                                for (String token : DeviceTypeRules.BOX_INPUT_TOKENS) {
                                    // Device names are lowercased with Locale.ROOT before the
                                    // substring test, as with the build strings.
                                    if (StringsKt.contains(device.name.toLowerCase(Locale.ROOT), token, false)) {
                                        DeviceTypeRules.addReason(counter, strings, 10, "box input device");
                                        break deviceLoop;
                                    }
                                }
                            }
                        }
                        // feature checks
                        if (systemFeatures.contains("android.hardware.hdmi.cec")) {
                            // HDMI-CEC support adds +15.
                            DeviceTypeRules.addReason(counter, strings, 15, "hdmi cec");
                        }
                        List<Float> refreshRates = deviceSignals.refreshRates;
                        if (!refreshRates.isEmpty()) {
                            Iterator<Float> it4 = refreshRates.iterator();
                            while (it4.hasNext()) {
                                float rate = it4.next().floatValue();
                                // The first window spans 23.5 to 25.5 and so also takes 25 Hz
                                // modes; the second spans 49.5 to 50.5. Only the first matching
                                // rate counts, adding +10 once. E.g. rates [60.0, 59.94, 50.0] add
                                // +10 on reaching 50.0, while [60.0, 30.0] add nothing.
                                boolean near24 = 23.5f <= rate && rate <= 25.5f;
                                boolean near50 = 49.5f <= rate && rate <= 50.5f;
                                if (near24 || near50) {
                                    DeviceTypeRules.addReason(counter, strings, 10, "50 / 24 Hz display mode");
                                    break;
                                }
                            }
                        }
                        // An accelerometer subtracts 10 and its absence adds 5, so this signal
                        // always contributes.
                        if (deviceSignals.accelerometer) {
                            DeviceTypeRules.addReason(counter, strings, -10, "accelerometer");
                        } else {
                            DeviceTypeRules.addReason(counter, strings, 5, "no accelerometer");
                        }
                        if (systemFeatures.contains("android.hardware.telephony")) {
                            // phoneType 0 is TelephonyManager.PHONE_TYPE_NONE; -10 applies only
                            // when the telephony feature, a real phone type and voice capability
                            // all hold.
                            if (!(deviceSignals.phoneType == 0) && deviceSignals.voiceCapable) {
                                DeviceTypeRules.addReason(counter, strings, -10, "modem");
                            }
                        }
                        if (!inputDevices.isEmpty()) {
                            for (InputDeviceInfo inputDeviceInfo : inputDevices) {
                                // Mask 513 (0x201) is InputDevice.SOURCE_DPAD; the first physical
                                // d-pad device adds +5, however many there are.
                                if (!inputDeviceInfo.virtual && (inputDeviceInfo.sources & 513) == 513) {
                                    DeviceTypeRules.addReason(counter, strings, 5, "d-pad device");
                                    break;
                                }
                            }
                        }
                        int score = counter.value;
                        // Tv stays only with a score of at least 30 and no touchscreen; otherwise
                        // a score of -30 or lower gives Touch and anything else Unsure. E.g. no
                        // touchscreen +50, leanback +30, no accelerometer +5 gives 85 and Tv;
                        // touchscreen -40, accelerometer -10, modem -10 gives -60 and Touch;
                        // touchscreen -40 with leanback, television and TV home +90 gives 50,
                        // which is Unsure because of the touchscreen.
                        if (score < 30 || touchscreens != 0) {
                            if (score <= -30) {
                                app = DeviceCategory.Touch;
                            } else {
                                app = DeviceCategory.Unsure;
                            }
                        }

                        result = new CategoryEntry(app, score, strings);
                    }
                }
                return (result);
            }

            case 10: {
                Logger5 logger = AppGlobals.logger;
                // True only when resolveMode() reports isTv and the night bits of the current
                // uiMode (mask 0x30) equal UI_MODE_NIGHT_YES (0x20).
                return DeviceProfiles.resolveMode().isTv && (AppGlobals.getContext().getResources().getConfiguration().uiMode & 48) == 32;
            }
            case 11: {
                TimeZoneConfig timeZoneConfig = TimeZoneConfig.INSTANCE;
                App app = App.appContext;
                if (app == null) {
                    app = null;
                }
                int[] screenMetrics = app.getScreenMetrics();
                timeZoneConfig.getClass();
                // n starts at 240 when TimeZoneConfig.isSupported accepts the app and its screen
                // metrics, else at 242; the class check below adds 4 more. The guide cache is
                // enabled only when n stays 240. E.g. supported but not exactly AppStd gives 244,
                // and unsupported AppStd gives 242; both disable it.
                int n = TimeZoneConfig.isSupported(app, screenMetrics) ? 240 : 242;
                App app5 = App.appContext;
                if (app5 == null) {
                    app5 = null;
                }
                app5.getClass();
                App app6 = App.appContext;
                if (app6 == null) {
                    app6 = null;
                }
                // Comparing Class objects with equals is an exact match, so a subclass of AppStd
                // also adds 4.
                if (!AppStd.class.equals(app6.getClass())) {
                    n += 4;
                }
                EpgCache epgCache = AppState2.guide.cache();
                // Assigned on every run, so this branch switches the guide cache off as well as
                // on.
                epgCache.enabled = n == 240;
                return Unit.INSTANCE;
            }
            case 12:
                // Each call returns a new, empty HashMap created with an initial capacity of 200.
                return new HashMap<>(200);
            case 13: {
                // Nine HintRule entries in a fixed order, some built with a second function.
                // Arrays.asList gives a fixed-size list, so callers cannot add or remove rules,
                // only replace them.
                List<HintRule> hintRuleList = Arrays.asList(new HintRule[]{
                        new HintRule(new DispatchingFunction(9)),
                        new HintRule(new ResolverFunction(9)),
                        new HintRule(new SettingsLabelProvider2(12)),
                        new HintRule(new ValueProvider(14), (kotlin.jvm.functions.Function1) new SettingsLabelLambda2(8)),
                        new HintRule(new ActionFunction(9), new ResolverFunction(8)),
                        new HintRule(new SettingsLabelProvider2(11)),
                        new HintRule(new ValueProvider(13)),
                        new HintRule(new SettingsLambda(8), new SettingsLambda2(6)),
                        new HintRule((kotlin.jvm.functions.Function1) new SettingsLabelLambda2(9), new ActionFunction(10))});

                return hintRuleList;
            }
            case 14: {
                // Starts from the shared lazily built client; newBuilder keeps that client's
                // connection pool and dispatcher, so the result differs only in its timeouts: 4 s
                // to connect and 8 s each for read and write.
                OkHttpClient okHttpClient = (OkHttpClient) HttpUtils.lazyClient.getValue();
                OkHttpClient.Builder newBuilder = okHttpClient.newBuilder();
                TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                newBuilder.connectTimeout(4000L, timeUnit);
                newBuilder.readTimeout(8000L, timeUnit);
                newBuilder.writeTimeout(8000L, timeUnit);
                return newBuilder.build();
            }
            case 15:
                // Runs the loader of the Live screen type and returns whatever it produces.
                return ScreenType.Live.loader.invoke();
            case 16:
                return 1207;
            case 17:
                return 1266;
            case 18:
                return new IntResult(15);
            case 19:
                return new IntResult(91);
            case 20: {
                return true;
            }
            case 21: {
                // Each of the 95 ParamsHolder entries, ph0 to ph94, pairs a normal and a highlight
                // text style with a label from a string table and a value written as six hex
                // digits.
                ParamsHolder ph0 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Red50), ColorTable1.get(2), (int) Integer.valueOf(R.style.TextColorHighlight_Red50), 0xFFEBEE);
                ParamsHolder ph1 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Red100), ColorTable2.get(2), (int) Integer.valueOf(R.style.TextColorHighlight_Red100), 0xFFCDD2);
                ParamsHolder ph2 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Red200), StringPoolB4.decode(1), (int) Integer.valueOf(R.style.TextColorHighlight_Red200), 0xEF9A9A);
                ParamsHolder ph3 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_RedA100), StringDecryptor7.decrypt(1), (int) Integer.valueOf(R.style.TextColorHighlight_RedA100), 0xFF8A80);
                ParamsHolder ph4 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_RedA200), EncodedStringResolverA.decodeString(1), (int) Integer.valueOf(R.style.TextColorHighlight_RedA200), 0xFF5252);
                ParamsHolder ph5 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Pink50), ChunkedStringLookup.lookup(2), (int) Integer.valueOf(R.style.TextColorHighlight_Pink50), 0xFCE4EC);
                ParamsHolder ph6 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Pink100), TextTable.getText(0), (int) Integer.valueOf(R.style.TextColorHighlight_Pink100), 0xF8BBD0);
                ParamsHolder ph7 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Pink200), XorStringTable11.decode(4), (int) Integer.valueOf(R.style.TextColorHighlight_Pink200), 0xF48FB1);
                ParamsHolder ph8 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_PinkA100), ExtraRefreshKey.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_PinkA100), 0xFF80AB);
                ParamsHolder ph9 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_PinkA200), ColorTable3.get(3), (int) Integer.valueOf(R.style.TextColorHighlight_PinkA200), 0xFF4081);
                ParamsHolder ph10 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Purple50), ColorTable4.get(1), (int) Integer.valueOf(R.style.TextColorHighlight_Purple50), 0xF3E5F5);
                ParamsHolder ph11 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Purple100), ColorTable5.get(2), (int) Integer.valueOf(R.style.TextColorHighlight_Purple100), 0xE1BEE7);
                ParamsHolder ph12 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Purple200), StringTable19.decode(4), (int) Integer.valueOf(R.style.TextColorHighlight_Purple200), 0xCE93D8);
                ParamsHolder ph13 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_PurpleA100), StringPool6.decode(3), (int) Integer.valueOf(R.style.TextColorHighlight_PurpleA100), 0xEA80FC);
                ParamsHolder ph14 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_PurpleA200), ColorTable6.get(3), (int) Integer.valueOf(R.style.TextColorHighlight_PurpleA200), 0xE040FB);
                ParamsHolder ph15 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_DeepPurple50), ColorTable7.get(1), (int) Integer.valueOf(R.style.TextColorHighlight_DeepPurple50), 0xEDE7F6);
                ParamsHolder ph16 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_DeepPurple100), ColorTable8.get(0), (int) Integer.valueOf(R.style.TextColorHighlight_DeepPurple100), 0xD1C4E9);
                ParamsHolder ph17 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_DeepPurple200), StringPool12.decodeString(0), (int) Integer.valueOf(R.style.TextColorHighlight_DeepPurple200), 0xB39DDB);
                ParamsHolder ph18 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_DeepPurpleA100), ColorTable9.get(2), (int) Integer.valueOf(R.style.TextColorHighlight_DeepPurpleA100), 0xB388FF);
                ParamsHolder ph19 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_DeepPurpleA200), EncodedStringTable2.getString(1), (int) Integer.valueOf(R.style.TextColorHighlight_DeepPurpleA200), 0x7C4DFF);
                ParamsHolder ph20 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Indigo50), ColorTable10.get(3), (int) Integer.valueOf(R.style.TextColorHighlight_Indigo50), 0xE8EAF6);
                ParamsHolder ph21 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Indigo100), StringTable27.getString(4), (int) Integer.valueOf(R.style.TextColorHighlight_Indigo100), 0xC5CAE9);
                ParamsHolder ph22 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Indigo200), ColorTable11.get(0), (int) Integer.valueOf(R.style.TextColorHighlight_Indigo200), 0x9FA8DA);
                ParamsHolder ph23 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_IndigoA100), StringDecoder6.decode(3), (int) Integer.valueOf(R.style.TextColorHighlight_IndigoA100), 0x8C9EFF);
                ParamsHolder ph24 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_IndigoA200), ColorTable12.get(0), (int) Integer.valueOf(R.style.TextColorHighlight_IndigoA200), 0x536DFE);
                ParamsHolder ph25 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Blue50), ColorTable13.get(3), (int) Integer.valueOf(R.style.TextColorHighlight_Blue50), 0xE3F2FD);
                ParamsHolder ph26 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Blue100), XorStringTableA3.decode(0), (int) Integer.valueOf(R.style.TextColorHighlight_Blue100), 0xBBDEFB);
                ParamsHolder ph27 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Blue200), StringTable12.decode(3), (int) Integer.valueOf(R.style.TextColorHighlight_Blue200), 0x90CAF9);
                ParamsHolder ph28 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_BlueA100), StringLookup0.decode(4), (int) Integer.valueOf(R.style.TextColorHighlight_BlueA100), 0x82B1FF);
                ParamsHolder ph29 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_BlueA200), XorStringTable1.decode(1), (int) Integer.valueOf(R.style.TextColorHighlight_BlueA200), 0x448AFF);
                ParamsHolder ph30 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LightBlue50), EncodedStrings4.get(3), (int) Integer.valueOf(R.style.TextColorHighlight_LightBlue50), 0xE1F5FE);
                ParamsHolder ph31 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LightBlue100), ColorTable14.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_LightBlue100), 0xB3E5FC);
                ParamsHolder ph32 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LightBlue200), ColorTable15.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_LightBlue200), 0x81D4FA);
                ParamsHolder ph33 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LightBlueA100), ColorTable16.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_LightBlueA100), 0x80D8FF);
                ParamsHolder ph34 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LightBlueA200), StringDecoder40.decode(4), (int) Integer.valueOf(R.style.TextColorHighlight_LightBlueA200), 0x40C4FF);
                ParamsHolder ph35 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Cyan50), ColorTable3.get(2), (int) Integer.valueOf(R.style.TextColorHighlight_Cyan50), 0xE0F7FA);
                ParamsHolder ph36 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Cyan100), XorStringTableA6.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_Cyan100), 0xB2EBF2);
                ParamsHolder ph37 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Cyan200), StringDecoder2.decode(3), (int) Integer.valueOf(R.style.TextColorHighlight_Cyan200), 0x80DEEA);
                ParamsHolder ph38 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_CyanA100), ColorTable17.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_CyanA100), 0x84FFFF);
                ParamsHolder ph39 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_CyanA200), StringDecryptor.decryptString(4), (int) Integer.valueOf(R.style.TextColorHighlight_CyanA200), 0x18FFFF);
                ParamsHolder ph40 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Teal50), ColorTable18.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_Teal50), 0xE0F2F1);
                ParamsHolder ph41 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Teal100), ColorTable19.get(0), (int) Integer.valueOf(R.style.TextColorHighlight_Teal100), 0xB2DFDB);
                ParamsHolder ph42 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Teal200), StringTable22.getString(1), (int) Integer.valueOf(R.style.TextColorHighlight_Teal200), 0x80CBC4);
                ParamsHolder ph43 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_TealA100), ColorTable20.get(2), (int) Integer.valueOf(R.style.TextColorHighlight_TealA100), 0xA7FFEB);
                ParamsHolder ph44 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_TealA200), StringTable15.decode(1), (int) Integer.valueOf(R.style.TextColorHighlight_TealA200), 0x64FFDA);
                ParamsHolder ph45 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Green50), ColorTable21.get(0), (int) Integer.valueOf(R.style.TextColorHighlight_Green50), 0xE8F5E9);
                ParamsHolder ph46 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Green100), XorStringTable4.decode(0), (int) Integer.valueOf(R.style.TextColorHighlight_Green100), 0xC8E6C9);
                ParamsHolder ph47 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Green200), LabelStrings.getString(0), (int) Integer.valueOf(R.style.TextColorHighlight_Green200), 0xA5D6A7);
                ParamsHolder ph48 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_GreenA100), StringTable3.decodeString(3), (int) Integer.valueOf(R.style.TextColorHighlight_GreenA100), 0xB9F6CA);
                ParamsHolder ph49 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_GreenA200), ConfigStringDecoder2.decodeString(4), (int) Integer.valueOf(R.style.TextColorHighlight_GreenA200), 0x69F0AE);
                ParamsHolder ph50 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LightGreen50), ColorTable22.get(2), (int) Integer.valueOf(R.style.TextColorHighlight_LightGreen50), 0xF1F8E9);
                ParamsHolder ph51 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LightGreen100), StringDecoder21.decode(3), (int) Integer.valueOf(R.style.TextColorHighlight_LightGreen100), 0xDCEDC8);
                ParamsHolder ph52 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LightGreen200), XorStringTableA4.decodeString(4), (int) Integer.valueOf(R.style.TextColorHighlight_LightGreen200), 0xC5E1A5);
                ParamsHolder ph53 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LightGreenA100), StringDecoder15.decode(0), (int) Integer.valueOf(R.style.TextColorHighlight_LightGreenA100), 0xCCFF90);
                ParamsHolder ph54 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LightGreenA200), StringTable27.getString(0), (int) Integer.valueOf(R.style.TextColorHighlight_LightGreenA200), 0xB2FF59);
                ParamsHolder ph55 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Lime50), ColorTable23.get(2), (int) Integer.valueOf(R.style.TextColorHighlight_Lime50), 0xF9FBE7);
                ParamsHolder ph56 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Lime100), ColorTable24.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_Lime100), 0xF0F4C3);
                ParamsHolder ph57 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Lime200), XorStringTable7.decodeString(4), (int) Integer.valueOf(R.style.TextColorHighlight_Lime200), 0xE6EE9C);
                ParamsHolder ph58 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LimeA100), EncodedStrings1.decode(4), (int) Integer.valueOf(R.style.TextColorHighlight_LimeA100), 0xF4FF81);
                ParamsHolder ph59 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_LimeA200), StringTable6.lookup(2), (int) Integer.valueOf(R.style.TextColorHighlight_LimeA200), 0xEEFF41);
                ParamsHolder ph60 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Yellow50), StringDecryptor4.decode(1), (int) Integer.valueOf(R.style.TextColorHighlight_Yellow50), 0xFFFDE7);
                ParamsHolder ph61 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Yellow100), XorStringTable01.decode(0), (int) Integer.valueOf(R.style.TextColorHighlight_Yellow100), 0xFFF9C4);
                ParamsHolder ph62 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Yellow200), ColorTable25.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_Yellow200), 0xFFF59D);
                ParamsHolder ph63 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_YellowA100), ColorTable26.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_YellowA100), 0xFFFF8D);
                ParamsHolder ph64 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_YellowA200), ColorTable27.get(2), (int) Integer.valueOf(R.style.TextColorHighlight_YellowA200), 0xFFFF00);
                ParamsHolder ph65 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Amber50), ColorTable28.get(1), (int) Integer.valueOf(R.style.TextColorHighlight_Amber50), 0xFFF8E1);
                ParamsHolder ph66 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Amber100), StringLookupB.lookup(1), (int) Integer.valueOf(R.style.TextColorHighlight_Amber100), 0xFFECB3);
                ParamsHolder ph67 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Amber200), XorStringDecoderB3.decode(1), (int) Integer.valueOf(R.style.TextColorHighlight_Amber200), 0xFFE082);
                ParamsHolder ph68 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_AmberA100), XorStringDecoder.decode(3), (int) Integer.valueOf(R.style.TextColorHighlight_AmberA100), 0xFFE57F);
                ParamsHolder ph69 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_AmberA200), ColorTable37.get(3), (int) Integer.valueOf(R.style.TextColorHighlight_AmberA200), 0xFFD740);
                ParamsHolder ph70 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Orange50), ColorTable29.get(1), (int) Integer.valueOf(R.style.TextColorHighlight_Orange50), 0xFFF3E0);
                ParamsHolder ph71 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Orange100), StringDecoder8.decode(1), (int) Integer.valueOf(R.style.TextColorHighlight_Orange100), 0xFFE0B2);
                ParamsHolder ph72 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Orange200), ControlStringTable.decode(0), (int) Integer.valueOf(R.style.TextColorHighlight_Orange200), 0xFFCC80);
                ParamsHolder ph73 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_OrangeA100), StringTable10.decodeString(4), (int) Integer.valueOf(R.style.TextColorHighlight_OrangeA100), 0xFFD180);
                ParamsHolder ph74 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_OrangeA200), XorStringTableA3.decode(3), (int) Integer.valueOf(R.style.TextColorHighlight_OrangeA200), 0xFFAB40);
                ParamsHolder ph75 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_DeepOrange50), ColorTable30.get(1), (int) Integer.valueOf(R.style.TextColorHighlight_DeepOrange50), 0xFBE9E7);
                ParamsHolder ph76 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_DeepOrange100), LabelStrings3.getString(2), (int) Integer.valueOf(R.style.TextColorHighlight_DeepOrange100), 0xFFCCBC);
                ParamsHolder ph77 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_DeepOrange200), XorStringPoolAlt.get(1), (int) Integer.valueOf(R.style.TextColorHighlight_DeepOrange200), 0xFFAB91);
                ParamsHolder ph78 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_DeepOrangeA100), ColorTable31.get(3), (int) Integer.valueOf(R.style.TextColorHighlight_DeepOrangeA100), 0xFF9E80);
                ParamsHolder ph79 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_DeepOrangeA200), DecodedStrings1.decode(4), (int) Integer.valueOf(R.style.TextColorHighlight_DeepOrangeA200), 0xFF6E40);
                ParamsHolder ph80 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Brown50), StringTable6.lookup(3), (int) Integer.valueOf(R.style.TextColorHighlight_Brown50), 0xEFEBE9);
                ParamsHolder ph81 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Brown100), ColorTable32.get(3), (int) Integer.valueOf(R.style.TextColorHighlight_Brown100), 0xD7CCC8);
                ParamsHolder ph82 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Brown200), XorStringPool2.get(1), (int) Integer.valueOf(R.style.TextColorHighlight_Brown200), 0xBCAAA4);
                ParamsHolder ph83 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Brown300), XorStringTableB5.decode(4), (int) Integer.valueOf(R.style.TextColorHighlight_Brown300), 0xA1887F);
                ParamsHolder ph84 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Gray50), ColorTable33.get(1), (int) Integer.valueOf(R.style.TextColorHighlight_Gray50), 0xFAFAFA);
                ParamsHolder ph85 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Gray100), ColorTable12.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_Gray100), 0xF5F5F5);
                ParamsHolder ph86 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Gray200), ObfuscatedStringsBeta.decode(0), (int) Integer.valueOf(R.style.TextColorHighlight_Gray200), 0xEEEEEE);
                ParamsHolder ph87 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Gray300), DecodedStrings2.decode(2), (int) Integer.valueOf(R.style.TextColorHighlight_Gray300), 0xE0E0E0);
                ParamsHolder ph88 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_BlueGray50), StringTable15.decode(2), (int) Integer.valueOf(R.style.TextColorHighlight_BlueGray50), 0xECEFF1);
                ParamsHolder ph89 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_BlueGray100), ColorTable34.get(0), (int) Integer.valueOf(R.style.TextColorHighlight_BlueGray100), 0xCFD8DC);
                ParamsHolder ph90 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_BlueGray200), LabelPool.get(2), (int) Integer.valueOf(R.style.TextColorHighlight_BlueGray200), 0xB0BEC5);
                ParamsHolder ph91 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_BlueGray300), ColorTable35.get(4), (int) Integer.valueOf(R.style.TextColorHighlight_BlueGray300), 0x90A4AE);
                ParamsHolder ph92 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Black50), XorStringTableA4.decodeString(2), (int) Integer.valueOf(R.style.TextColorHighlight_Black50), 0x202020);
                ParamsHolder ph93 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_Black100), ColorTable36.get(2), (int) Integer.valueOf(R.style.TextColorHighlight_Black100), 0);
                ParamsHolder ph94 = new ParamsHolder((int) Integer.valueOf(R.style.TextColorNormal_White), ColorTable37.get(0), (int) Integer.valueOf(R.style.TextColorHighlight_White), 0xffffff);
                ParamsHolder[] params = new ParamsHolder[]{ph0, ph1, ph2, ph3, ph4, ph5, ph6, ph7, ph8, ph9, ph10, ph11, ph12, ph13, ph14, ph15, ph16, ph17, ph18, ph19, ph20, ph21, ph22, ph23, ph24, ph25, ph26, ph27, ph28, ph29, ph30, ph31, ph32, ph33, ph34, ph35, ph36, ph37, ph38, ph39, ph40, ph41, ph42, ph43, ph44, ph45, ph46, ph47, ph48, ph49, ph50, ph51, ph52, ph53, ph54, ph55, ph56, ph57, ph58, ph59, ph60, ph61, ph62, ph63, ph64, ph65, ph66, ph67, ph68, ph69, ph70, ph71, ph72, ph73, ph74, ph75, ph76, ph77, ph78, ph79, ph80, ph81, ph82, ph83, ph84, ph85, ph86, ph87, ph88, ph89, ph90, ph91, ph92, ph93, ph94};
                Iterable iterable = (Iterable) Arrays.asList(params);
                // MapCapacity sizes the map for the 95 entries and the result is raised to at
                // least 16, the default HashMap capacity.
                int capacity = MapCapacity.capacityFor(CollectionUtils.collectionSizeOrDefault(iterable, 10));
                // keyed by each entry's name (label), keeping the declaration order
                Map map = new LinkedHashMap<>(capacity >= 16 ? capacity : 16);
                // put with a label already present replaces the value but keeps the position where
                // that label first appeared, so duplicate labels would leave fewer than 95
                // entries.
                for (Object item : iterable) {
                    map.put(((ParamsHolder) item).label, item);
                }
                return map;
            }
            case 22:
                UiHelper.instance.getClass();
                // Twice the pixel size of 24 dp at the current density, so the result changes with
                // the screen's density.
                return UiHelper.dpToPx(24) * 2;
            case 23: {
                App app = App.appContext;
                if (app == null) {
                    app = null;
                }
                // The string is read from the application context on every call rather than
                // cached, so it follows the current locale.
                String string = app.getString(R.string.player_menu_playback_parameters_speed);
                return string;
            }
            case 24: {
                App app = App.appContext;
                if (app == null) {
                    app = null;
                }
                // Same pattern as case 23, reading another menu label from the application
                // context.
                String string = app.getString(R.string.pla_menu_in_row);
                return string;
            }
            case 25: {
                App app = App.appContext;
                if (app == null) {
                    app = null;
                }
                // Same pattern again, reading the codec switch label.
                String string = app.getString(R.string.play_switch_codec_ext);
                return string;
            }
            case 26: {
                Context context = App.appContext;
                if (context == null) {
                    context = null;
                }
                String string = context.getString(R.string.pla_menu_type_grid);
                App app = App.appContext;
                if (app == null) {
                    app = null;
                }
                // Joins the grid label, " (", the centre position label and ")" into one text,
                // e.g. grid label (centre label).
                return Joiner.concat4(string, " (", app.getString(R.string.pos_center_center), ")");
            }
            case 28: {
                // Selectors 27 and 28 return the same table entry.
                return XorStringTable1.decode(3);
            }
            case 27:
                return XorStringTable1.decode(3);
        }
        // Reached only for selectors with no matching case, since every listed case returns on its
        // own.
        return StringLookupA.lookup(3);
    }

    /**
     * Empties the frame archive: the store is reset and then flushed, the timestamp map is
     * cleared, and only after that are archive tiles scheduled to refresh. Returns Unit so it can
     * serve as the result of invoke().
     */
    private final Object clearCaches() {
        FrameArchiver frameArchiver = FrameArchiver.INSTANCE;
        FrameStore holder = frameArchiver.getStore();
        holder.reset();
        holder.flush();
        HashMap hashMap = FrameArchiver.timestamps;
        // Clearing under the map's own monitor keeps it from interleaving with other code that
        // synchronizes on the same map.
        synchronized (hashMap) {
            hashMap.clear();
            Unit unit = Unit.INSTANCE;
        }

        // Scheduled after both the store and the timestamps are cleared, so the refresh runs
        // against the emptied state.
        ArchiveTiles.instance.scheduleRefresh();
        return Unit.INSTANCE;
    }
}
