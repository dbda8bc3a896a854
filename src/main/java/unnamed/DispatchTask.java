/*
 * Runs one of many unrelated UI, playback, EPG, account and settings actions from a single invoke
 * method, chosen by the integer kind fixed at construction. Each branch casts subject and argument
 * to the types it expects, so whoever builds the task must pair the kind with matching objects or
 * invoke fails with a ClassCastException. Kinds 0 to 28 have their own branches, and any other
 * value falls to the subtitle time-shift dialog. Longer work goes to Clock.execute, main-thread
 * follow-ups are posted on Clock.mainHandler, and channel edits clear the shared AppState2 channel
 * cache snapshot before scheduling its throttle.
 */
package unnamed;

import kotlin.random.Random;

import kotlin.ranges.RangesKt;

import kotlin.collections.MapsKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.os.Handler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.VodPlayMenu;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.PlaybackController;
import studio.daldefen.ottnavigator.recording.RecordingFiles;
import studio.daldefen.ottnavigator.recording.RecordingListAdapter;
import studio.daldefen.ottnavigator.recording.RefreshTask;
import studio.daldefen.ottnavigator.ui.ArchiveHelper;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;
import studio.daldefen.ottnavigator.ui.views.ViewUpdates;

// Runs the action selected by kind with the two values captured at creation.
public final class DispatchTask implements Function0 {
    /**
     * Selects the branch in invoke; a kind without its own case does not fail but runs the default
     * branch and opens the time-shift dialog.
     */
    public final int kind;
    /**
     * Second captured value; its expected type depends on kind, for example a TaskHost for kinds 1
     * and 2 or an Activity for kind 9.
     */
    public final Object argument;
    /**
     * First captured value, usually the object the action works on; kind 0 expects the link string
     * and kind 19 the playlist source.
     */
    public final Object subject;

    /**
     * Here the kind comes first and the subject must be a String; the other constructor takes the
     * kind last and accepts any subject, with the same subject and argument mapping.
     */
    public DispatchTask(int kind, String provider, Object dispatchable) {
        this.kind = kind;
        this.argument = dispatchable;
        this.subject = provider;
    }

