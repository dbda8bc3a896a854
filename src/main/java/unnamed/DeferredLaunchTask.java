/*
 * Runs after the browse screen opens and decides what to open automatically, re-posting itself on
 * the handler until the app's load flags allow each step. It checks in order for a live activity,
 * an unlocked PIN, a visible account, profile choice, the load flags and an optional VPN check.
 * Then it handles the first pending channel, VOD URI or recording it can act on, from fields
 * stored on the host fragment. Each pending field is cleared before use, so a later re-run does
 * not repeat it. With nothing pending, startPlayback chooses the start screen, and each path taken
 * is logged through logAutoAction.
 */
package unnamed;

import kotlin.Unit;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Handler;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.Bread;

public final class DeferredLaunchTask implements Runnable {

    /**
     * Handler used to re-post this same runnable while a needed load flag is still clear, after 50
     * ms or 200 ms.
     */
    public final UiHandler handler;
    /**
     * Fragment whose pendingChannelId, pendingVod and pendingRec fields carry the requested
     * content. This task reads and clears them.
     */
    public final BrowseFragment host;

    public DeferredLaunchTask(UiHandler handler, BrowseFragment host) {
        this.handler = handler;
        this.host = host;
    }

    /**
     * Sends an "auto_act" analytics event with a single "action" entry. For example,
     * logAutoAction("last_ch") logs {action=last_ch}.
     */
    public static void logAutoAction(String action) {
        CopyOnWriteArrayList<AnalyticsTracker> listeners = Analytics.listeners;
        Analytics.logEvent("auto_act", Collections.singletonMap("action", action));
    }

