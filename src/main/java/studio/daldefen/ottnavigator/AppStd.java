package studio.daldefen.ottnavigator;

import unnamed.Clock;

import unnamed.Logger5;

import android.os.Build;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

import unnamed.ActionSet;
import unnamed.AppInitializer2;
import unnamed.AppState2;
import unnamed.BackgroundScheduler;
import unnamed.DispatchTask2;
import unnamed.PageTask;
import unnamed.AppConfig;
import unnamed.AppFlags;
import unnamed.BindingFactory;
import unnamed.CacheKeyInfo;
import unnamed.ChunkedXorStringDecoderB;
import unnamed.Codecs;
import unnamed.CodecsHolder;
import unnamed.ComparableUtils;
import unnamed.ConfigItemLambda;
import unnamed.DefaultHandlers;
import unnamed.DeviceProfile;
import unnamed.DeviceProfiles;
import unnamed.DialogRenderer;
import unnamed.CallbackHook;
import unnamed.DispatchHandler;
import unnamed.DispatchHook;
import unnamed.Errors;
import unnamed.FeatureGate;
import unnamed.GateFilter;
import unnamed.GateRule;
import unnamed.HookRegistry;
import unnamed.IndexedActionHook;
import unnamed.IndexedCallbackHook;
import unnamed.IndexedHook;
import unnamed.LabelStrings;
import unnamed.LazyResolver;
import unnamed.LazyStarter;
import unnamed.ListCallback;
import unnamed.ListGatePolicy;
import unnamed.DispatchingAction2;
import unnamed.AppListener;
import unnamed.Listeners;
import unnamed.NoticeListener;
import unnamed.Notices;
import unnamed.PackageIds;
import unnamed.PackageStrings;
import unnamed.PlaybackAppListener;
import unnamed.PlayerRegistry;
import unnamed.PlayerStrings;
import unnamed.PrefixStrings;
import unnamed.PresetStrings;
import unnamed.Provider3;
import unnamed.RemoteControl;
import unnamed.FormatFactoryHook;
import unnamed.StartupTask2;
import unnamed.SettingKey;
import unnamed.StateAppListener;
import unnamed.StringPoolA4;
import unnamed.StringTable3;
import unnamed.StringTable33;
import unnamed.SwitchActionHook;
import unnamed.SwitchCallbackHook;
import unnamed.SwitchHook;
import unnamed.TagStrings;
import unnamed.TextTableC;
import unnamed.TimeSource;
import unnamed.XorStringTableC2;

/**
 * Configuration for this app variant. setUp fills static registries in place, so it must run
 * before any code reads them.
 */
public final class AppStd extends App implements AppConfig {
    public static final int VARIANT = 0;
    public final List<Provider3> items;

    public AppStd() {
        items = DefaultHandlers.handlers;
    }

    @Override public List<Provider3> getItems() {
        return items;
    }

    /**
     * Immutable single-element list; callers cannot add or remove ids.
     */
    @Override public List<Integer> getDefaultIds() {
        return Collections.singletonList(8);
    }

    @Override public String getName() {
        return StringTable3.decodeString(0);
    }

    @Override public String getPrefix() {
        return PrefixStrings.decode(1);
    }

    @Override public int[] getCodes() {
        return new int[]{6907, 5957, 7229};
    }

    @Override public String getKeyName() {
        return StringPoolA4.decode(1);
    }

    @Override public int[] getSizes() {
        return ComparableUtils.sizes;
    }

    @Override public String getHost() {
        return XorStringTableC2.decode(1);
    }

    @Override public String getTag() {
        return StringTable33.lookupString(0);
    }

