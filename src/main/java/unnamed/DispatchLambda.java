/*
 * Packs many small callbacks into one Function1: the int kind picks a branch of invoke, target
 * holds the object that branch captured, and the argument to invoke is cast as that branch needs.
 * Branches reload the current playlist and its registry, route D-pad keys, check PINs, open
 * catalog items, format bytes or metrics and close dialogs. Kinds outside 0 to 24 fall through to
 * the ActiveDialog code after the switch. Several branches write shared static state
 * (CurrentPlaylist, PlaylistRegistry) or fields of their target. Most branches return
 * Unit.INSTANCE; the others return a Boolean, a String, a list or the session's dispatch result.
 */
package unnamed;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.util.JsonReader;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.io.Reader;
import java.lang.ref.WeakReference;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.AppStd;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

public final class DispatchLambda implements Function1 {
    /**
     * Object captured for the chosen branch; invoke casts it to the type that branch expects, so a
     * kind paired with the wrong target fails with ClassCastException only when invoked.
     */
    public final Object target;
    /**
     * Branch selector read by invoke; 0 to 24 each have a case, and any other value runs the
     * ActiveDialog code after the switch.
     */
    public final int kind;

    public DispatchLambda(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind to 12, the branch that evicts an entry held by the given EntryStore.
     */
    public DispatchLambda(String name, EntryStore target) {
        this.kind = 12;
        this.target = target;
    }

    /**
     * Fixes kind to 16, the branch that rebinds the search panel's description view.
     */
    public DispatchLambda(SearchPanel target, SearchController controller) {
        this.kind = 16;
        this.target = target;
    }

    /**
     * The argument's type depends on kind (a reply String, KeyEvent, Reader, Map.Entry and so on);
     * it is cast without checks, so a wrong type throws ClassCastException.
     */
    @Override
    public final Object invoke(Object o) {
        switch (this.kind) {
            // Reads the playlist from the provider's reply, makes it current and rebuilds the registry before the
            // callback runs, so the callback sees the new entries. A missing playlist or null
            // items leaves the shared empty list.
            case 0: {
                BooleanCallback booleanCallback = (BooleanCallback) this.target;
                ProviderPlaylist playlist = CommonUtils.parsePlaylist((String) o);
                CurrentPlaylist.playlist = playlist;
                List<PlaylistRegistry.Entry> previousEntries = PlaylistRegistry.entries;
                List<ProviderPlaylist.Entry> items;
                List entries;
                if (playlist != null && (items = playlist.items) != null) {
                    ArrayList<PlaylistRegistry.Entry> mapped = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                    entries = mapped;
                    // Entries keep the playlist's item order and carry only each item's id and
                    // title.
                    for (ProviderPlaylist.Entry item : items) {
                        mapped.add(new PlaylistRegistry.Entry(item.id, item.title));
                    }
                } else {
                    entries = EmptyList.INSTANCE;
                }
                PlaylistRegistry.entries = entries;
                boolean bl = CurrentPlaylist.playlist != null;
                booleanCallback.invoke(bl);
                return Unit.INSTANCE;
            }
            // Same playlist reload as kind 0, but the callback takes no argument and runs even
            // when parsing produced no playlist.
            case 1: {
                Function0 actionCallback = (Function0) this.target;
                ProviderPlaylist playlist = CommonUtils.parsePlaylist((String) o);
                CurrentPlaylist.playlist = playlist;
                List<PlaylistRegistry.Entry> previousEntries = PlaylistRegistry.entries;
                List<ProviderPlaylist.Entry> items;
                List entries;
                if (playlist != null && (items = playlist.items) != null) {
                    ArrayList<PlaylistRegistry.Entry> mapped = new ArrayList<>(CollectionUtils.sizeOrDefault(items, 10));
                    entries = mapped;
                    for (ProviderPlaylist.Entry item : items) {
                        mapped.add(new PlaylistRegistry.Entry(item.id, item.title));
                    }
                } else {
                    entries = EmptyList.INSTANCE;
                }
                PlaylistRegistry.entries = entries;
                actionCallback.invoke();
                return Unit.INSTANCE;
            }
            case 2: {
                String[] parts = new String[2];
                Logger5 prefix = (Logger5) this.target;
                UpdateInfo updateInfo = (UpdateInfo) o;
                int mode = AppStd.VARIANT;
                // Builds two strings from prefix.getValue(), the update's versionCode and two
                // different decoded suffixes; Arrays.asList wraps the array as a fixed-size list,
                // so callers cannot add or remove entries.
                parts[0] = (String) prefix.getValue() + updateInfo.versionCode + StringDecoderC2.decode(1);
                parts[1] = (String) prefix.getValue() + updateInfo.versionCode + StringDecoder9.decode(2);
                return Arrays.asList(parts);
            }
            case 3: {
                ActionContext actionContext = (ActionContext) this.target;
                String name = (String) o;
                Activity activity = actionContext.activity;
                Function0<Unit> callback = actionContext.callback;
                // Shows the backup menu for the given name in the context's activity, handing the
                // context's callback to the menu.
                new BackupMenu(activity, name, callback, 2).showBackupMenu(false, new KeyOptions(false, 16));
                return Unit.INSTANCE;
            }
            case 4: {
                BooleanHolder flagHolder = (BooleanHolder) this.target;
                String string = StreamUtils.readAll((Reader) o);
                boolean containsLabel = StringUtils.contains(string, LabelStrings.getString(2), false);
                // The flag is set only when the text contains both decoded markers and is longer
                // than 1024 characters, so a 1024-character text never sets it; nothing here
                // resets it to false.
                if (containsLabel && StringUtils.contains(string, XorStringTable2.decode(1), false) && string.length() > 1024) {
                    flagHolder.value = true;
                }
                return Unit.INSTANCE;
            }
            case 5: {
                DpadListController dpadListController = (DpadListController) this.target;
                KeyEvent keyEvent = (KeyEvent) o;
                ViewGroup viewGroup = dpadListController.recyclerView;
                View focusedChild = viewGroup.getFocusedChild();
                // -1 stands for no focused child; only a non-negative position updates
                // currentSelectedPosition.
                int position = focusedChild != null ? dpadListController.recyclerView.getChildAdapterPosition(focusedChild) : -1;
                if (position >= 0) {
                    dpadListController.currentSelectedPosition = position;
                }
                // A custom key listener gets the event first; if it returns true the event counts
                // as handled and true is returned at once.
                View.OnKeyListener onKeyListener = dpadListController.keyListener;
                if (onKeyListener == null || !onKeyListener.onKey((View) viewGroup, keyEvent.getKeyCode(), keyEvent)) {
                    // Only an uncancelled ACTION_DOWN (0) is forwarded. Without focus, the last
                    // stored currentSelectedPosition is used.
                    if (keyEvent.getAction() == 0 && !keyEvent.isCanceled()) {
                        int index = focusedChild == null ? dpadListController.currentSelectedPosition : position;
                        return dpadListController.onKeyEvent(index, keyEvent);
                    }
                    return false;
                }
                return true;
            }
            case 6: {
                NameIndex aliasTable = (NameIndex) this.target;
                String string = (String) o;
                // Maps a key to its display name, falling back to the key itself when displayNames
                // yields null for it.
                String alias = (String) aliasTable.displayNames.get(string);
                if (alias == null) {
                    alias = string;
                }
                return alias;
            }
            case 7: {
                ResultCallback resultCallback = (ResultCallback) this.target;
                StatusMessage statusResult = (StatusMessage) o;
                boolean success = statusResult.success;
                String string = statusResult.message;
                // A failed status or an empty message passes null to the callback, so only a
                // non-empty successful message is parsed as JSON.
                if (!success || string.length() == 0) {
                    resultCallback.invoke(null);
                } else {
                    resultCallback.invoke(JsonParser.parse(string));
                }
                return Unit.INSTANCE;
            }
            case 8: {
                DialogTracker dialogTracker = (DialogTracker) this.target;
                // Returns false while the weakly held dialog still shows, after passing it to the
                // tracker; returns true when the dialog was collected or is no longer showing.
                Dialog dialog = (Dialog) ((WeakReference) o).get();
                if (dialog != null && dialog.isShowing()) {
                    dialogTracker.track(dialog);
                    return false;
                }
                return true;
            }
            case 9: {
                PlayerLayerOverlayView overlayView = (PlayerLayerOverlayView) this.target;
                KeyCode keyCode = (KeyCode) o;
                // Pauses playback before handing the key to the session, and returns whatever the
                // session's dispatch returns.
                overlayView.session.activity.player.pause();
                return overlayView.session.dispatch(keyCode);
            }
            case 10: {
                CompositeCallback compositeCallback = (CompositeCallback) this.target;
                SheetItem sheetItem = (SheetItem) o;
                // Checked unless this type is among the excluded ones (the list SwitchedAction 13
                // toggles, SettingsDefaults2.listedTypes).
                sheetItem.setCheckState(!ProviderUtils.readValues(SettingsDefaults2.listedTypes).contains(String.valueOf(compositeCallback.type)));
                return Unit.INSTANCE;
            }
            case 11: {
                PlayerPanelMenu channelActionMenu = (PlayerPanelMenu) this.target;
                Channel2 channel2 = (Channel2) o;
                // The menu is closed before the stream starts.
                channelActionMenu.dialog.dismiss();
                // The recent channel plays live in this player, as a user start.
                ChannelGroup group = channel2.group;
                studio.daldefen.ottnavigator.PlayerActivity.startStreamWithDefaults(channelActionMenu.activity, 0, null, channel2, new studio.daldefen.ottnavigator.ui.Bread(group != null ? group.id : null, channel2.id), 3, 0L, false, 0);
                return Unit.INSTANCE;
            }
            case 12: {
                EntryStore entryStore = (EntryStore) this.target;
                // Looks up the store's entry under a decoded key and passes it to
                // CacheUtils.evict.
                CacheUtils.evict(entryStore.entries.get(DecodedStrings3.decode(0)));
                return Unit.INSTANCE;
            }
            case 13: {
                Activity activity = (Activity) this.target;
                Channel2 channel2 = (Channel2) o;
                Semaphore semaphore = ActionHelper.lock;
                // Launches the channel from the captured activity, with a null third argument.
                ActionHelper.launch(activity, channel2, null);
                return Unit.INSTANCE;
            }
            case 14: {
                byte[] bytes = (byte[]) this.target;
                // Formats the byte at index o as two lowercase hex digits; %02x treats a negative
                // byte as unsigned, so -1 gives "ff" and 10 gives "0a". An index outside the array
                // throws ArrayIndexOutOfBoundsException.
                return String.format("%02x", Arrays.copyOf(new Object[]{Byte.valueOf(bytes[((Integer) o).intValue()])}, 1));
            }
            case 15: {
                ActivityTask activityTask = (ActivityTask) this.target;
                String string = (String) o;
                String[] pins = new String[2];
                String primary = (String) PinManager.pin.getValue();
                // The settings PIN counts only while its level is still locked, and the adult PIN
                // likewise (OptionLabelProvider 12 reads the same pairs). Null entries are then
                // dropped.
                pins[0] = ObjectUtils.equal(primary, (String) PinManager.unlockedPin.getValue()) ? null : primary;
                String current = (String) PinManager.adultPin.getValue();
                pins[1] = !ObjectUtils.equal(current, (String) PinManager.unlockedAdultPin.getValue()) ? current : null;
                // A typed PIN matching either remaining entry posts ActionRunnable to the Clock
                // handler and returns true; with delay set to -1 the first branch runs and the
                // post is immediate.
                if (((ArrayList) ArrayUtils.nonNullList(pins)).contains(string)) {
                    Logger5 handlerValue = Clock.handler;
                    long delay = -1L;
                    Runnable runnable = new ActionRunnable(activityTask);
                    if (delay <= 0L) {
                        Handler handler = (Handler) Clock.handler.getValue();
                        handler.post(runnable);
                    } else {
                        Handler handler = (Handler) Clock.handler.getValue();
                        handler.postDelayed(runnable, delay);
                    }
                    return true;
                }
                return false;
            }
            case 16: {
                ShowDescriptionView showDescriptionView = ((SearchPanel) this.target).descriptionView;
                SearchRow searchRow = (SearchRow) o;
                // Skips RecentItem rows and rebinds only while the view is VISIBLE (0); a hidden
                // or gone view keeps its old description.
                if (!(searchRow.item instanceof RecentItem) && showDescriptionView.getVisibility() == 0) {
                    ShowDescriptionView.bind(showDescriptionView, SearchController.describeItem(searchRow.item), null, 14);
                }
                return Unit.INSTANCE;
            }
            case 17: {
                Counter2 counter2 = (Counter2) this.target;
                String string = (String) o;
                // Works as a countdown: while value is above zero, each string lacking the decoded
                // marker uses one unit and yields true. Starting at 2, two such strings return
                // true and the third returns false; strings containing the marker never use a
                // unit.
                if (counter2.value > 0 && !StringUtils.contains(string, XorStringTable23.decode(2), false)) {
                    counter2.value--;
                    return true;
                }
                return false;
            }
            case 18: {
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) o;
                // Unregisters the captured target, which must be a global focus-change listener,
                // from the observer passed in.
                viewTreeObserver.removeOnGlobalFocusChangeListener((ViewTreeObserver.OnGlobalFocusChangeListener) this.target);
                return Unit.INSTANCE;
            }
            case 19: {
                ParseResult parseResult = (ParseResult) this.target;
                Reader reader = (Reader) o;
                JsonReader jsonReader = JsonParser.open(reader);
                try {
                    // closes the reader whether or not reading failed
                    try {
                        // Reads one JSON object, with a SwitchFunction (kind 12) bound to this
                        // reader and parseResult as the handler.
                        JsonParser.readObject(jsonReader, new SwitchFunction(jsonReader, parseResult, 12));
                    } catch (Throwable error) {
                        try {
                            throw error;
                        } finally {
                            Closeables.closeFinally(jsonReader, error);
                        }
                    }
                    // The normal path closes the reader here; on failure closeFinally has already
                    // closed it, and the error then reaches sneakyThrow and leaves unchecked.
                    jsonReader.close();
                } catch (Throwable thrown) {
                    throw sneakyThrow(thrown);
                }
                return Unit.INSTANCE;
            }
            case 20: {
                HostFragment hostFragment = (HostFragment) this.target;
                ChapterNode chapterNode = (ChapterNode) o;
                RecommendationCache recommendationCache = RecommendationCache.INSTANCE;
                // Records the show under a decoded key before anything opens.
                RecommendationCache.recordShown(DecodedStrings.decode(0));
                int nextRetry = hostFragment.retryCount + 1;
                // While retryCount is below 3 the item opens with retryCount + 1, e.g. 2 opens
                // with 3; at 3 or more the host is reset first and the item opens with whatever
                // retryCount holds after the reset.
                if (nextRetry < 4) {
                    VodItemOpener.open$default(hostFragment.activity, chapterNode, null, false, DecodedStrings.decode(0), nextRetry, null, 412);
                } else {
                    hostFragment.reset();
                    VodItemOpener.open$default(hostFragment.activity, chapterNode, null, false, DecodedStrings.decode(0), hostFragment.retryCount, null, 412);
                }
                return Unit.INSTANCE;
            }
            case 21: {
                SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) this.target;
                ChapterNode chapterNode = (ChapterNode) o;
                List sortOptions = SortableCatalogScreen.SORT_OPTIONS;
                FragmentActivity activity = sortableCatalogScreen.getActivity();
                // Without an attached activity nothing happens.
                if (activity != null) {
                    // A remembered focused item is cleared and the tile list refreshed before
                    // opening, when the views and the list exist.
                    if (sortableCatalogScreen.focusedItemId != 0L) {
                        sortableCatalogScreen.focusedItemId = 0L;
                        SortableCatalogScreen.CatalogViews views = sortableCatalogScreen.views;
                        if (views != null) {
                            DpadListController<?> tileList = views.tileList;
                            if (tileList != null) {
                                tileList.notifyItemsRefresh();
                            }
                        }
                    }
                    // The boolean argument is true only for the Series category, and
                    // TaskDispatcher 29 on this screen goes along. If open$default returns false,
                    // the item goes to a StreamHost found for this screen, else to the main
                    // BrowseFragment's details, else nowhere.
                    if (!VodItemOpener.open$default(activity, chapterNode, null, sortableCatalogScreen.getCategoryType() == CatalogType.Series, null, 0, new TaskDispatcher(29, sortableCatalogScreen), 244)) {
                        StreamHost detailsHost = StreamUtils.getHostAs(sortableCatalogScreen);
                        if (detailsHost != null) {
                            detailsHost.open(chapterNode);
                        } else {
                            BrowseFragment browseFragment = UiHelper.getMainController(activity);
                            if (browseFragment != null) {
                                BrowseFragment.showDetails$default(browseFragment, null, chapterNode, false, null, 5);
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
            }
            case 22: {
                Account2 account = (Account2) this.target;
                // Matches the items of this provider account.
                return ((ChapterNode) o).accountId == account.id;
            }
            case 23: {
                SortOrderMenu sortOrderMenu = (SortOrderMenu) this.target;
                ActionContext actionContext = (ActionContext) o;
                Settings2 setting = Settings2.SORT_FILTERS_ACTIVE;
                // The setting is turned off only when it reads as enabled; the filters are reset
                // either way.
                if (setting.isEnabled(true)) {
                    Settings2.Editor.set(Settings2.editor, setting, Boolean.FALSE);
                }
                sortOrderMenu.resetFilters();
                return Unit.INSTANCE;
            }
            case 24: {
                SeedResult metricsTable = (SeedResult) this.target;
                Map.Entry entry = (Map.Entry) o;
                Object name = metricsTable.values.get(entry.getKey());
                // Pairs the looked-up name with the value rounded to two decimals in the default
                // locale, e.g. 1.234 gives "1.23" where the separator is a dot. A missing name
                // prints as null, and a value that is not a floating-point number throws
                // IllegalFormatConversionException.
                String formatted = String.format("%.2f", Arrays.copyOf(new Object[]{entry.getValue()}, 1));
                return name + "=" + formatted;
            }
        }
        // Reached for any kind without a case: target is an ActiveDialog and o a StateTransition
        // that may be null.
        ActiveDialog activeDialog = (ActiveDialog) this.target;
        StateTransition stateTransition = (StateTransition) o;
        // Dismisses only a showing dialog, on state 3, whose activity is finishing or changing
        // configuration; under a live activity the dialog stays open.
        if (stateTransition != null && stateTransition.state == 3 && activeDialog.isShowing()) {
            BaseTopLevelActivity activity = (BaseTopLevelActivity) activeDialog.activity;
            if (activity.isFinishing() || activity.isChangingConfigurations()) {
                try {
                    activeDialog.dismiss();
                }
                catch (Exception exception) {
                    // a failed dismiss is ignored
                }
            }
        }
        return Unit.INSTANCE;
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so this throws the original throwable unchanged; callers write
        // throw sneakyThrow(...) so the compiler sees their branch end.
        throw (T) thrown;
    }
}