    public DispatchTask(Object dispatcher, Object dispatchable, int kind) {
        this.kind = kind;
        this.subject = dispatcher;
        this.argument = dispatchable;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                String link = (String) subject;
                Object target = argument;
                // Only a link that normalizing leaves unchanged goes on; any other link ends the
                // action without scheduling anything.
                if (!ObjectUtils.areEqual(StringUtils2.normalize(link), link)) {
                    return Unit.INSTANCE;
                }
                PairAction action = new PairAction(link, target, 0);
                // Without a current playlist the action is built but dropped.
                if (CurrentPlaylist.playlist != null) {
                    // The pair action is wrapped twice, first with wrapper kind 0 and then kind 1,
                    // before it reaches the background executor.
                    TaskWrapper wrapped = new TaskWrapper(action, 0);
                    Clock.execute(new TaskWrapper(wrapped, 1));
                }
                return Unit.INSTANCE;
            }
            case 1: {
                PremiumOffer offer = (PremiumOffer) subject;
                Activity activity = ((TaskHost) argument).activity;
                // An unavailable offer gets a five-second notice instead of a purchase attempt.
                if (offer.unavailable) {
                    String message = App.appContext.getString(R.string.acc_can_no_buy_premium);
                    Integer duration = 5000;
                    UiHelper.showMessage(activity, message, duration);
                } else {
                    StoreClient client = Store.client;
                    kotlin.jvm.functions.Function1 purchase = client.purchaseAction;
                    // The store client may have no purchase action; then the user is told the
                    // feature is not supported and nothing is bought.
                    if (purchase != null) {
                        purchase.invoke(activity);
                        return Unit.INSTANCE;
                    }
                    UiHelper.showMessageNoDuration(UiHelper.instance, activity,
                            App.appContext.getString(R.string.not_supported_by_device));
                }
                return Unit.INSTANCE;
            }
            case 2: {
                String target = (String) subject;
                TaskHost callback = (TaskHost) argument;
                // The export is built on the calling thread with KeyOptions(true, 48) before any
                // size check.
                String exported = new ConfigSync().export(new KeyOptions(true, 48));
                // A missing export or one longer than 512000 characters counts as a failure; an
                // export of 600000 characters, for example, reaches ExportFailureTask with that
                // text.
                if (exported != null && exported.length() <= 512000) {
                    TaskDispatcher onDone = new TaskDispatcher(0, callback);
                    Clock.execute(new DeferredAction9((Object) target, (Object) exported, (Object) onDone, 0));
                } else {
                    // With delay fixed at -1 the failure task is posted to the main handler at
                    // once, not through postDelayed.
                    long delay = -1L;
                    ExportFailureTask failure = new ExportFailureTask(callback, exported);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(failure);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(failure, delay);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ActionHandler3 handler = (ActionHandler3) subject;
                ConfigPresets.Preset preset = (ConfigPresets.Preset) argument;
                Activity activity = handler.activity;
                DispatchingAction2 onFinish = new DispatchingAction2(0, handler);
                // The preset's address and label go to a background ConfigLaunchTask, together
                // with the handler's activity and a DispatchingAction2 bound to the handler.
                Clock.execute(new ConfigLaunchTask(preset.address, false, activity, preset.label, onFinish));
                return Unit.INSTANCE;
            }
            case 4: {
                ActionHandler3 handler = (ActionHandler3) subject;
                ProviderType registry = (ProviderType) argument;
                handler.providerCallback.invoke(registry);
                return Unit.INSTANCE;
            }
            case 5: {
                ItemState.Archive request = (ItemState.Archive) subject;
                LoadCallback callback = (LoadCallback) argument;
                // Any exception while finding the archived program is passed to Clock.reportError,
                // and the action still returns normally.
                try {
                    FilteredIndex state = IconCache.currentIndex();
                    // Without a current filtered index there is nothing to search, so no callback
                    // happens.
                    if (state == null) {
                        return Unit.INSTANCE;
                    }
                    Playlist playlist = state.index;
                    // startSec is multiplied as a long: 3,000,000 seconds gives 3,000,000,000 ms,
                    // which would overflow an int.
                    int index = IconCache.findAiring(playlist, request.channelId, request.startSec * 1000L);
                    Channel2 channel;
                    // A negative index means no airing was found, which leaves channel null and
                    // skips the callback.
                    if (index >= 0) {
                        channel = IconCache.channelAt(playlist, index);
                    } else {
                        channel = null;
                    }
                    if (channel != null) {
                        EpgProgram program = ArchiveHelper.findRecord(playlist, index, channel);
                        // The callback fires only when both the channel and its archive record are
                        // found; otherwise the caller hears nothing.
                        if (program != null) {
                            callback.invoke(program);
                        }
                    }
                } catch (Exception e) {
                    Clock.reportError(e, null);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                ChannelGroup group = (ChannelGroup) subject;
                Function0 onDone = (Function0) argument;
                // The repository change is made before onDone, which is optional and may be null.
                ChannelRepository.setHidden(AppState2.repository, group, null, false, 2);
                if (onDone != null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                ((Function1) subject).invoke((ChannelGroup) argument);
                return Unit.INSTANCE;
            }
            case 8: {
                Function0 onDone = (Function0) subject;
                for (Channel2 channel : (List<Channel2>) ((Logger5) argument).getValue()) {
                    List members = ChannelGroups.getGroupChannels(channel);
                    // A channel without group members is treated as a group of itself, so its own
                    // order is still cleared.
                    if (members == null) {
                        members = Collections.singletonList(channel);
                    }
                    for (Channel2 member : (List<Channel2>) members) {
                        Channel info = member.getEpgProgram();
                        info.setOrder(null);
                        // The snapshot is dropped and the throttle asked to run once per member,
                        // not once per batch; scheduleIfDue decides whether a run is actually due.
                        ChannelCache cache = AppState2.channelCache;
                        cache.snapshot = null;
                        cache.slowThrottle.scheduleIfDue();
                    }
                }
                // onDone runs only after every member has been updated.
                if (onDone != null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Channel2 channel = (Channel2) subject;
                Activity activity = (Activity) argument;
                // An adult-locked channel needs the PIN first; ChannelUnrestrictAction is handed
                // to the PIN request and the flag is left untouched here.
                if (channel.isAdultLocked()) {
                    PinManager.requestPin(activity, 2, true, new ChannelUnrestrictAction(channel));
                } else {
                    Channel info = channel.getEpgProgram();
                    Boolean restricted = info.isRestricted();
                    Boolean notRestricted = Boolean.FALSE;
                    // areEqual treats null as different from FALSE, so both TRUE and an unset flag
                    // lead to a rewrite and a cache invalidation.
                    if (!ObjectUtils.areEqual(restricted, notRestricted)) {
                        // The flag becomes FALSE when getExtra returns a value for the channel and
                        // is cleared to null otherwise.
                        if (channel.getExtra("") != null) {
                            info.setRestricted(notRestricted);
                        } else {
                            info.setRestricted(null);
                        }
                        ChannelCache cache = AppState2.channelCache;
                        cache.snapshot = null;
                        cache.slowThrottle.scheduleIfDue();
                    }
                }
                return Unit.INSTANCE;
            }
            case 10: {
                SelectionDialogBuilder builder = (SelectionDialogBuilder) argument;
                String value = (String) subject;
                // When the builder's flag is set, the task runs with ViewUpdates.batching switched
                // on.
                boolean batched = builder.flag;
                TaskDispatcher4 task = new TaskDispatcher4(value, builder, 5);
                if (batched) {
                    boolean previous = ViewUpdates.batching;
                    ViewUpdates.batching = true;
                    try {
                        task.invoke();
                    } finally {
                        // Restoring the saved value in finally keeps an outer batch active and
                        // undoes the switch even if the task throws.
                        ViewUpdates.batching = previous;
                    }
                } else {
                    task.invoke();
                }
                return Unit.INSTANCE;
            }
            case 11: {
                ActionContext actionContext = (ActionContext) subject;
                DialogConfig config = (DialogConfig) argument;
                Context app = App.appContext;
                // The search dialog's result goes to LambdaDispatcher2 together with the dialog
                // config and the action context.
                String title = app.getString(R.string.btn_search);
                new TextInputDialog(title, false, null, null, 30)
                        .show3(actionContext.activity, null, new LambdaDispatcher2(config, actionContext, 5));
                return Unit.INSTANCE;
            }
            case 12: {
                HashMap shifts = (HashMap) subject;
                Integer targetShift = (Integer) argument;
                // Each entry maps a channel to its current shift; every channel is moved to the
                // same targetShift.
                for (Map.Entry entry : (Set<Map.Entry>) shifts.entrySet()) {
                    Channel2 channel = (Channel2) entry.getKey();
                    int currentShift = ((Number) entry.getValue()).intValue();
                    EpgCache cache = AppState2.guide.cache();
                    String channelId = channel.id;
                    // Programs are fetched from toMillis(1) before the channel's expiry time up to
                    // the clock-adjusted current time.
                    long from = channel.getExpiryMillis() - StringUtils2.toMillis(1);
                    Iterable programs = (Iterable) cache.fetchRange(from,
                            TimeArgs.of(2, System.currentTimeMillis() + Clock.offset), channelId);
                    // The list is presized to the source's size when it is known, else to 10.
                    int capacity = CollectionUtils.collectionSizeOrDefault(programs, 10);
                    ArrayList shifted = new ArrayList<>(capacity);
                    for (EpgProgram program : (Iterable<EpgProgram>) programs) {
                        Timeout2 current = TimeShiftUtils.toOffset(currentShift);
                        // The applied offset is target minus current, with a null offset counted
                        // as zero; current 1000 ms and target null, for example, give
                        // Timeout2(-1000).
                        long removed = -(current != null ? current.millis : 0L);
                        Timeout2 target = TimeShiftUtils.toOffset(targetShift);
                        long added = target != null ? target.millis : 0L;
                        shifted.add(EpgProgram.copyWithOffset(program, null, new Timeout2(removed + added), 1));
                    }
                    List records = CollectionUtils.toList(shifted);
                    // The shifted copies are merged back into the guide cache under the same
                    // channel id.
                    EpgCache.mergeRecords(AppState2.guide.cache(), channel.id, records, true, 16);
                }
                // One refresh is posted to the main handler after all channels are done, not one
                // per channel.
                long delay = -1L;
                EpgNotifier.RefreshTask refresh = new EpgNotifier.RefreshTask();
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(refresh);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(refresh, delay);
                }
                return Unit.INSTANCE;
            }
            case 13: {
                QueryFilterState state = (QueryFilterState) argument;
                // The query is set on the state and persisted as the saved filter before apply
                // runs, so apply sees the new value.
                String query = state.query = (String) subject;
                SettingsDefaults2.savedFilter.set(query);
                state.apply();
                return Unit.INSTANCE;
            }
            case 14: {
                ActionContext actionContext = (ActionContext) subject;
                ArrayList items = (ArrayList) argument;
                Activity activity = actionContext.activity;
                // The scanner is created here with the activity, while the scan over the items
                // runs in a background TripleAction.
                FileScanner scanner = new FileScanner(activity);
                Clock.execute(new TripleAction(items, scanner, actionContext, 6));
                return Unit.INSTANCE;
            }
            case 15: {
                Channel2 channel = (Channel2) subject;
                PlayerController2 host = (PlayerController2) argument;
                // Toggles the favorite flag: a channel already marked favorite is cleared and any
                // other is set.
                ChannelCache.setFavoriteFlag(channel, !ChannelCache.anyFavorite(channel));
                ChannelPanel panel = host.activity.playerController.channelPanel;
                // With no open channel panel only the stored flag changes.
                if (panel != null) {
                    panel.refresh();
                    // Every bound row is rebound after refresh so visible items show the new
                    // favorite state.
                    for (MenuBinding<Object> holder : panel.list.adapter.bindings.values()) {
                        holder.rebind();
                    }
                }
                return Unit.INSTANCE;
            }
            case 16: {
                StatusUpdater updater = (StatusUpdater) subject;
                Function0 onDone = (Function0) argument;
                // The status update and onDone are deferred through ArgTask until AppState2 is
                // ready.
                AppState2.runWhenReady(AppState2.INSTANCE, new ArgTask(updater, onDone, 10));
                return Unit.INSTANCE;
            }
            case 17:
                ((PlayerPanelMenu) subject).show((Activity) argument);
                return Unit.INSTANCE;
            case 18: {
                PlayerState state = (PlayerState) subject;
                // Only the pair's second element is used, as the channel to play in
                // picture-in-picture.
                Pair3 pair = (Pair3) argument;
                ((PipController) state.activity.pictureInPicture.getValue()).startPlayback((Channel2) pair.second);
                return Unit.INSTANCE;
            }
            case 19: {
                PlaylistSource2 source = (PlaylistSource2) subject;
                Map sources = (LinkedHashMap) argument;
                AccountManager manager = AccountManager.INSTANCE;
                Account2 previous = source.account;
                // The source's previous account is removed from the current profile before any new
                // account is created.
                manager.removeAccount(previous, Settings2.Companion.currentProfile());
                // Entries are visited in the map's insertion order, one new account per name.
                for (Map.Entry entry : (Set<Map.Entry>) sources.entrySet()) {
                    String name = (String) entry.getKey();
                    String url = (String) entry.getValue();
                    Account2 account = new Account2();
                    // A random id from 1 to Integer.MAX_VALUE, so it is never zero or negative.
                    account.id = RangesKt.random(new kotlin.ranges.IntRange(1, Integer.MAX_VALUE), Random.Default);
                    account.type = StringResourceCache.getString(26);
                    account.name = name;
                    account.url = url;
                    // The first source is always active; the others only when allowed by the app
                    boolean active;
                    // The first key is looked up again on each pass; with sources {A, B} and no
                    // premium, A is active and B inactive. An empty map never enters the loop, so
                    // next() is never reached on it.
                    if (!ObjectUtils.areEqual(name, ((Map.Entry) sources.entrySet().iterator().next()).getKey())) {
                        active = App.appContext.isPremium();
                    } else {
                        active = true;
                    }
                    account.active = active;
                    // Each account is stored in the current profile as soon as it is built.
                    AccountManager.INSTANCE.updateAccount(account, Settings2.Companion.currentProfile());
                }
                // The repository syncs once after all accounts are written, and then the source
                // names are joined into one message.
                ChannelRepository.sync(AppState2.repository, null, null, null, 27);
                UiHelper.showMessageNoDuration(UiHelper.instance, null,
                        CollectionUtils.joinToString((Iterable) sources.keySet(), null, null, null, new OptionLabelProvider2(5), 31));
                return Unit.INSTANCE;
            }
            case 20: {
                FieldEditorFragment editor = (FieldEditorFragment) subject;
                EditableField field = (EditableField) argument;
                // The current value may be null when the field has none yet.
                String current = (String) editor.values.get(field);
                // Both dialog forms report the chosen value to this handler.
                JsonFieldHandler onValue = new JsonFieldHandler(current, editor, field, 5);
                FieldKind fieldKind = field.kind;
                Function0<String> title = field.title;
                int ordinal = fieldKind.ordinal();
                // Ordinal 0 gets a free-text dialog, ordinal 1 a choice list with an input row,
                // and any other ordinal returns null instead of Unit.INSTANCE.
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        WhenBranches.unreachable();
                        return null;
                    }
                    String heading = (String) title.invoke();
                    DialogBuilder dialog = new DialogBuilder(14, null, heading, false);
                    Function0<Map<String, String>> optionsProvider = field.options;
                    Map options;
                    // A missing provider or a null map both give an empty options map, leaving
                    // only the input row.
                    if (optionsProvider == null || (options = (Map) optionsProvider.invoke()) == null) {
                        options = MapsKt.emptyMap();
                    }
                    for (Map.Entry entry : (Set<Map.Entry>) options.entrySet()) {
                        String key = (String) entry.getKey();
                        // An option is checked when its key equals the current value, or
                        // StringDefaults.get(0) when there is none; choosing it passes its key on
                        // through BackgroundTask2.
                        DialogBuilder.addItem(dialog, (String) entry.getValue(), null, null, false, false, null, null, null, null, null,
                                ObjectUtils.areEqual(key, current == null ? StringDefaults.get(0) : current), false, null, null, false, null, null, null,
                                new BackgroundTask2(13, key, onValue), 523262);
                    }
                    // The input row receives the title, the current value and the option keys.
                    dialog.addInput(editor.hostActivity(), (String) title.invoke(), current, (Collection) options.keySet(),
                            new PairAction(editor, field, 12), new InputCallback(10, onValue));
                    dialog.show(editor.hostActivity());
                } else {
                    String heading = (String) title.invoke();
                    TextInputDialog input = new TextInputDialog(heading, false, null, null, 30);
                    // The text dialog starts filled with the current value.
                    TextInputDialog.setText(input, current, 2);
                    input.show3(editor.hostActivity(), new SwitchedAction(editor, field, 17), new CallbackDispatcher4(12, onValue));
                }
                return Unit.INSTANCE;
            }
            case 21: {
                String selected = (String) subject;
                ProviderSettingsMenu menu = (ProviderSettingsMenu) argument;
                String title = App.appContext.getString(R.string.max_connections);
                ChoiceListAction onChoose = new ChoiceListAction(menu, 0);
                DialogBuilder dialog = new DialogBuilder(12, onChoose, title, false);
                // Offers counts 1 through 20 inclusive.
                for (Iterator iterator = CollectionUtils.toList(new IntRange(1, 20, 1)).iterator(); iterator.hasNext();) {
                    Number number = (Number) iterator.next();
                    int count = number.intValue();
                    // The selected string is compared with each label, so "4" checks item 4 and a
                    // non-numeric value checks none.
                    DialogBuilder.addItem(dialog, String.valueOf(count), null, null, false, false, null, null, null, null, null,
                            ObjectUtils.areEqual(selected, String.valueOf(count)), false, null, null, false, null, null, null,
                            new SwitchableTask(count, 2, menu), 523262);
                }
                dialog.show(menu.activity);
                return Unit.INSTANCE;
            }
            case 22: {
                RecordingListAdapter adapter = (RecordingListAdapter) argument;
                String path = (String) subject;
                // -1 marks unknown space and remains when reading the recording location fails.
                long space = -1L;
                try {
                    space = RecordingFiles.getRecordingFiles(path).availableBytes();
                } catch (Exception ignored) {
                    // space stays unknown (-1)
                }
                // The value is stored even when unknown, but only a known amount triggers the
                // refresh.
                adapter.totalSpace = space;
                if (adapter.totalSpace >= 0L) {
                    Activity activity = adapter.activity;
                    long delay = -1L;
                    // A weak reference keeps the posted refresh from holding on to the activity;
                    // with no activity the reference stays null.
                    WeakReference reference = null;
                    if (activity != null) {
                        reference = new WeakReference<>(activity);
                    }
                    RefreshTask refresh = new RefreshTask(reference, adapter);
                    if (delay <= 0L) {
                        ((Handler) Clock.mainHandler.getValue()).post(refresh);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(refresh, delay);
                    }
                }
                return Unit.INSTANCE;
            }
            case 23: {
                PlaybackController controller = (PlaybackController) subject;
                DialogBuilder dialog = (DialogBuilder) argument;
                // Playback is paused before the cast dialog is dismissed.
                controller.pause();
                CastManager.dismissDialog(dialog);
                return Unit.INSTANCE;
            }
            case 24: {
                StudioActivity activity = (StudioActivity) subject;
                StudioVideoView videoView = (StudioVideoView) argument;
                activity.showChannelMenu(videoView);
                return Unit.INSTANCE;
            }
            case 25: {
                StudioActivity activity = (StudioActivity) argument;
                String link = (String) subject;
                activity.openChannelList(link, true);
                return Unit.INSTANCE;
            }
            case 26:
                ((TreeIndex) subject).select((ChapterNode) argument, true);
                return Unit.INSTANCE;
            case 27: {
                TreeIndex index = (TreeIndex) subject;
                Account2 account = (Account2) argument;
                // The account's entries leave the index first, then its snapshot key, "1/42" for
                // id 42, is deleted before the index is saved.
                index.removeWhere(new DispatchLambda(22, account));
                SnapshotCache.deleteKey("1/" + account.id);
                index.save();
                // Caches keyed by the account id are cleared only after the index is saved.
                CacheManager.INSTANCE.removeByPrefix("" + account.id);
                PlaylistCache.shared.invalidate("" + account.id);
                return Unit.INSTANCE;
            }
            case 28: {
                AudioManager audioManager = (AudioManager) subject;
                VodPlayPresenter.PlayerViews views = (VodPlayPresenter.PlayerViews) argument;
                // Stream type 3 is AudioManager.STREAM_MUSIC, so the bar shows the current media
                // volume.
                int streamVolume = audioManager.getStreamVolume(3);
                views.volumeBar.setProgress(streamVolume);
                return Unit.INSTANCE;
            }
            // Reached by every kind other than 0 to 28.
            default: {
                VodPlayMenu menu = (VodPlayMenu) subject;
                SubtitleSource option = (SubtitleSource) argument;
                TimeShiftHelper.showShiftDialog(menu.activity, option, new ActionTask2(13, menu));
                return Unit.INSTANCE;
            }
        }
    }
}
