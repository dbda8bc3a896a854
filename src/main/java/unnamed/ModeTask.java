/*
 * Runs one of four actions for an ActionContext, chosen by the mode fixed at construction. Mode 0
 * refreshes host.ready from the settings. Mode 1 asks PinManager for a PIN and passes it a
 * CacheCleanupLambda as the continuation. Mode 2 clears the order overrides on channels and groups
 * and reports how many it cleared. Any other mode schedules a file scan on API 29 and later. Only
 * modes 0 and 2 end by calling host.callback when it is set.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;
import android.os.Build;

import java.util.ArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ModeTask implements Function0 {


    public final int mode;
    public final ActionContext host;


    public ModeTask(ActionContext host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final Object invoke() {
        App app = null;
        switch (this.mode) {
            case 0: {
                ActionContext host = this.host;
                Settings settings = (App.appContext != null ? App.appContext : app).settings;
                // ready is true only when settings exist and report enabled, and it is set before
                // the callback runs, so the callback sees the new value.
                host.ready = settings != null && settings.isEnabled() ? true : false;
                final Function0<Unit> callback = host.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                ActionContext host = this.host;
                Logger5 logger = PinManager.instance;
                Activity activity = host.activity;
                PinManager.requestPin(new CacheCleanupLambda(host, 0), activity);
                return Unit.INSTANCE;
            }
            case 2: {
                ActionContext host = this.host;
                Iterable channels = (Iterable) ChannelRepository.collectChannels(AppState2.repository, null, false, true, false, false, 51);
                ArrayList<Channel> arrayList = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(channels, 10));
                // Each entry's getEpgProgram value carries the order override that is cleared
                // below.
                for (Channel2 channelEntry : (Iterable<Channel2>) channels) {
                    arrayList.add(channelEntry.getEpgProgram());
                }
                ArrayList<Channel> arrayList2 = new ArrayList<>();
                for (Channel next : arrayList) {
                    if (next.getOrder() != null) {
                        arrayList2.add(next);
                    }
                }
                // counts every channel and group whose override is cleared
                int j = 0;
                for (Channel channelSettings : arrayList2) {
                    // Each cleared channel also drops channelCache.snapshot and calls
                    // slowThrottle.scheduleIfDue, once per channel.
                    channelSettings.setOrder(null);
                    Unit unit = Unit.INSTANCE;
                    ChannelCache channelCache = AppState2.channelCache;
                    Logger5 logger = Clock.logger;
                    channelCache.snapshot = null;
                    channelCache.slowThrottle.scheduleIfDue();
                    j++;
                }
                Iterable groups = (Iterable) ChannelRepository.getAllGroups(AppState2.repository, 5);
                ArrayList<GroupSettings> arrayList3 = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(groups, 10));
                for (ChannelGroup channelGroup : (Iterable<ChannelGroup>) groups) {
                    arrayList3.add(channelGroup.getSettings());
                }
                ArrayList<GroupSettings> arrayList4 = new ArrayList<>();
                for (GroupSettings next : arrayList3) {
                    if (next.order != null) {
                        arrayList4.add(next);
                    }
                }
                for (GroupSettings groupSettings : arrayList4) {
                    // Group overrides are cleared the same way, but flushFast is called after each
                    // one instead of the slow throttle.
                    groupSettings.order = null;
                    Unit unit = Unit.INSTANCE;
                    AppState2.channelCache.flushFast();
                    j++;
                }
                UiHelper uiHelper = UiHelper.instance;
                Activity activity2 = host.activity;
                // The count covers channels and groups together: 3 channels and 2 groups with an
                // order give the channels_processed text followed by ": 5".
                UiHelper.showMessageNoDuration(uiHelper, activity2, (App.appContext != null ? App.appContext : app).getString(R.string.channels_processed) + ": " + j);
                final Function0<Unit> callback3 = host.callback;
                if (callback3 != null) {
                    callback3.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                ActionContext host = this.host;
                // Below API 29 nothing is scheduled and the call only returns Unit.
                if (Build.VERSION.SDK_INT >= 29) {
                    FileScanner scanner = new FileScanner(host.activity);
                    Logger5 logger = Clock.logger;
                    // The FileScanner is not run here; it goes with the host into a SwitchedAction
                    // that Clock.schedule receives.
                    Clock.schedule(new SwitchedAction(host, scanner, 5));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
