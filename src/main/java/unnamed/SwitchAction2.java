/*
 * Runs one of 29 small deferred actions (kinds 0 to 27 plus a default) packed into a single
 * Function0, where kind picks the branch of invoke() and first and second carry that branch's two
 * operands. Each branch casts the operands to the types it expects, so the creator must pair a
 * kind with matching objects. Many branches build dialogs or hand work to the main thread through
 * Clock.mainHandler, and case 3 queues a kind 27 instance of this same class through
 * AppState2.dispatch. Every throwable, checked ones included, leaves invoke() unchanged through
 * rethrow.
 */
package unnamed;

import kotlin.Unit;


import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Handler;
import android.view.Display;

import androidx.fragment.app.FragmentActivity;

import java.io.InputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import studio.daldefen.ottnavigator.App;
import unnamed.AppConfig;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.recording.PlayerRegistry;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingManager;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.recording.RecordingStore;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.Bread;
import studio.daldefen.ottnavigator.ui.LauncherButtons;
import studio.daldefen.ottnavigator.BrowseFragment;

// Deferred action; "kind" selects which of the bundled actions runs on invoke().
public final class SwitchAction2 implements Function0 {
    /**
     * Branch selector: values 0 to 27 have their own case, and any other value falls into the
     * default branch, which expects a VodPlayPresenter and an Integer.
     */
    public final int kind;
    /**
     * Untyped operand; its runtime type must match the cast in the branch chosen by kind,
     * otherwise invoke() fails with ClassCastException.
     */
    public final Object first;
    /**
     * Second untyped operand, cast per branch like first; some branches accept null here (case 8
     * checks for it), others unbox or dereference it directly.
     */
    public final Object second;

