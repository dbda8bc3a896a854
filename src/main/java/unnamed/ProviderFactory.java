/*
 * Computes values on demand. Each instance is fixed to one case by its taskId, and invoke()
 * switches on it to return a flag, a decoded string, a collection, an executor, or Unit after a
 * side effect. Instances hold no other state, so the same case can be evaluated again. Cases such
 * as 15 and 19 build a new object on every call. Case 1 assembles the provider catalogue as a map
 * from provider name to ProviderType. Cases 10 and 13 do file or refresh work and return Unit.
 */
package unnamed;

import kotlin.Unit;

import android.os.Process;

import java.io.File;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.videolan.libvlc.util.Extensions;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BuildFlags;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.RecordingProvider;
import studio.daldefen.ottnavigator.ui.views.WallpaperGlow;

public final class ProviderFactory implements Function0 {
    /**
     * Picks the branch in invoke(). Any value not matched by cases 0 to 19 takes the default
     * branch and yields false.
     */
    public final int taskId;

    public ProviderFactory(int i) {
        this.taskId = i;
    }

    @Override // unnamed.Function0
    public final Object invoke() {
        int i = this.taskId;
        int i2 = 0;
        App context = null;
        switch (i) {
            case 0: {
                Integer num = ChannelNameResolver.cachedId;
                // The result is boxed to a Boolean. A null cachedId yields false instead of
                // failing on unboxing.
                return num != null && num.intValue() == 25;
            }
            case 1: {
                Object customProviders = ProviderType.customProviders;
                ItemHandler itemHandler = new ItemHandler(28);
                ProviderType playlistProvider = new ProviderType("_playlist", null, 0, itemHandler, 1, null, null, null, null, null, null, 131018);
                ProviderType accountProvider = null;
                // When the flag is off, accountProvider stays null in the array below, and the
                // list goes through CollectionUtils.filterNotNull before the map is filled.
                if (AppFlags.enabled) {
                    AccountManager accountManager = AccountManager.INSTANCE;
                    String accountName = EncodedNames.decode(82);
                    ConfigValueProvider accountHandler = new ConfigValueProvider(6);
                    accountProvider = new ProviderType(accountName, null, 0, accountHandler, 16, null, null, null, null, null, null, 131018);
                }
                MappingFunction mappingFunction = new MappingFunction(7);
                ProviderType ottProvider = new ProviderType("_ottporg", null, 0, mappingFunction, 5, null, null, null, null, null, null, 131018);
                Logger5 xcUrl = ProviderDefaults.xcUrl;
                String xcUrlValue = (String) xcUrl.getValue();
                Logger5 serverUrl = ProviderDefaults.serverUrl;
                Map xcParams = Collections.singletonMap("server", serverUrl.getValue());
                String[] xcVersions = {"v2", "v1"};
                String[] xcVersionCodes = {"2", "1"};
                XcMapper xcMapper = new XcMapper(6);
                ProviderType xcProvider = new ProviderType("_xc", xcUrlValue, 0, xcMapper, 11, xcVersions, xcVersionCodes, xcParams, null, null, null, 128780);
                String stalkerUrl = (String) ProviderDefaults.stalkerUrl.getValue();
                ValueMapper2 stalkerMapper = new ValueMapper2(5);
                StalkerPortalHandler stalkerHandler = new StalkerPortalHandler(2);
                ProviderType stalkerProvider = new ProviderType("_stalker", stalkerUrl, 0, stalkerMapper, 35, null, null, null, null, null, stalkerHandler, 65484);
                String stalkerMacUrl = (String) ProviderDefaults.stalkerMacUrl.getValue();
                PlayerMenuFunction playerMenuFunction = new PlayerMenuFunction(13);
                StalkerMacHandler stalkerMacHandler = new StalkerMacHandler(4);
                ProviderType stalkerMacProvider = new ProviderType("_stalkermac", stalkerMacUrl, 0, playerMenuFunction, 33, null, null, null, null, null, stalkerMacHandler, 65484);
                // The _xc1 entry reads xcUrl again and appends " v1", so a URL value X becomes "X
                // v1".
                String xc1Url = xcUrl.getValue() + " v1";
                Map xc1Params = Collections.singletonMap("server", serverUrl.getValue());
                String[] xc1Versions = {"v2", "v1"};
                String[] xc1VersionCodes = {"2", "1"};
                ConfigValueProvider xc1Handler = new ConfigValueProvider(5);
                ProviderType xc1Provider = new ProviderType("_xc1", xc1Url, 0, xc1Handler, 11, xc1Versions, xc1VersionCodes, xc1Params, null, null, null, 128780);
                MappingFunction mappingFunction2 = new MappingFunction(6);
                ProviderType vportalProvider = new ProviderType("vportal", "vportal", 32768, mappingFunction2, 1, null, null, null, null, null, null, 131012);
                String msUrl = (String) ProviderDefaults.msUrl.getValue();
                ItemMapper itemMapper = new ItemMapper(4);
                Iterable providers = CollectionUtils.filterNotNull(java.util.Arrays.asList(new ProviderType[]{playlistProvider, accountProvider, ottProvider, xcProvider, stalkerProvider, stalkerMacProvider, xc1Provider, vportalProvider,
                        new ProviderType("_ms", msUrl, 0, itemMapper, 3, null, null, null, null, null, null, 131020)}));
                // The initial capacity comes from MapCapacity.capacityFor applied to the list
                // size, with 10 as the sizeOrDefault fallback, and is then raised to at least 16.
                int capacity = MapCapacity.capacityFor(CollectionUtils.sizeOrDefault(providers, 10));
                // Keyed by provider key, in declaration order
                Map providersByKey = new LinkedHashMap<>(capacity < 16 ? 16 : capacity);
                for (Object provider : providers) {
                    // If two providers share a name, the later one replaces the value, while
                    // LinkedHashMap keeps the key in its first insertion position.
                    providersByKey.put(((ProviderType) provider).providerName, provider);
                }
                return providersByKey;
            }
            case 2:
                RecordingProvider.INSTANCE.refreshStateHash();
                return Unit.INSTANCE;
            case 3:
                return ChunkedXorStringDecoder.decodeString(2);
            case 4:
                return XorStringTableB7.decode(2);
            case 5:
                return StringPool7.decode(2);
            case 6:
                // Which decoder supplies the string depends on whether the build uses VLC.
                return BuildFlags.useVlc ? XorStringDecoderC.decode(2) : DecodedStrings3.decode(2);
            case 7:
                return MapUtils.mapOf(new Pair3(StringSource.decode(0), ChannelSortMode.Provider), new Pair3(XorStringTableD.decode(3), ChannelSortMode.Name), new Pair3(StringPool3.get(2), ChannelSortMode.Frequency), new Pair3(StringPool6.decode(3), ChannelSortMode.Number));
            case 8: {
                App app = App.appContext;
                if (app != null) {
                    context = app;
                }
                // The string is resolved through the application instance held in App.appContext.
                String string = context.getString(R.string.no);
                return string;
            }
            case 9: {
                App app2 = App.appContext;
                if (app2 != null) {
                    context = app2;
                }
                return AppTheme.create(context);
            }
            case 10: {
                Unit result;
                try {
                    // Keep refreshing at background priority until no refresh is pending
                    while (true) {
                        // The flag is read and cleared under SportsSchedule.lock, and scheduled is
                        // cleared under the same lock before returning, so the two change
                        // together. If the flag is set again while refresh() runs, the next pass
                        // of the loop sees it and refreshes again.
                        synchronized (SportsSchedule.lock) {
                            if (!SportsSchedule.refreshRequested) {
                                SportsSchedule.scheduled = false;
                                return Unit.INSTANCE;
                            }
                            SportsSchedule.refreshRequested = false;
                            Unit unit = Unit.INSTANCE;
                        }
                        int threadPriority = Process.getThreadPriority(Process.myTid());
                        // On Android a larger priority number means lower priority. A thread
                        // already at 10 or above is left as it is. Otherwise it drops to 10 for
                        // the refresh and is restored in the finally block, even if refresh()
                        // throws.
                        boolean z3 = threadPriority < 10;
                        if (z3) {
                            Process.setThreadPriority(10);
                        }
                        try {
                            SportsSchedule.refresh();
                        } finally {
                            if (z3) {
                                Process.setThreadPriority(threadPriority);
                            }
                        }
                    }
                } catch (Throwable e) {
                    // Clearing scheduled here means a failed refresh never leaves it set.
                    // Throwables that are not Exceptions are rethrown after that, while Exceptions
                    // go to Clock.reportError and the task returns Unit.
                    synchronized (SportsSchedule.lock) {
                        SportsSchedule.scheduled = false;
                        Unit unit = Unit.INSTANCE;
                    }
                    if (!(e instanceof Exception)) {
                        throw e;
                    }
                    Logger5 logger = Clock.logger;
                    Clock.reportError((Exception) e, null);
                    result = Unit.INSTANCE;
                }
                return result;
            }
            case 11:
                return DefaultExecutorFactory.create();
            case 12:
                return LabelStrings.getString(4);
            case 13:
                // Delete cache files older than 30 days and leftover temporary files
                try {
                    Logger5 logger = Clock.logger;
                    // The cutoff is the current time shifted by Clock.offset, minus 30 days in
                    // milliseconds. With an offset of 0, a file last modified 31 days ago falls
                    // below the cutoff and is deleted. A file modified 29 days ago is kept unless
                    // its name ends in .tmp.
                    long currentTimeMillis = (System.currentTimeMillis() + Clock.offset) - StringUtils2.daysToMillis(30);
                    File[] listFiles = ((File) TmdbLookup.cacheDirProvider.getValue()).listFiles();
                    // listFiles returns null when the path is not a directory or cannot be read,
                    // and then nothing is deleted.
                    if (listFiles != null) {
                        int length = listFiles.length;
                        for (int i5 = 0; i5 < length; i5++) {
                            File file = listFiles[i5];
                            // Only regular files are considered, and i2 counts only those whose
                            // delete() returned true.
                            if (file.isFile() && (file.lastModified() < currentTimeMillis || StringHelpers.endsWith(file.getName(), ".tmp", false))
                                    && file.delete()) {
                                i2++;
                            }
                        }
                    }
                    if (i2 > 0) {
                        Logger5 deletedLogger = Clock.logger;
                    }
                } catch (Exception e) {
                    // Cleanup failures are swallowed; the task always returns Unit.
                    Logger5 logger = Clock.logger;
                }
                return Unit.INSTANCE;
            case 14:
                // True only when the stored int preference is exactly 1.
                return Boolean.valueOf(UiPrefs.listAnimation.getIntValue() == 1);
            case 15:
                // A new SettingsCache is created on every invoke().
                return new SettingsCache();
            case 16:
                return true;
            case 17: {
                AbstractCollection extensions = new HashSet<>();
                Iterable<String> iterable = Extensions.VIDEO;
                ArrayList arrayList = new ArrayList(CollectionUtils.sizeOrDefault(iterable, 10));
                for (String str2 : iterable) {
                    // Each VLC video extension entry is passed to TextHelpers.afterLast with '.'
                    // and with the entry itself as the last argument. The HashSet then drops any
                    // duplicate results.
                    arrayList.add(TextHelpers.afterLast('.', str2, str2));
                }
                extensions.addAll(arrayList);
                return extensions;
            }
            case 18:
                // Arrays.asList gives a fixed-size list backed by the array, so entries cannot be
                // added or removed.
                return Arrays.asList(new String[]{StringDecoder20.decode(2), StringPool8.decode(0), StringPoolC.decode(2)});
            case 19: {
                TimeUnit timeUnit2 = TimeUnit.SECONDS;
                LinkedBlockingQueue<Runnable> linkedBlockingQueue2 = new LinkedBlockingQueue<>();
                // One core thread, one maximum thread and an unbounded queue mean tasks run one at
                // a time in submission order. Extra tasks wait in the queue instead of starting
                // more threads.
                ThreadPoolExecutor threadPoolExecutor2 = new ThreadPoolExecutor(1, 1, 30L, timeUnit2, linkedBlockingQueue2);
                // Even the core thread ends after 30 idle seconds, so the pool holds no thread
                // while unused.
                threadPoolExecutor2.allowCoreThreadTimeOut(true);
                return threadPoolExecutor2;
            }
            default: {
                Object modes = WallpaperGlow.Mode.modes;
                return false;
            }
        }
    }
}