    @Override
    public void setUp() {
        AppSettingsRegistry.enabled = true;
        AppSettingsRegistry.strict = true;
        boolean initialized = AppFlags.initialized;
        AppFlags.label = LabelStrings.getString(2);
        AppFlags.tag = TagStrings.decode(3);
        AppSettingsRegistry.defaults.putAll(Collections.singletonMap(SettingKey.PRESET.key, PresetStrings.decode(2)));
        HookRegistry.primary = new IndexedHook(7);
        HookRegistry.secondary = new SwitchHook(5);
        // kPlayer is shared by the supplier behind kBase and by listCallback below, so both see
        // the same two entries.
        final List<String> kPlayer = Arrays.asList(
                ChunkedXorStringDecoderB.decodeString(2),
                PlayerStrings.decode(3)
        );
        DispatchingAction2 kPlayerLa = new DispatchingAction2(1, kPlayer);
        // A single Logger5 is shared by the resolver and the starter, so both draw from one
        // supplier instance.
        Logger5 kBase = new Logger5(kPlayerLa);
        AtomicBoolean m = PlayerRegistry.started;
        PlayerRegistry.packageNames = Arrays.asList(
                PackageStrings.decode(1),
                PackageIds.decode(2),
                TextTableC.decode(4)
        );
        PlayerRegistry.resolver = new LazyResolver(2, kBase);
        CacheKeyInfo[] items = {PlayerRegistry.firstEntry, PlayerRegistry.secondEntry, PlayerRegistry.thirdEntry};
        AppSettingsRegistry.register(items);
        // The format factory is installed only on API 24 and above. Below that, DialogRenderer.sdfFactory
        // keeps whatever value it held before.
        if (Build.VERSION.SDK_INT >= 24) DialogRenderer.sdfFactory = new FormatFactoryHook(4);
        PlayerRegistry.starter = new LazyStarter(2, kBase);
        ActionSet.firstAction = new IndexedActionHook(0);
        ActionSet.secondAction = new SwitchActionHook(5);
        ActionSet.thirdAction = new DispatchHook(5);
        PlayerRegistry.firstCallback = new IndexedCallbackHook(0);
        PlayerRegistry.secondCallback = new SwitchCallbackHook(1);
        PlayerRegistry.listCallback = new ListCallback(3, kPlayer);
        // This Codecs instance is stored in CodecsHolder and is also handed to the remote-control
        // binding below.
        Codecs kCodecs = CodecsHolder.codecs = new Codecs(new ConfigItemLambda(0));
        AppSettingsRegistry.register(AppSettingsRegistry.first, AppSettingsRegistry.second, AppSettingsRegistry.third);
        DialogRenderer.primary = new DispatchHook(0);
        DialogRenderer.secondary = new CallbackHook(0);
        DialogRenderer.tertiary = new DispatchHandler(1);
        // remoteControl may be null, in which case no binding is created. Calling getValue forces
        // the lazy binding to build now, so its owner can be set at once.
        RemoteControl kRemoteControl = this.remoteControl;
        if (kRemoteControl != null) {
            Logger5 kRemoteControlLa = new Logger5(new BindingFactory(1, kCodecs));
            kRemoteControl.lazyBinding = kRemoteControlLa;
            ((RemoteControl.Binding) kRemoteControlLa.getValue()).owner = kRemoteControl;
        }
        AppFlags.actions = new ActionSet(25);
        FeatureGate.policy = new ListGatePolicy(
                Collections.singletonList(GateRule.INSTANCE),
                Collections.singletonList(GateFilter.INSTANCE)
        );
        FeatureGate.enabled = true;
        // Overwrites the value set just above. The gate stays on only when the adjusted time is
        // earlier than the offset-corrected clock and the device profile is not restricted.
        FeatureGate.enabled = Errors.adjust(3, TimeSource.current.getSeconds() * 1000L) < System.currentTimeMillis() + Clock.offset
                && !((DeviceProfile.Info) DeviceProfiles.current.getValue()).restricted;
        // Once the adjusted threshold falls before the offset-corrected clock, setUp returns here
        // and Notices.listener is left unchanged.
        if (Errors.adjust(14, 1794089259936L) < System.currentTimeMillis() + Clock.offset) return;
        NoticeListener q = new NoticeListener(1);
        Notices.listener = q;
    }

    /**
     * After the registries are filled (App.onCreate), the stores' start (DispatchTask2 kind 0) runs
     * once on a thread of its own: it applies the settings, starts each store (settings, channel
     * repository, channel cache: profiles and caches load, the provider sync is scheduled and
     * start routing may run, LoadState bit 8) and runs the start-up work (AppInitializer2 kind 0)
     * 10 ms later, then the post-launch sequence (StartupTask2 kind 1: the start-up checks and the
     * delayed work). The stores schedule their periodic work on the same executor. Its first
     * step's body is lost (PageTask kind 0). In this copy the start stops where it first reads
     * SettingsDefaults2, whose static setup reads a hidden table; an error ends only the start's
     * task (logged), not the process.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        ScheduledThreadPoolExecutor startExecutor = new ScheduledThreadPoolExecutor(1);
        for (BackgroundScheduler store : Arrays.asList(AppState2.primaryScheduler, AppState2.contextScheduler,
                AppState2.sessionScheduler, AppState2.eventScheduler, AppState2.handlerScheduler)) {
            store.executor = startExecutor;
        }
        DispatchTask2 start = new DispatchTask2(new PageTask(0, this), startExecutor, new AppInitializer2(this, 0),
                new StartupTask2(this, 1), 0);
        // A failure (in this copy, a hidden table) is logged and ends only the start's task.
        startExecutor.execute(() -> {
            try {
                start.run();
            } catch (Throwable e) {
                logError(e, "start");
            }
        });
    }

    public void registerListeners() {
        // Listeners.all copies on write, so threads iterating it keep their snapshot while these
        // adds happen. Each call adds two new listeners, so calling this twice registers
        // duplicates.
        CopyOnWriteArrayList<AppListener> listeners = Listeners.all;
        PlaybackAppListener u = new PlaybackAppListener();
        u.enabled = true;
        listeners.add(u);
        StateAppListener i = new StateAppListener();
        i.enabled = true;
        listeners.add(i);
    }
}