    /**
     * General constructor; note the argument order puts the two operands before kind.
     */
    public SwitchAction2(Object first, Object second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Fixes kind to 18, the branch that looks up a song from a path; the activity becomes first
     * and the path second.
     */
    public SwitchAction2(BrowseFragment fragment, FragmentActivity activity, String path) {
        this.kind = 18;
        this.first = activity;
        this.second = path;
    }

    @Override
    public final Object invoke() {
        // The whole switch sits in one try so that any throwable, including the checked one from
        // openInputStream in case 5, reaches rethrow without a throws clause.
        try {
            switch (this.kind) {
                // Builds a provider options dialog titled with the entry name; closing it runs
                // LambdaAction(0, owner).
                case 0: {
                    TaskHost owner = (TaskHost) this.first;
                    ProviderCatalog.ProviderEntry entry = (ProviderCatalog.ProviderEntry) this.second;
                    Activity activity = owner.activity;
                    DialogBuilder builder = new DialogBuilder(14, null, entry.name, false);
                    builder.cancelable = true;
                    builder.onClose = new LambdaAction(0, owner);
                    // The plain activate item is always added and runs DialogLauncher for this
                    // entry.
                    DialogBuilder.addItem(builder, App.appContext.getString(R.string.btn_provider_activate), null, null, false, false, null, 473, null, null, null, null, false, null, null, false, null, null, null, new DialogLauncher(owner, entry), 524222);
                    // The combined activate-and-disable-others item only makes sense when at least
                    // one other account is visible, so it is offered only when visibleAccounts is
                    // non-empty.
                    if (!AccountManager.visibleAccounts.isEmpty()) {
                        String activate = App.appContext.getString(R.string.btn_provider_activate);
                        String disableOthers = App.appContext.getString(R.string.disable_other_entities);
                        // The label joins the activate text and the disable-others text with two
                        // decoded separator pieces.
                        DialogBuilder.addItem(builder, DispatchingAction.newBuilderWith(activate).append(EncodedStrings.decodeString(4)).append(disableOthers).append(PackedStrings.decode(1)).toString(), null, null, false, false, null, 1248, null, null, null, null, false, null, null, false, null, null, null, new DisableOthersAction(owner, entry), 524222);
                    }
                    // The hide item is added last, so it sits below the activation items in the
                    // dialog.
                    DialogBuilder.addItem(builder, App.appContext.getString(R.string.channel_more_hide_desc), null, null, false, false, null, 2533, null, null, null, null, false, null, null, false, null, null, null, new HideChannelAction(owner, entry), 524222);
                    builder.show(activity);
                    return Unit.INSTANCE;
                }
                // Sends one request whose only parameter is the given url; the reply and the
                // failure path both feed the same DispatchingLambda, which wraps the handler.
                case 1: {
                    String url = (String) this.first;
                    ActionHandler3 handler = (ActionHandler3) this.second;
                    new RequestSender();
                    DispatchingLambda callback = new DispatchingLambda(1, handler);
                    String first = HiddenStrings.decode(4);
                    String second = ScrambledStrings.decode(0);
                    // singletonMap gives an immutable map with exactly one entry, the url under a
                    // decoded key.
                    Map map = Collections.singletonMap(MaskedStrings.decode(1), url);
                    RequestSender.send(new TransformState(first, second, map, 4), new DispatchFunction(6, callback), new DispatchLambda(7, callback));
                    return Unit.INSTANCE;
                }
                // Records the current time in whole minutes under a key chosen by the prompt type
                // and also under lastKey, so both the per-type and the overall timestamps advance
                // together.
                case 2: {
                    PromptType option = (PromptType) this.first;
                    PromptState state = (PromptState) this.second;
                    int ordinal = option.ordinal();
                    String key;
                    // Ordinal 0 maps to firstKey and ordinal 1 to secondKey; any other ordinal
                    // reaches Unreachable.fail and returns null.
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            Unreachable.fail();
                            return null;
                        }
                        key = state.secondKey;
                    } else {
                        key = state.firstKey;
                    }
                    // Minutes since the epoch fit an int: for example 1,700,000,000,000 ms divided
                    // by 60000 gives 28,333,333, far below 2,147,483,647.
                    Logger5 prefs = state.prefs;
                    ((SharedPreferences) prefs.getValue()).edit().putInt(key, (int) (System.currentTimeMillis() / 60000L)).apply();
                    ((SharedPreferences) prefs.getValue()).edit().putInt(state.lastKey, (int) (System.currentTimeMillis() / 60000L)).apply();
                    return Unit.INSTANCE;
                }
                // Reconciles a provider's new active flag with the list of visible accounts, then
                // syncs channels and reports the result through reloader.showStatus.
                case 3: {
                    ProviderReloader reloader = (ProviderReloader) this.first;
                    EpgState status = reloader.status;
                    Activity activity = (Activity) this.second;
                    // Taken before any change, so later steps know whether this is the first
                    // provider; only then is ErrorReporter.sendFlag called.
                    boolean hadAccounts = AccountManager.hasVisibleAccounts();
                    List<Account2> accounts = AccountManager.visibleAccounts;
                    Account2 provider = reloader.provider;
                    ProviderType store = reloader.store;
                    boolean listed = accounts.contains(provider);
                    boolean active = provider.active;
                    // Membership in the visible list reflects the previous state: active false
                    // while listed gives becameInactive, active true while unlisted gives
                    // becameActive, and the other two combinations leave both false.
                    boolean becameInactive = !active && listed;
                    boolean becameActive = active && !listed;
                    if (active) {
                        // When isAvailable() is false only one provider may be active, so every
                        // other visible account is switched off, an UpdateTask is posted for it,
                        // and the only_1_active message appears if at least one was changed.
                        if (!App.appContext.isAvailable()) {
                            // Collects the others into a separate list first, so the loop below
                            // never walks AccountManager.visibleAccounts while accounts are being
                            // updated.
                            ArrayList<Account2> others = new ArrayList<>();
                            for (Account2 account : AccountManager.visibleAccounts) {
                                if (!Equality.areEqual(account, provider)) {
                                    others.add(account);
                                }
                            }
                            boolean changed = false;
                            int size = others.size();
                            int index = 0;
                            while (index < size) {
                                Account2 other = others.get(index);
                                index++;
                                other.active = false;
                                Clock.runOnMain(new UpdateTask(other, 0));
                                changed = true;
                            }
                            if (changed) {
                                UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.only_1_active));
                            }
                        }
                    }
                    // The account is resolved and then written back with the current preferences
                    // before any channel work.
                    AccountManager.resolveAccount(provider);
                    AccountManager.INSTANCE.updateAccount(provider, Settings2.Companion.getPreferences());
                    // A deactivated provider loses its channels at once, and its content is
                    // removed by dispatching a kind 27 action with the content tree and this
                    // provider.
                    if (becameInactive) {
                        AppState2.channels.removeAccount(provider);
                        TreeIndex content = AppState2.content;
                        AppState2.dispatch(AppState2.instance, new SwitchAction2(content, provider, 27));
                    }
                    if (provider.active) {
                        // A null target makes the sync cover all accounts when reloadAll is set;
                        // otherwise only this provider is synced.
                        Account2 target = reloader.reloadAll ? null : provider;
                        // A failed sync ends the action early for providers that cannot work
                        // offline: the error is logged, the first-provider flag is sent as false
                        // and the status shows failure. Offline-capable providers only get a note
                        // in the log and continue.
                        if (!ChannelRepository.sync(AppState2.channels, new DispatchingLambda(2, reloader), target, status, 1)) {
                            if (!provider.isOfflineCapable()) {
                                status.log.append(activity.getString(R.string.settings_provider_select_error_live));
                                if (!hadAccounts) {
                                    ErrorReporter.sendFlag(store.providerName, false);
                                }
                                reloader.showStatus(false);
                                return Unit.INSTANCE;
                            }
                            status.log.append(provider.name + ": " + App.appContext.getString(R.string.settings_media_library) + "!");
                        }
                    }
                    // A newly active provider has its stale content pruned, programs are disabled
                    // unless it works offline, listeners get a RefreshNotifier, and a first
                    // provider reports the flag as true.
                    if (becameActive) {
                        AppState2.content.removeWhere(new ProviderRemovedAction(provider));
                        if (!provider.isOfflineCapable()) {
                            AppState2.programs.setActive(false);
                        }
                        PlaybackListeners.notifyEvent(new RefreshNotifier(reloader));
                        if (!hadAccounts) {
                            ErrorReporter.sendFlag(store.providerName, true);
                        }
                    }
                    if (becameInactive) {
                        PlaybackListeners.notifyEvent(new FragmentUpdater(1, reloader));
                    }
                    // Reached on every path except the early failure return above, so success is
                    // shown once.
                    reloader.showStatus(true);
                    return Unit.INSTANCE;
                }
                // Applies the outcome of a restore: a restart when the restore was applied and is
                // neither pending nor locked, otherwise a needs-restart message plus a refresh.
                case 4: {
                    RestoreOptions formData = (RestoreOptions) this.first;
                    Activity activity = (Activity) this.second;
                    boolean applied = formData.applied;
                    if (applied && !formData.pending && !formData.locked) {
                        // The delay is -1, so the check below always takes the post() branch and
                        // the restart runs on the next main-loop turn.
                        long delay = Integer.valueOf(-1).longValue();
                        RestartTask task = new RestartTask(activity);
                        if (delay <= 0L) {
                            ((Handler) Clock.mainHandler.getValue()).post(task);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                        }
                    } else {
                        UiHelper.showMessageNoDuration(UiHelper.instance, activity, App.appContext.getString(R.string.feature_requires_restart));
                        PlaybackListeners.notifyEvent(new RefreshNotifier(4));
                    }
                    // Outside debug builds, after an applied restore the first visible account
                    // whose token or login is "?" gets an EditProviderRunnable, posted after
                    // Delays.scaled(2, 1000.0) milliseconds.
                    if (applied && !AppFlags.debug) {
                        Account2 found = null;
                        for (Account2 account : AccountManager.visibleAccounts) {
                            if (Equality.areEqual(account.token, "?") || Equality.areEqual(account.login, "?")) {
                                found = account;
                                break;
                            }
                        }
                        if (found != null) {
                            long delay = (long) Delays.scaled(2, 1000.0);
                            EditProviderRunnable warning = new EditProviderRunnable(activity, found);
                            if (delay <= 0L) {
                                ((Handler) Clock.mainHandler.getValue()).post(warning);
                            } else {
                                ((Handler) Clock.mainHandler.getValue()).postDelayed(warning, delay);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Imports a configuration file: reads the whole stream behind the URI, restores it
                // through ConfigSync, and posts an ImportTask with the restored count; a null
                // stream skips everything.
                case 5: {
                    BaseTopLevelActivity activity = (BaseTopLevelActivity) this.first;
                    Uri uri = (Uri) this.second;
                    InputStream stream = activity.getContentResolver().openInputStream(uri);
                    if (stream != null) {
                        int restored;
                        try {
                            ConfigSync sync = new ConfigSync();
                            // The bytes are decoded with CharsetHolder.DEFAULT_CHARSET before
                            // restore, which returns the int passed on to ImportTask.
                            byte[] bytes = kotlin.io.ByteStreamsKt.readBytes(stream);
                            restored = sync.restore(new String(bytes, CharsetHolder.DEFAULT_CHARSET), new RestoreOptions(120), null);
                        } catch (Throwable error) {
                            try {
                                throw error;
                            } finally {
                                Closeables.closeFinally(stream, error);
                            }
                        }
                        stream.close();
                        // As in case 4, a delay of -1 means the task is posted without delay.
                        long delay = Integer.valueOf(-1).longValue();
                        // ImportTask receives both a weak reference to the activity and the
                        // activity itself, along with the restored count.
                        WeakReference reference = new WeakReference<>(activity);
                        BaseTopLevelActivity.ImportTask task = new BaseTopLevelActivity.ImportTask(reference, restored, activity);
                        if (delay <= 0L) {
                            ((Handler) Clock.mainHandler.getValue()).post(task);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Opens a category picker listing each group returned by getAllGroups(channels,
                // 5), each row showing its type's icon and running ActionFunction3 for that group
                // and host.
                case 6: {
                    Activity activity = (Activity) this.first;
                    ChannelHost host = (ChannelHost) this.second;
                    String title = App.appContext.getString(R.string.cfg_channel_manager_categories);
                    CategoryMenu channelCategoryMenu = new CategoryMenu(host, activity, 1);
                    DialogBuilder builder = new DialogBuilder(12, channelCategoryMenu, title, false);
                    for (ChannelGroup category : (List<ChannelGroup>) ChannelRepository.getAllGroups(AppState2.channels, 5)) {
                        String name = category.name;
                        GroupType meta = category.type;
                        DialogBuilder.addItem(builder, name, null, null, false, false, null, meta.icon, null, null, null, null, false, null, null, false, null, null, null, new ActionFunction3(activity, category, host, 0), 524190);
                    }
                    builder.show(activity);
                    return Unit.INSTANCE;
                }
                // Opens launcher buttons for the channel id with the primary, secondary and
                // tertiary options, in that order.
                case 7: {
                    Channel2 channel = (Channel2) this.first;
                    Activity activity = (Activity) this.second;
                    LauncherButtons.Companion.launch(LauncherButtons.companion, channel.id, Arrays.asList(new CacheKeyInfo[]{SettingsDefaults2.primaryOption, SettingsDefaults2.secondaryOption, SettingsDefaults2.tertiaryOption}), activity);
                    return Unit.INSTANCE;
                }
                // Calls setHidden with false for this channel, then runs the optional callback; a
                // null callback is simply skipped.
                case 8: {
                    Channel2 channel = (Channel2) this.first;
                    Function0 callback = (Function0) this.second;
                    ChannelRepository.setHidden(AppState2.channels, null, channel, false, 1);
                    if (callback != null) {
                        callback.invoke();
                    }
                    return Unit.INSTANCE;
                }
                // Toggles one item: if checkedOf(item) is true, onChecked receives the one-item
                // list and false, and the reverse otherwise; the summary view is refreshed
                // afterwards.
                case 9: {
                    SelectionDialogBuilder dialog = (SelectionDialogBuilder) this.first;
                    Object item = this.second;
                    dialog.onChecked.invoke(Collections.singletonList(item), !(Boolean) dialog.checkedOf.invoke(item));
                    dialog.updateSummaryView();
                    return Unit.INSTANCE;
                }
                // Shows the dialog configuration on the given activity, with null as its second
                // argument.
                case 10:
                    ((DialogConfig) this.first).show((FragmentActivity) this.second, null);
                    return Unit.INSTANCE;
                // Fetches subtitle search results, converts each node to a subtitle and posts a
                // SubtitleResultTask on the main thread; errors become a short message.
                case 11: {
                    SubtitleSearch source = (SubtitleSearch) this.first;
                    FileScanner scanner = (FileScanner) this.second;
                    try {
                        ArrayList found = source.fetch();
                        // The list is pre-sized from the result count through sizeOrDefault, with
                        // 10 as the default.
                        ArrayList subtitles = new ArrayList<>(CollectionUtils.sizeOrDefault(found, 10));
                        int size = found.size();
                        int index = 0;
                        while (index < size) {
                            Object node = found.get(index);
                            index++;
                            subtitles.add(SubtitleSearch.toSubtitle((AbstractNodeWalker) node));
                        }
                        long delay = Integer.valueOf(-1).longValue();
                        SubtitleSearch.SubtitleResultTask task = new SubtitleSearch.SubtitleResultTask(source, subtitles);
                        if (delay <= 0L) {
                            ((Handler) Clock.mainHandler.getValue()).post(task);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                        }
                    } catch (Exception e) {
                        // Only exceptions that are not SubtitleApiException are logged; API errors
                        // are just shown to the user.
                        boolean isApiError = e instanceof SubtitleApiException;
                        SubtitleApiException apiException = isApiError ? (SubtitleApiException) e : null;
                        // The login message is chosen only for a SubtitleApiException marked
                        // retryable; every other error shows the generic message.
                        boolean loginFailed = apiException != null && apiException.retryable;
                        if (!isApiError) {
                            Clock.logError(e, null);
                        }
                        int message = loginFailed ? R.string.login_or_password_incorrect : R.string.error_occurred;
                        UiHelper.showMessageNoDuration(UiHelper.instance, source.activity, "OpenSubtitles: ".concat(App.appContext.getString(message)));
                    } finally {
                        // The scanner is released whether the fetch succeeded or failed.
                        scanner.release();
                    }
                    return Unit.INSTANCE;
                }
                // Unlike most branches, returns whatever applyDisplayMode yields instead of Unit.
                case 12:
                    return PlayerKeyHandler.applyDisplayMode((PlayerKeyHandler) this.first, (Display.Mode) this.second);
                // Saves the new stream URL setting, then restarts playback for the channel held by
                // the controller's weak reference if that channel is still reachable.
                case 13: {
                    String value = (String) this.first;
                    PipController controller = (PipController) this.second;
                    Settings2.Companion.put(Settings2.companion, Settings2.streamUrl, value);
                    Reference reference = controller.channelRef;
                    if (reference != null) {
                        Channel2 channel = (Channel2) reference.get();
                        if (channel != null) {
                            controller.hide();
                            controller.startPlayback(channel);
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Unboxes the Integer, so a null second throws NullPointerException.
                case 14:
                    ((PlayerState) this.first).liveLimit = (Integer) this.second;
                    return Unit.INSTANCE;
                case 15:
                    ((PlayerController2) this.first).onMenuClosed((Activity) this.second);
                    return Unit.INSTANCE;
                // Jumps from the current archive position to the matching program, or back to live
                // when that program is airing now.
                case 16: {
                    PlayerState playerState = (PlayerState) this.first;
                    PlayerActivity playerActivity = (PlayerActivity) this.second;
                    MediaTrack2 currentTrack = playerState.archive;
                    long endTime;
                    if (currentTrack != null) {
                        endTime = currentTrack.info.endTime;
                    } else {
                        endTime = System.currentTimeMillis() + Clock.offset;
                    }
                    MediaTrack2 track = playerState.archive;
                    // Looks up the program at the midpoint of the current track; for example
                    // endTime 7,200,000 and duration 3,600,000 give 5,400,000. With no archive
                    // track the lookup uses the clock time.
                    long lookupTime = endTime - (track != null ? track.getDuration() : 0L) / 2L;
                    EpgProgram programAt = ChannelRepository.findProgram(playerState.channel, lookupTime, true);
                    MediaTrack2 target;
                    // Without a program at that time, ActionHelper.find picks a track from the end
                    // time and channel instead.
                    if (programAt == null) {
                        target = ActionHelper.find(endTime, playerState.channel);
                    } else {
                        target = new MediaTrack2(programAt, false);
                    }
                    long startTime = target.info.startTime;
                    long finishTime = target.info.endTime;
                    long now = System.currentTimeMillis() + Clock.offset;
                    // If the clock time falls inside the target's start and end, the stream starts
                    // live with no track (mode 0); otherwise it plays the target from the archive
                    // (mode 1).
                    if (startTime <= now && now <= finishTime) {
                        PlayerActivity.startStreamWithDefaults(playerActivity, 0, null, playerState.channel, playerState.bread, 1, 0L, false, 96);
                    } else {
                        PlayerActivity.startStreamWithDefaults(playerActivity, 1, target, playerState.channel, playerState.bread, 1, 0L, false, 96);
                    }
                    PlayerActivity.resetOverlayState(playerActivity, true);
                    return Unit.INSTANCE;
                }
                // Creating the ProviderSettingsMenu for this activity and account is the whole
                // action; the instance is not kept.
                case 17: {
                    Activity activity = (Activity) this.first;
                    Account2 account = (Account2) this.second;
                    new ProviderSettingsMenu(activity, account);
                    return Unit.INSTANCE;
                }
                // The song lookup is skipped when canShowDialog reports false for the activity.
                case 18: {
                    FragmentActivity activity = (FragmentActivity) this.first;
                    String path = (String) this.second;
                    if (BrowseFragment.canShowDialog(activity)) {
                        BrowseFragment.findSong(activity, path);
                    }
                    return Unit.INSTANCE;
                }
                // Registers the activity for the channel before starting live playback, with a
                // Bread made from the group id (null when there is no group) and the channel id.
                case 19: {
                    Channel2 channel = (Channel2) this.first;
                    PlayerActivity playerActivity = (PlayerActivity) this.second;
                    PlayerRegistry.register(channel, playerActivity);
                    ChannelGroup channelGroup = channel.group;
                    String groupId = channelGroup != null ? channelGroup.id : null;
                    PlayerActivity.startStreamWithDefaults(playerActivity, 0, null, channel, new Bread(groupId, channel.id), 0, 0L, false, 112);
                    return Unit.INSTANCE;
                }
                // Stops a recording. If the player currently shows the recording's channel and
                // that channel is registered, its entry is first dropped from PlayerRegistry and
                // the stream may restart.
                case 20: {
                    Activity activity = (Activity) this.first;
                    Recording recording = (Recording) this.second;
                    if (activity instanceof PlayerActivity) {
                        PlayerActivity playerActivity = (PlayerActivity) activity;
                        if (Equality.areEqual(playerActivity.playerState.channel.id, recording.channelId)) {
                            Channel2 channel = playerActivity.playerState.channel;
                            if (PlayerRegistry.activityRefs.containsKey(channel.id)) {
                                String channelId = playerActivity.playerState.channel.id;
                                // The registry map is replaced rather than edited: the entry is
                                // removed from a copy, then zero entries become
                                // EmptyMaps.INSTANCE, one entry a singleton map, and more the copy
                                // itself.
                                LinkedHashMap map = new LinkedHashMap<>(PlayerRegistry.activityRefs);
                                Map remaining = map;
                                remaining.remove(channelId);
                                int size = remaining.size();
                                if (size != 0) {
                                    if (size == 1) {
                                        Map.Entry entry = (Map.Entry) map.entrySet().iterator().next();
                                        remaining = Collections.singletonMap(entry.getKey(), entry.getValue());
                                    }
                                } else {
                                    remaining = EmptyMaps.INSTANCE;
                                }
                                PlayerRegistry.activityRefs = remaining;
                                // Once no channel remains registered, the registry listener is
                                // detached from RecordingStore reload callbacks.
                                if (PlayerRegistry.activityRefs.isEmpty()) {
                                    RecordingStore.reloadCallbacks.remove(PlayerRegistry.listener);
                                }
                                // An active player restarts its stream with its own archive,
                                // channel and bread.
                                if (playerActivity.playerState.isActive()) {
                                    PlayerState state = playerActivity.playerState;
                                    PlayerActivity.startStreamWithDefaults(playerActivity, 0, state.archive, state.channel, state.bread, 0, 0L, false, 112);
                                }
                            }
                        }
                    }
                    // Runs on every path, including when the activity is not a player.
                    RecordingManager.stopRecording(recording.id);
                    return Unit.INSTANCE;
                }
                // Delegates to expireEntriesFor with the tracked entry and the callback.
                case 21:
                    RequestCancelHelper.expireEntriesFor((TrackedEntry) this.first, (Function0) this.second);
                    return Unit.INSTANCE;
                // Passes matching recordings to result one by one and stops early the first time
                // result returns false.
                case 22: {
                    List filterWords = (List) this.first;
                    Function1 result = (Function1) this.second;
                    ArrayList recordings = RecordingMenus.getVisibleRecordings();
                    int size = recordings.size();
                    int index = 0;
                    while (index < size) {
                        Object item = recordings.get(index);
                        index++;
                        Recording recording = (Recording) item;
                        // A match must not be scheduled, must have a positive duration, and its
                        // channel name, group name or title must contain one of the filter words;
                        // non-matches are skipped without calling result.
                        if (recording.state != Recording.State.SCHEDULED && recording.durationMs > 0L
                                && (Analytics3.containsAny(recording.channelName, filterWords) || Analytics3.containsAny(recording.groupName, filterWords) || Analytics3.containsAny(recording.title, filterWords))
                                && !(Boolean) result.invoke(recording)) {
                            break;
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Selects the given channel in the list controller of the current page; nothing
                // happens if that page has no controller.
                case 23: {
                    Holder2 holder = (Holder2) this.first;
                    Pair3 channel = (Pair3) this.second;
                    RowsPresenter rowsPresenter = holder.rows;
                    DpadListController<Object> dpadListController = rowsPresenter.pageAdapters.get(rowsPresenter.currentPage);
                    if (dpadListController != null) {
                        dpadListController.findAndSelect(channel, null);
                    }
                    return Unit.INSTANCE;
                }
                // Returns the deepest cause of error, or of the fallback when error is null; for
                // example a wrapper around an IOException yields the IOException. If both are
                // null, getCause throws NullPointerException.
                case 24: {
                    Throwable error = (Throwable) this.first;
                    Throwable fallback = (Exception) this.second;
                    if (error == null) {
                        error = fallback;
                    }
                    // Walk down to the root cause.
                    while (error.getCause() != null) {
                        error = error.getCause();
                    }
                    return error;
                }
                // Opens a link with an intent whose action is decoded; a link lacking the decoded
                // prefix (checked case-sensitively) gets another decoded prefix put in front of
                // it.
                case 25: {
                    HostFragment fragment = (HostFragment) this.first;
                    String link = (String) this.second;
                    try {
                        Activity activity = fragment.activity;
                        String action = TextDecoderTable.decode(4);
                        Uri uri = Uri.parse(!StringAffixes.startsWith(link, CodedStrings.decode(3), false) ? SealedStrings.decode(2) + link : link);
                        activity.startActivity(new Intent(action, uri));
                    } catch (Exception e) {
                        UiHelper.showMessageNoDuration(UiHelper.instance, fragment.activity, App.appContext.getString(R.string.not_supported_by_device));
                    }
                    return Unit.INSTANCE;
                }
                // Confirmation dialog for clearing: yes runs ActionTask2(11, params), and no runs
                // SdfFactory(18).
                case 26: {
                    Activity activity = (Activity) this.first;
                    UiCallback params = (UiCallback) this.second;
                    String title = App.appContext.getString(R.string.vod_menu_clear_ask);
                    DialogBuilder builder = new DialogBuilder(6, null, title, true);
                    DialogBuilder.addText(builder, App.appContext.getString(R.string.cat_vr_continue), null, 2);
                    DialogBuilder.addItem(builder, App.appContext.getString(R.string.yes), null, null, false, false, new IntResult(20), null, null, null, null, null, false, null, null, false, null, null, null, new ActionTask2(11, params), 524254);
                    DialogBuilder.addItem(builder, App.appContext.getString(R.string.no), null, null, false, false, new IntResult(87), null, null, null, null, null, true, null, null, false, null, null, null, new SdfFactory(18), 522206);
                    builder.show(activity);
                    return Unit.INSTANCE;
                }
                // This is the kind that case 3 dispatches after a provider becomes inactive.
                case 27: {
                    TreeIndex content = (TreeIndex) this.first;
                    Account2 account = (Account2) this.second;
                    // Takes the account's items out of the tree before dropping its cached catalog
                    // ("1/<account id>") and refreshing the tree.
                    content.removeWhere(new AccountAction(21, account));
                    SnapshotCache.deleteKey("1/" + account.id);
                    content.refresh();
                    return Unit.INSTANCE;
                }
                // Covers every kind not listed above: stores the sleep timer in minutes and stamps
                // the last interaction with the offset-corrected clock.
                default: {
                    VodPlayPresenter presenter = (VodPlayPresenter) this.first;
                    presenter.sleepTimerMinutes = (Integer) this.second;
                    presenter.lastUserInteraction = System.currentTimeMillis() + Clock.offset;
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally; the throw statement only satisfies the compiler's
            // flow checks.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
