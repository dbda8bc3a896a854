/*
 * Runs one of many fixed zero-argument actions, chosen by an integer kind set at construction.
 * Some kinds only return a string resource, a decoded string or a constant. Others reset shared
 * singletons, build an HTTP client, classify the device from hardware signals, or replay recording
 * files left in the cache spool. Results are recomputed on every invocation, and the instance
 * holds no state besides kind, so one supplier can be invoked repeatedly.
 */
package unnamed;

import studio.daldefen.ottnavigator.recording.Session;

import kotlin.collections.CollectionsKt;
import kotlin.text.Charsets;

import kotlin.io.FilesKt;

import kotlin.Unit;
import android.content.Context;
import android.net.ConnectivityManager;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.TimeUnit;

import okhttp3.ConnectionPool;
import okhttp3.CookieJar;
import okhttp3.OkHttpClient;
import okhttp3.Protocol;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecScheduler;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.recording.RecordingManager;

public final class ValueSupplier implements Function0 {
    /**
     * Kinds 0 to 28 each have their own case; any other value, negatives included, yields the
     * default single-entry list.
     */
    public final int kind;

    public ValueSupplier(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ArchiveTiles.instance.scheduleRefresh();
                return Unit.INSTANCE;
            case 1:
                // Wraps the timeout that StringUtils2 returns for argument 14 in a fresh Timeout2
                // on each call.
                return new Timeout2(StringUtils2.getTimeoutMillis(14));
            case 2:
                return Boolean.FALSE;
            case 3:
                ArrayList results = new ArrayList();
                AppState2.INSTANCE.getClass();
                // Results are gathered through a ReaderCollector that is handed to the scheduler's
                // forEachChannel call with a null first argument.
                AppState2.scheduler.forEachChannel(null, new ReaderCollector(0, results));
                return results;
            case 4:
                // Clears the statistics and drops both recommendation caches, replacing the rows
                // with an empty map rather than null, then asks CategoryManager for a rebuild with
                // arguments 2 and true.
                Stats.INSTANCE.clear();
                RecommendationCache recommendationCache = RecommendationCache.INSTANCE;
                RecommendationCache.cache = null;
                RecommendationCache.cachedRows = EmptyMaps.INSTANCE;
                CategoryManager.requestRebuildWithFlags(2, true);
                return Unit.INSTANCE;
            case 5:
                return SupplierEnum.values();
            case 6:
                List list = DeviceTypeRules.KNOWN_FEATURES;
                // Classifies the current device into TV, tablet, phone and desktop-style flags
                // from one DeviceSignals snapshot.
                DeviceSignals device = (DeviceSignals) DeviceProfiles.deviceInfo.getValue();
                boolean uiModeTelevision = device.uiModeTelevision;
                int screenLayoutSize = device.screenLayoutSize;
                Set<String> features = device.features;
                boolean isFireTv = features.contains("amazon.hardware.fire_tv");
                boolean hasTouchscreen = features.contains("android.hardware.touchscreen");
                boolean hasTelephony = features.contains("android.hardware.telephony");
                int sdkInt = device.sdk;
                // The ethernet feature is consulted only from SDK 24 up; on older versions it
                // counts as absent.
                boolean hasEthernet = sdkInt >= 24 && features.contains("android.hardware.ethernet");
                // A screen layout size of 3 or more counts as large; tablets further require a
                // size of exactly 3 or 4.
                boolean isLargeScreen = screenLayoutSize >= 3;
                // Locale.ROOT keeps lowercasing independent of the user's locale, so the substring
                // checks behave the same everywhere.
                Locale locale = Locale.ROOT;
                String manufacturer = device.manufacturer.toLowerCase(locale);
                String model = device.model.toLowerCase(locale);
                String product = device.product.toLowerCase(locale);
                // Set-top box heuristic from features, input devices and build strings
                boolean looksLikeTvBox;
                // A touchscreen plus telephony rules out a TV box before any other signal is
                // checked.
                if (hasTouchscreen && hasTelephony) {
                    looksLikeTvBox = false;
                } else if (features.contains("android.hardware.hdmi.cec") || (hasEthernet && !hasTouchscreen)) {
                    looksLikeTvBox = true;
                } else {
                    // Either the word tablet in the model or product name, or having both rear and
                    // front cameras, means the device is not a TV box.
                    if (!StringUtils.contains(model, "tablet", false) && !StringUtils.contains(product, "tablet", false) && (!features.contains("android.hardware.camera") || !features.contains("android.hardware.camera.front"))) {
                        Iterable<InputDeviceInfo> inputs = device.inputs;
                        boolean hasDpad;
                        // An empty collection skips the loop; any other iterable is scanned for
                        // the first input device whose sources include every bit of 513.
                        if ((inputs instanceof Collection) && ((Collection) inputs).isEmpty()) {
                            hasDpad = false;
                        } else {
                            hasDpad = false;
                            for (InputDeviceInfo inputDeviceInfo : inputs) {
                                if ((inputDeviceInfo.sources & 513) == 513) {
                                    hasDpad = true;
                                    break;
                                }
                            }
                        }
                        // A D-pad input on a large screen without telephony marks a TV box.
                        if (hasDpad && isLargeScreen && !hasTelephony) {
                            looksLikeTvBox = true;
                        } else if (StringUtils.contains(manufacturer, "amlogic", false) || StringUtils.contains(manufacturer, "rockchip", false) || StringUtils.contains(manufacturer, "allwinner", false) || StringUtils.contains(model, "tv box", false) || StringUtils.contains(model, "", false) || StringUtils.contains(product, "tv_box", false) || StringUtils.contains(product, "", false) || !(features.contains("android.hardware.camera.any") || features.contains("android.hardware.location.gps") || hasTelephony || !isLargeScreen)) {
                            looksLikeTvBox = true;
                        } else {
                            looksLikeTvBox = false;
                        }
                    } else {
                        looksLikeTvBox = false;
                    }
                }
                // A tablet needs a touchscreen, a smallest width of at least 600 dp and a layout
                // size of 3 or 4, and must be neither Fire TV nor in television UI mode.
                boolean isTablet = !isFireTv && !uiModeTelevision && hasTouchscreen && device.smallestWidthDp >= 600 && (screenLayoutSize == 3 || screenLayoutSize == 4);
                boolean isPhone;
                // A phone needs telephony and a non-zero phone type, and must not be a tablet.
                if (!hasTelephony || isTablet || device.phoneType == 0) {
                    isPhone = false;
                } else {
                    isPhone = true;
                }
                boolean isTv;
                // A device is a TV if the UI mode says so, if it is Fire TV, or if the box
                // heuristic hit on a non-phone; e.g. an HDMI-CEC box with telephony but phone type
                // 0 still counts as a TV.
                if (uiModeTelevision || isFireTv || (!isPhone && looksLikeTvBox)) {
                    isTv = true;
                } else {
                    isTv = false;
                }
                // The last flag is set for the org.chromium.arc feature or, from SDK 27, for
                // android.hardware.type.pc.
                return new LegacyDeviceInfo(uiModeTelevision, isFireTv, looksLikeTvBox, isTablet, isTv, isPhone, features.contains("org.chromium.arc") || (sdkInt >= 27 && features.contains("android.hardware.type.pc")));
            case 7:
                Logger5 globalsLogger = AppGlobals.logger;
                // Looks up the system ConnectivityManager through the application context on each
                // call.
                return (ConnectivityManager) AppGlobals.getContext().getSystemService("connectivity");
            case 8:
                // Copies the stop-word keys into a case-insensitive set, so lookups ignore case
                // and keys that differ only in case collapse to one.
                TreeSet names = new TreeSet(String.CASE_INSENSITIVE_ORDER);
                names.addAll(((TreeMap) StopWordsHolder.STOP_WORDS.getValue()).keySet());
                return names;
            case 9:
                // Builds a fixed eight-entry list, each entry pairing two decoded strings with a
                // matcher; Arrays.asList gives a fixed-size list, so entries can be replaced but
                // not added or removed.
                return Arrays.asList(new ProbeTable.Entry[]{
                    new ProbeTable.Entry(StringTableA.decode(4), StringTableB.decode(0), new ProbeTable.Matcher1()),
                    new ProbeTable.Entry(StringTableC.decode(0), StringTableD.decode(2), new ProbeTable.Matcher2()),
                    new ProbeTable.Entry(StringTableE.decode(4), StringTableF.decode(2), new ProbeTable.Matcher1()),
                    new ProbeTable.Entry(StringTableG.decode(1), StringTableJ.decode(3), new ProbeTable.Matcher3()),
                    new ProbeTable.Entry(StringPoolA5.getString(1), StringPoolB.decode(2), new ProbeTable.Matcher4()),
                    new ProbeTable.Entry(CharTableDecoder3.decode(0), StringTable16.decryptString(4), new ProbeTable.Matcher5()),
                    new ProbeTable.Entry(StringTableI.decode(3), StringTableH.decode(0), new ProbeTable.Matcher6()),
                    new ProbeTable.Entry(EncodedStringTable2.getString(3), StringTableH.decode(0), new ProbeTable.Matcher7())
                });
            case 10:
                return SettingsDefaults2.DEFAULTS.create();
            case 11:
                // Derives a client from the shared lazy one, limited to HTTP/1.1, with 8-second
                // connect, read and write timeouts and its own pool of up to 5 idle connections
                // kept for 30 seconds.
                OkHttpClient.Builder builder = ((OkHttpClient) HttpUtils.lazyClient.getValue()).newBuilder().protocols(Collections.singletonList(Protocol.HTTP_1_1));
                TimeUnit timeUnit = TimeUnit.SECONDS;
                OkHttpClient.Builder configured = builder.connectTimeout(8L, timeUnit).readTimeout(8L, timeUnit).writeTimeout(8L, timeUnit).connectionPool(new ConnectionPool(5, 30L, timeUnit));
                kotlin.jvm.functions.Function0 cookieJarFactory = HttpUtils.lazyRequestBuilder;
                // A cookie jar is installed only when a factory has been set; otherwise the base
                // client's jar carries over through newBuilder.
                if (cookieJarFactory != null) {
                    configured.cookieJar((CookieJar) cookieJarFactory.invoke());
                }
                return configured.build();
            case 12:
                // A label stored in App.menuLabels wins; the menu_live string is only the fallback
                // when nothing is stored for the decoded key.
                String menuLabel = App.menuLabels.get(MenuKeys.decode(2));
                if (menuLabel == null) {
                    Context context = App.appContext;
                    menuLabel = context.getString(R.string.menu_live);
                }
                return menuLabel;
            case 13:
                return 1080;
            case 14:
                return App.appContext.getString(R.string.menu_sports);
            case 15:
                return App.appContext.getString(R.string.studio_mode_title);
            case 16:
                MapCache<String, Session> sessions = RecordingManager.sessions;
                // Refreshes the recording states and re-arms the next alarm, then replays the
                // files left in the cache spool.
                RecordingManager.updateRecordingStates();
                RecScheduler.scheduleNextAlarm();
                MapCache<String, FileStore> recordingCache = RecordingFiles.recordingCache;
                List emptyList = EmptyLists.INSTANCE;
                Context cacheContext = App.appContext;
                // Each entry under cacheDir/rec-spool may hold a root.txt whose UTF-8 text names a
                // storage root; entries without one are skipped.
                File[] spoolDirs = new File(cacheContext.getCacheDir(), "rec-spool").listFiles();
                List<String> roots;
                // listFiles returns null when the spool directory is missing or unreadable, and
                // that case is treated as no roots.
                if (spoolDirs != null) {
                    ArrayList<String> rootPaths = new ArrayList<>();
                    for (File root : spoolDirs) {
                        File file = new File(root, "root.txt");
                        if (!file.exists()) {
                            file = null;
                        }
                        String rootPath = file != null ? FilesKt.readText(file, Charsets.UTF_8) : null;
                        if (rootPath != null) {
                            rootPaths.add(rootPath);
                        }
                    }
                    roots = rootPaths;
                } else {
                    roots = emptyList;
                }
                for (String uriPath : roots) {
                    FileStore store = RecordingFiles.getRecordingFiles(uriPath);
                    // Only local storage roots are replayed; any other FileStore type is ignored.
                    LocalStorage localFileStore = store instanceof LocalStorage ? (LocalStorage) store : null;
                    if (localFileStore != null) {
                        File[] children = new File(localFileStore.basePath).listFiles();
                        Collection<Pair3<String, String>> entries;
                        // Files are expected one level down: for each subdirectory of the base
                        // path, each regular file becomes a (directory name, file name) pair, and
                        // files lying directly in the base path are not collected.
                        if (children != null) {
                            ArrayList<File> subDirs = new ArrayList<>();
                            for (File child : children) {
                                if (child.isDirectory()) {
                                    subDirs.add(child);
                                }
                            }
                            entries = new ArrayList<>();
                            for (File subDir : subDirs) {
                                File[] subDirFiles = subDir.listFiles();
                                Object dirEntries;
                                if (subDirFiles != null) {
                                    ArrayList<File> files = new ArrayList<>();
                                    for (File subDirFile : subDirFiles) {
                                        if (subDirFile.isFile()) {
                                            files.add(subDirFile);
                                        }
                                    }
                                    dirEntries = new ArrayList(CollectionsKt.collectionSizeOrDefault(files, 10));
                                    for (File recordingFile : files) {
                                        ((ArrayList) dirEntries).add(new Pair3(subDir.getName(), recordingFile.getName()));
                                    }
                                } else {
                                    dirEntries = emptyList;
                                }
                                CollectionUtils.addAll(entries, (Iterable) dirEntries);
                            }
                        } else {
                            entries = emptyList;
                        }
                        for (Pair3<String, String> pair : entries) {
                            // Each pair is handed to RecordingSpool.record together with its
                            // store, in listFiles order, which the platform does not guarantee.
                            RecordingSpool.record(localFileStore, pair.first, pair.second);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 17:
                return App.appContext.getString(R.string.menu_exit);
            case 18:
                return IdGenerator2.generate();
            case 19:
                // Stops all six background schedulers, releases the player if one exists, then
                // resets the PIN attempt count and lockout fields to zero and false.
                for (BackgroundScheduler backgroundScheduler : Arrays.asList(new BackgroundScheduler[]{AppState2.tickScheduler, AppState2.syncScheduler, AppState2.scheduler, AppState2.refreshScheduler, AppState2.retryScheduler, AppState2.cleanupScheduler})) {
                    backgroundScheduler.stop();
                }
                App app = App.appContext;
                PlayerController playerController = (PlayerController) app.player;
                if (playerController != null) {
                    playerController.release();
                }
                Logger5 pinLogger = PinManager.logger;
                PinManager.attempts = 0L;
                PinManager.lockedUntil = 0L;
                PinManager.locked = false;
                return Unit.INSTANCE;
            case 20:
                // Pairs a decoded name with the BlueGrayTransparent palette style id.
                return new Pair3(ResourceStringDecoder3.decodeString(3), Integer.valueOf(R.style.Palette_BlueGrayTransparent));
            case 21:
                return App.appContext.getString(R.string.player_menu_select_channel_title);
            case 22:
                return App.appContext.getString(R.string.player_menu_playback_parameters_title);
            case 23:
                return App.appContext.getString(R.string.menu_tv_guide);
            case 24:
                String gridLabel = App.appContext.getString(R.string.pla_menu_type_grid);
                // Passes the grid label, " (", the on-top label and ")" to concatFour, in that
                // order.
                return ActionDispatcher4.concatFour(gridLabel, " (", App.appContext.getString(R.string.on_top), ")");
            case 25:
                // Kinds 25 to 27 all return the same decoded entry.
                return StringTableK.decode(0);
            case 26:
                return StringTableK.decode(0);
            case 27:
                return StringTableK.decode(0);
            case 28:
                App.appContext.getClass();
                return StringTableB2.decodeString(2);
            default:
                // The default is a one-element immutable list that pairs a decoded name with a
                // SwitchInvoker of kind 1.
                return Collections.singletonList(new NamedEntry(XorStringTableD.decode(1), new SwitchInvoker(1)));
        }
    }
}