    @Override
    public void run() {
        // A detached fragment or a finishing activity ends the run without re-posting, so polling
        // stops together with the screen.
        FragmentActivity activity = host.getActivity();
        if (activity == null) {
            return;
        }
        if (activity.isFinishing()) {
            activity = null;
        }
        if (activity == null) {
            return;
        }

        Logger5 pinState = PinManager.state;
        if (!PinManager.isUnlocked()) {
            logAutoAction("req_unlock");
            // The retry calls run() again after the PIN prompt, so every check is made again from
            // the top instead of resuming here.
            Function0 retry = () -> { run(); return Unit.INSTANCE; };
            PinManager.requestPin(activity, 2, false, new ActionWrapper(retry, 2));
            return;
        }

        AccountManager accountManager = AccountManager.INSTANCE;
        // With no visible account, the no-provider screen is shown and polling stops.
        if (!AccountManager.hasVisibleAccounts()) {
            logAutoAction("no_prov");
            UiHelper2.showNoProvider(activity);
            return;
        }

        // Until bit 8 of LoadState.flags is set, the task polls every 50 ms (see the else at the
        // end).
        if ((LoadState.flags & 8) == 8) {

            // Profile choice comes before the flag-2 check. When several profiles exist, the menu
            // is shown and this run ends without re-posting.
            if (SettingsDefaults.profileSelect.isEnabled()) {

                CopyOnWriteArrayList<ReadyListener> copyOnWriteArrayList = ProfileManager.profiles;
                if (ProfileManager.hasMultipleProfiles()) {
                    logAutoAction("sel_profile");
                    ProfileManager.showProfilesMenu(activity);
                    return;

                }
            }
            // Flag value 2 must also be set before any pending request or start screen is handled.
            // Until then the task checks again every 50 ms.
            if ((LoadState.flags & 2) != 2) {
                this.handler.postDelayed(this, 50L);
                return;
            }
            // Playback goes ahead when the VPN warning is off, the device is below Android N (API
            // 24), or a VPN is already active. Otherwise the VPN branch further down runs instead.
            if (!SettingsDefaults.vpnWarning.isEnabled() || Build.VERSION.SDK_INT < Build.VERSION_CODES.N || VpnChecker.isActive()) {
                if (((BrowseFragment) this.host).pendingChannelId != null) {
                    int started;
                    if ((LoadState.flags & 2) == 2) {
                        logAutoAction("intent_ch");
                        AppState2.state.getClass();
                        // The id and time are read and then cleared at once. If the id matches no
                        // channel, the request is dropped and control falls through to the VOD,
                        // recording and startPlayback checks.
                        Channel2 channel = ChannelRepository.getChannel(AppState2.channels, this.host.pendingChannelId);
                        BrowseFragment hostFragment = this.host;
                        Pair3 channelTime = hostFragment.pendingChannelTime;
                        hostFragment.pendingChannelId = null;
                        hostFragment.pendingChannelTime = null;
                        if (channel == null) {
                            started = 0;
                        } else {
                            EpgProgram program;
                            if (channelTime != null) {
                                ProgramGuide programs = AppState2.programs;
                                long startTime = ((Number) channelTime.second).longValue();
                                programs.getClass();
                                // The requested time is looked up in the guide for this channel.
                                // If no program is found, one is built below, named after the
                                // channel and ending hoursToMillis(3) after the requested start.
                                program = programs.findAt(channel, startTime);
                                if (program == null) {
                                    // No guide entry for the requested time: build one spanning a fixed period
                                    long programStart = ((Number) channelTime.second).longValue();
                                    long baseTime = ((Number) channelTime.second).longValue();
                                    long programEnd = StringUtils2.hoursToMillis(3) + baseTime;
                                    program = new EpgProgram(programStart, programEnd, channel.name);
                                }
                            } else {
                                program = null;
                            }
                            ChannelGroup group;
                            // Group for the breadcrumb. With browserStart on it is always the
                            // secondary default group. Otherwise preferSecondaryGroup decides; it
                            // is read from settings once and then kept in PreferenceCache, so
                            // later runs skip the settings read.
                            if (!Settings.browserStart.get(true)) {
                                Boolean cached = PreferenceCache.preferSecondaryGroup;
                                boolean preferSecondary;
                                if (cached != null) {
                                    preferSecondary = cached;
                                } else {
                                    preferSecondary = Settings.preferSecondaryGroup.get(true);
                                    PreferenceCache.preferSecondaryGroup = preferSecondary;
                                }
                                if (!preferSecondary) {
                                    group = (ChannelGroup) DefaultGroups.primary.getValue();
                                } else {
                                    group = (ChannelGroup) DefaultGroups.secondary.getValue();
                                }
                            } else {
                                group = (ChannelGroup) DefaultGroups.secondary.getValue();
                            }
                            String groupName;
                            // If the chosen default group is null, the channel's own group name is
                            // used, and that can be null too.
                            if (group != null) {
                                groupName = group.name;
                            } else {
                                ChannelGroup channelGroup = channel.group;
                                groupName = channelGroup != null ? channelGroup.name : null;
                            }
                            String channelName = channel.name;
                            Bread bread = new Bread(groupName, channelName);
                            // With no program the channel opens with mode 0 and no track. With a
                            // program it opens with mode 1 and a MediaTrack2 wrapping it.
                            if (program == null) {
                                PlayerStarter.open(activity, 0, channel, null, bread, 0L, null, false, false, 992);
                            } else {
                                PlayerStarter.open(activity, 1, channel, new MediaTrack2(program, false), bread, 0L, null, false, false, 992);
                            }
                            started = 1;
                        }
                    } else {
                        // While flag 2 is clear, the check repeats after 200 ms. Setting started
                        // to 1 ends this run, and the pending channel stays queued because it was
                        // not cleared on this path.
                        this.handler.postDelayed(this, 200L);
                        started = 1;
                    }
                    // started is 0 only when the id resolved to no channel. That request is
                    // already cleared, so the remaining checks run next.
                    if (started != 0) {
                        return;
                    }
                }
                if (((BrowseFragment) this.host).pendingVod != null) {
                    // VOD requests also wait for flag value 0x80 (128), polling every 200 ms
                    // without clearing the pending URI.
                    if (((LoadState.flags & 0x80) == 128 ? 1 : 0) == 0) {
                        this.handler.postDelayed(this, 200L);
                        return;
                    }
                    logAutoAction("intent_vod");
                    BrowseFragment hostFragment = this.host;
                    String vodUri = hostFragment.pendingVod;
                    boolean flag = hostFragment.pendingVodFlag;
                    hostFragment.pendingVod = null;
                    hostFragment.pendingVodFlag = false;
                    // A "section:" URI opens a browse section instead of playing anything. For
                    // example, "section:movies".substring(8) gives the key "movies", because the
                    // prefix is 8 characters long.
                    if (vodUri != null && StringExt.startsWith(vodUri, "section:", false)) {
                        BrowseFragment sectionHost = this.host;
                        Object sections = Section.lock;
                        String sectionKey = vodUri.substring(8);
                        sections.getClass();
                        Object matchedSection = null;
                        // Finds the first Section whose key equals the suffix. If none matches,
                        // null is passed to openSection.
                        Iterator iterator = Section.all.iterator();
                        while (iterator.hasNext()) {
                            Object candidate = iterator.next();
                            if (((Section) candidate).key.equals(sectionKey)) {
                                matchedSection = candidate;
                                break;
                            }
                        }
                        BrowseFragment.openSection(sectionHost, (Section) matchedSection, null, false, null, 14);
                        return;
                    }
                    int source = this.host.pendingSource;
                    // Any other VOD URI goes to VodOpenTask through AppState2.dispatch, along with
                    // this task, the pending source and the flag value captured before clearing.
                    AppState2.dispatch(AppState2.state, new VodOpenTask(vodUri, activity, this, source, flag));
                    return;
                }
                if (((BrowseFragment) this.host).pendingRec != null) {
                    logAutoAction("intent_rec");
                    BrowseFragment hostFragment = this.host;
                    String recUri = hostFragment.pendingRec;
                    // The recording URI is cleared only when it is non-null, then DelayedPostTask2
                    // is dispatched with this task and the pending source.
                    if (recUri != null) {
                        hostFragment.pendingRec = null;
                        AppState2.dispatch(AppState2.state, new DelayedPostTask2(recUri, activity, this, ((BrowseFragment) this.host).pendingSource));
                        return;
                    }
                }
                // Nothing is pending, so the start screen is chosen from the stored preferences.
                startPlayback(activity);
                return;
            }
            // Reached when the VPN warning is on, the device is Android N or later, and no VPN was
            // found active. No playback starts in this branch.
            if (!VpnChecker.isActive()) {
                // Try to open a known VPN client first, then the system VPN settings
                for (String pkg : Arrays.asList(new String[]{"de.blinkt.openvpn", "com.wireguard.android",
                        "net.openvpn.openvpn", "com.nordvpn.android", "com.expressvpn.vpn",
                        "com.surfshark.vpnclient.android", "com.cyberghostvpn", "com.privatevpn.android",
                        "com.ipvanish.vpnclient", "com.windscribe.vpn"})) {
                    // Packages are tried in list order. The first one whose launcher activity
                    // starts shows a reminder toast and ends the run. An ActivityNotFoundException
                    // moves on to the next package.
                    try {
                        Intent intent = new Intent();
                        intent.setPackage(pkg);
                        intent.setAction("android.intent.action.MAIN");
                        intent.addCategory("android.intent.category.LAUNCHER");
                        intent.addFlags(268435456);
                        activity.startActivity(intent);
                        Context appCtx = App.appContext;
                        if (appCtx == null) appCtx = null;
                        Toast.makeText(activity, appCtx.getString(R.string.ensure_vpn_on_start), Toast.LENGTH_LONG).show();
                        return;
                    } catch (ActivityNotFoundException ignored) {
                    }
                }
                // If no listed client could be started, the system VPN settings are opened. If
                // that fails, an error suffixed "(1)" is shown; devices below N get the "(2)"
                // message instead.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    try {
                        activity.startActivity(new Intent("android.settings.VPN_SETTINGS"));
                        return;
                    } catch (ActivityNotFoundException unused) {
                        UiHelper uiHelper = UiHelper.instance;
                        App appContext = App.appContext;
                        if (appContext == null) appContext = null;
                        UiHelper.showMessageNoDuration(uiHelper, activity, "VPN: " + appContext.getString(R.string.error_occurred) + " (1)");
                        return;
                    }
                }
                UiHelper uiHelper = UiHelper.instance;
                App appContext = App.appContext;
                if (appContext == null) appContext = null;
                UiHelper.showMessageNoDuration(uiHelper, activity, "VPN: " + appContext.getString(R.string.error_occurred) + " (2)");
                return;
            }
        } else {
            this.handler.postDelayed(this, 50L);
            return;
        }
    }

    /**
     * Picks the start screen in priority order: the stored last-channel preference, radio mode,
     * the cached last channel, a fixed category, then the channel browser. If none applies,
     * nothing is opened. When the app is not ready, only the category and browser checks are
     * tried.
     */
    public final void startPlayback(FragmentActivity activity) {
        App appContext = App.appContext;
        boolean isReady = (appContext == null ? null : appContext).isReady();
        if (isReady) {

            // One resolver serves both the fixed-channel and cached-channel paths. It picks a
            // ChannelGroup from a channel and an optional category.
            GroupResolver groupResolver = new GroupResolver(6);
            AppState2.state.getClass();
            Channel2 findChannel = ChannelRepository.getChannel(AppState2.channels, SettingsDefaults.lastChannelPref.get());
            if (findChannel != null) {
                logAutoAction("fixed_ch");
                Channel2 channel = findChannel;
                ChannelGroup group = (ChannelGroup) groupResolver.invoke(channel, (Object) null);
                Settings.prefs.getClass();
                // With live enabled, the host opens the channel directly. Otherwise a new
                // LiveFragment is shown under the "live" tag, backed by a GroupPairProvider for
                // the resolved group.
                if (Settings.Companion.isLiveEnabled()) {
                    ((BrowseFragment) this.host).openLiveChannel(group, channel);
                } else {
                    LiveFragment liveFragment = new LiveFragment();
                    liveFragment.channelProvider = new GroupPairProvider(group);
                    Unit unit = Unit.INSTANCE;
                    ((BrowseFragment) this.host).openFragment("live", liveFragment, true, new ShownAction(23));
                }
                ErrorReporter.sendEvent(EventNames.forCode(4));
                Logger5 mainHandler = Clock.mainHandler;
                // The delay is 200 ms, which is above 0, so ShowBreadRunnable goes through
                // postDelayed and shows after the live screen is opened.
                long delayMs = Integer.valueOf(200).longValue();
                ShowBreadRunnable showBread = new ShowBreadRunnable(activity, channel, group);
                if (delayMs <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(showBread);
                    return;
                }
                ((Handler) Clock.mainHandler.getValue()).postDelayed(showBread, delayMs);
                return;
            }

            String lastModePref = Settings.lastMode.get(true);
            // A stored value of "no" counts as no last mode, which skips the radio and
            // cached-channel paths.
            String nullableMode = ObjectUtils.equal(lastModePref, "no") ? null : lastModePref;
            if (nullableMode != null) {
                if (nullableMode.equals("radio")) {
                    // Radio mode opens the radio only when radioStart is enabled. Otherwise
                    // control drops to the category and browser checks.
                    if (Settings.radioStart.get(true)) {
                        logAutoAction("radio");
                        ((BrowseFragment) this.host).openRadio();
                        return;
                    }
                } else {
                    // The cached record supplies the last played channel. If there is no record,
                    // or its channel id no longer resolves, the category and browser checks run
                    // instead.
                    CacheRecord currentCache = (CacheRecord) AppCache.current.get();
                    if (currentCache != null) {
                        Map params = currentCache.params;
                        // Channel2 and group come from the "channel" and "category" entries of the
                        // cached record.
                        Channel2 cacheChannel = ChannelRepository.getChannel(AppState2.channels, (String) params.get("channel"));
                        if (cacheChannel != null) {

                            ChannelGroup group = null;
                            group = (ChannelGroup) groupResolver.invoke(cacheChannel, params.get("category"));

                            AppState2.settings.getClass();
                            // Optional second channel from raw preference "136". When it resolves
                            // to a channel, its id goes to the player as extras {channel2=id};
                            // otherwise extras stay null.
                            String secondChannelRaw = StringUtils2.trimOrNull(AppSettings.getRawPref("136"));
                            Channel2 secondChannel = null;
                            Map extras = null;
                            if (secondChannelRaw != null && (secondChannel = ChannelRepository.getChannel(AppState2.channels, secondChannelRaw)) != null) {
                                extras = Collections.singletonMap("channel2", secondChannel.id);
                            }

                            logAutoAction("last_ch");

                            // The start position is 0 on every path through this method.
                            long startPosition = 0;
                            Object typeValue = params.get("type");
                            // A cached type of "live" shows the browser first, then opens the
                            // channel live. The breadcrumb uses the resolved group, or the
                            // channel's own group when that is null.
                            boolean isLive = ObjectUtils.equal(typeValue, "live");
                            if (isLive) {
                                ((BrowseFragment) this.host).showBrowser();
                                ErrorReporter.sendEvent(EventNames.forCode(4));
                                ChannelGroup displayGroup = group != null ? group : cacheChannel.group;
                                String breadText1 = displayGroup != null ? displayGroup.name : null;
                                String breadText2 = cacheChannel.name;
                                Bread bread = new Bread(breadText1, breadText2);
                                PlayerStarter.open(activity, 0, cacheChannel, null, bread, startPosition, extras, false, false, 936);
                                return;
                            }

                            Object typeValue2 = params.get("type");
                            boolean isArchive = ObjectUtils.equal(typeValue2, "archive");
                            if (isArchive) {
                                EpgProgram cacheProgram = currentCache.program;
                                if (cacheProgram != null) {
                                    ((BrowseFragment) this.host).showBrowser();
                                    boolean useLiveAfterExpiry = nullableMode.equals("live");
                                    // An archive entry replays the cached program only when the
                                    // last mode is not "live" and the program starts at or after
                                    // the channel's getExpiryMillis(). For example, expiry 5000
                                    // with a start of 6000 replays it; otherwise the channel opens
                                    // live. Any other type, or an archive with no program, falls
                                    // through.
                                    if (!useLiveAfterExpiry && cacheProgram.startTime >= cacheChannel.getExpiryMillis()) {
                                        ErrorReporter.sendEvent(EventNames.forCode(4));
                                        ChannelGroup displayGroup = group != null ? group : cacheChannel.group;
                                        String breadText1 = displayGroup != null ? displayGroup.name : null;
                                        String breadText2 = cacheChannel.name;
                                        Bread bread = new Bread(breadText1, breadText2);
                                        MediaTrack2 playableTrack = new MediaTrack2(cacheProgram, false);
                                        PlayerStarter.open(activity, 1, cacheChannel, playableTrack, bread, startPosition, extras, false, false, 928);
                                    } else {
                                        ErrorReporter.sendEvent(EventNames.forCode(4));
                                        ChannelGroup displayGroup = group != null ? group : cacheChannel.group;
                                        String breadText1 = displayGroup != null ? displayGroup.name : null;
                                        String breadText2 = cacheChannel.name;
                                        Bread bread = new Bread(breadText1, breadText2);
                                        PlayerStarter.open(activity, 0, cacheChannel, null, bread, startPosition, extras, false, false, 936);
                                    }
                                    return;
                                }
                            }
                        }
                    }
                }
            }


            AppState2.state.getClass();
            // A string preference "126" that is non-null after trimming makes the browser the
            // start screen, logged as fixed_cat.
            if (StringUtils2.trimOrNull(AppSettings.getStringPref(AppState2.settings, "126")) != null) {
                logAutoAction("fixed_cat");
                ((BrowseFragment) this.host).showBrowser();
                return;
            }
            if (Settings.browserStart.get(true)) {
                logAutoAction("ch_browser");
                ((BrowseFragment) this.host).showBrowser();
                return;
            }

        } else {
            // The app is not ready, so no channel or radio is opened; only the category and
            // browser checks run.
            AppState2.state.getClass();
            if (StringUtils2.trimOrNull(AppSettings.getStringPref(AppState2.settings, "126")) != null) {
                logAutoAction("fixed_cat");
                ((BrowseFragment) this.host).showBrowser();
                return;
            }
            if (Settings.browserStart.get(true)) {
                logAutoAction("ch_browser");
                ((BrowseFragment) this.host).showBrowser();
                return;
            }
        }
    }
}
