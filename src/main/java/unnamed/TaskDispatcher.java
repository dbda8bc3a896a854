/*
 * Packs many small deferred actions into one Function0. The kind fixed at construction picks a
 * branch in invoke, which casts payload to the type that branch expects. The branch then either
 * performs side effects and returns Unit.INSTANCE, or computes and returns a value. Kinds 0 to 28
 * each have a branch, and any other kind runs the catalog-screen refresh in the default branch. A
 * payload that does not match its kind makes the cast throw ClassCastException. The second
 * constructor builds a kind 3 task for a ChannelLoader.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.util.JsonReader;
import android.view.View;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.MediaType;

import org.videolan.libvlc.MediaPlayer;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.search.GlobalSearchProvider;
import studio.daldefen.ottnavigator.ui.views.HudInfoView;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class TaskDispatcher implements Function0 {
    /**
     * Selects the branch that invoke runs; nothing checks it against the payload type at
     * construction.
     */
    public final int kind;
    public final Object payload;

    public TaskDispatcher(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    /**
     * Equivalent to kind 3 with the loader as payload, so invoke reapplies the loader's Channels
     * state.
     */
    public TaskDispatcher(ChannelLoader channelLoader) {
        this.kind = 3;
        ChannelRequest request = ChannelRequest.Continue;
        this.payload = channelLoader;
    }

    @Override
    public final Object invoke() {
        // Branches returning Unit.INSTANCE run for their side effects; the others return the
        // computed value, which may be null.
        switch (this.kind) {
            case 0:
                ((TaskHost) this.payload).onResult();
                return Unit.INSTANCE;
            case 1:
                StatsReporter.sendReport(false, (ReportState) this.payload);
                return Unit.INSTANCE;
            case 2: {
                ProviderReloader providerReloader = (ProviderReloader) this.payload;
                // The success callback runs first, whatever the status; the cancel callback then
                // runs with the status only when the status holds data.
                Function0<Unit> successCallback = providerReloader.onSuccess;
                EpgState epgState = providerReloader.status;
                if (successCallback != null) {
                    successCallback.invoke();
                }
                if (epgState.hasData()) {
                    Function1<EpgState, Unit> cancelCallback = providerReloader.onCancel;
                    if (cancelCallback != null) {
                        cancelCallback.invoke(epgState);
                    }
                }
                return Unit.INSTANCE;
            }
            case 3: {
                ChannelLoader channelLoader = (ChannelLoader) this.payload;
                ChannelRequest channelRequest = ChannelRequest.Channels;
                // Takes the loader's current state for the Channels request, copies it through
                // ChannelData.copy with the given arguments, and applies the copy under the same
                // request.
                channelLoader.applyRequest(channelRequest, ChannelLoader.ChannelData.copy(ChannelLoader.stateOf(channelRequest), false, null, -1, false, null, 59));
                return Unit.INSTANCE;
            }
            case 4:
                return ((ActivityHost) this.payload).isReady();
            case 5:
                ((KeyOptions) this.payload).visible = !((KeyOptions) this.payload).visible;
                return Unit.INSTANCE;
            case 6:
                // Returns the payload view itself, unchanged.
                return (View) this.payload;
            case 7: {
                // The header is looked up by the exact key Content-Type; a missing header returns
                // null without calling the parser.
                String headerValue = ((CachedResponse) this.payload).headers.get("Content-Type");
                if (headerValue != null) {
                    return MediaType.Companion.parse(headerValue);
                }
                return null;
            }
            case 8:
                return ((StreamProvider) this.payload).account.token;
            case 9: {
                ArrayList sources = (ArrayList) this.payload;
                AccountManager accountManager = AccountManager.INSTANCE;
                Iterable<Account2> visibleAccounts = (Iterable) AccountManager.visibleAccounts;
                ArrayList remoteAccounts = new ArrayList<>();
                // Keeps the visible accounts whose type is not local, in their listed order.
                for (Account2 account : visibleAccounts) {
                    ProviderType type = account.typeDescriptor;
                    if (type == null) {
                        type = null;
                    }
                    if (!type.isLocal()) {
                        remoteAccounts.add(account);
                    }
                }
                ArrayList accountIds = new ArrayList<>(IterableUtils.sizeOf(remoteAccounts, 10));
                int accountCount = remoteAccounts.size();
                int accountIndex = 0;
                while (accountIndex < accountCount) {
                    Object account = remoteAccounts.get(accountIndex);
                    accountIndex++;
                    accountIds.add(Integer.valueOf(((Account2) account).id));
                }
                // Starts from every remote id and drops each id that any source lists as excluded;
                // e.g. remote ids 1, 2, 3 with one source excluding 2 return 1 and 3. A source
                // with null excludedIds removes nothing.
                ArrayList remainingIds = new ArrayList<>(accountIds);
                int sourceCount = sources.size();
                int sourceIndex = 0;
                while (sourceIndex < sourceCount) {
                    Object source = sources.get(sourceIndex);
                    sourceIndex++;
                    List<Integer> excludedIds = ((EpgSource) source).excludedIds;
                    if (excludedIds != null) {
                        remainingIds.removeAll((Collection) excludedIds);
                    }
                }
                return remainingIds;
            }
            case 10: {
                Collection<Integer> items = (Collection) ((EpgResponse) this.payload).config.items;
                // A non-empty item collection yields the contact message; null or empty items
                // yield an empty string.
                return (items != null && !items.isEmpty()) ? "Contact your provider!" : "";
            }
            case 11: {
                GlobalSearchProvider globalSearchProvider = (GlobalSearchProvider) this.payload;
                String[] searchColumns = GlobalSearchProvider.SEARCH_COLUMNS;
                try {
                    Context context = globalSearchProvider.getContext();
                    // A missing context or resolver skips the notification silently.
                    if (context != null) {
                        ContentResolver contentResolver = context.getContentResolver();
                        if (contentResolver != null) {
                            // The authority comes from the provider's channelData value, and
                            // observers registered for that search_suggest_query URI are told it
                            // changed.
                            contentResolver.notifyChange(Uri.parse("content://" + (String) globalSearchProvider.channelData.getValue() + "/search_suggest_query"), null);
                        }
                    }
                } catch (Exception exception) {
                    // Any failure is logged and swallowed, so this branch still returns Unit.
                    Logger5 logger = Clock.defaultLogger;
                    Clock.logException(exception, null);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                HudInfoView hudInfoView = (HudInfoView) this.payload;
                Channel2 channel2 = hudInfoView.seekSource;
                // Runs only with a seek source set and the seek block visible (0 is View.VISIBLE);
                // a cache miss for the current seek position leaves the view as it is.
                if (channel2 != null && hudInfoView.seekBlock.getVisibility() == 0) {
                    MediaTrack2 track = hudInfoView.seekInfoLoader.findCached(hudInfoView.seekPosition, channel2);
                    if (track != null) {
                        hudInfoView.showSeekInfo(channel2, track, hudInfoView.seekPosition);
                    }
                }
                return Unit.INSTANCE;
            }
            case 13: {
                App app = (App) this.payload;
                // Sets bit 0x40. Listeners get a ChangeEvent only when the bit was not already set,
                // so repeated runs do not notify again.
                int flags = FeatureFlags.mask | 0x40;
                if (flags != FeatureFlags.mask) {
                    FeatureFlags.mask = flags;
                    CopyOnWriteArrayList listeners = PlaybackListeners.listeners;
                    PlaybackListeners.dispatch(new ChangeEvent(0));
                }
                // The session flag mirrors whether a session exists and is active; with no session
                // it is false.
                Settings2<Boolean> setting = SettingsDefaults.sessionFlag;
                SessionState session = app.session;
                setting.set(session != null ? session.isActive() : false);
                // Each getClass call throws NullPointerException if its reference is null and
                // otherwise has no effect.
                AppState2.INSTANCE.getClass();
                AppState2.config.getClass();
                // The config (the settings, AppState2.config) is applied before pending migration tasks
                // run, as after a settings import.
                AppSettings.applySettings(true);
                new MigrationTasks().runPendingTasks();
                return Unit.INSTANCE;
            }
            case 14:
                // Builds a new Channel from the id alone; no other field of the payload carries
                // over.
                return new Channel(((Channel2) this.payload).id);
            case 15: {
                StreamProvider source = (DelegatingSource) this.payload;
                // The new provider takes over only the source's account.
                StreamProvider stream = new OptionsCallback(null, 44);
                stream.account = source.account;
                return stream;
            }
            case 16:
                ((kotlin.jvm.functions.Function0) this.payload).invoke();
                return Unit.INSTANCE;
            case 17: {
                PlayerActivity playerActivity = (PlayerActivity) this.payload;
                // Each run returns a new UiHandler for the activity.
                return new UiHandler(playerActivity);
            }
            case 18: {
                PlayerHud playerHud = (PlayerHud) this.payload;
                // hidePending is set before the activity hides the HUD, so it is already true
                // during that call.
                playerHud.hidePending = true;
                PlayerActivity activity = playerHud.activity;
                activity.setHudHidden(true);
                return Unit.INSTANCE;
            }
            case 19: {
                PlayerState playerState = ((PlayerLayerOverlayView) this.payload).session;
                if (playerState == null) {
                    playerState = null;
                }
                // Returns true only for a session that is not released and supports KeyCode.H.
                if (playerState.released || !playerState.supports(KeyCode.H)) {
                    return Boolean.FALSE;
                }
                return Boolean.TRUE;
            }
            case 20: {
                PlaylistSource2 playlistSource2 = (PlaylistSource2) this.payload;
                // Matches any declared method, whatever its name, that returns List and takes
                // exactly a ChapterNode and a LoadContext, in that order.
                Class[] parameterTypes = {ChapterNode.class, LoadContext.class};
                Class<?> type = playlistSource2.getClass();
                // Look for an overriding method with the expected signature below PlaylistSource2
                while (type != null && !type.equals(PlaylistSource2.class)) {
                    Method[] declaredMethods = type.getDeclaredMethods();
                    int length = declaredMethods.length;
                    int index = 0;
                    while (true) {
                        if (index >= length) {
                            // With no match in this class, the search moves to its superclass.
                            // Reaching PlaylistSource2 itself, or a payload of exactly that class,
                            // ends the search with false.
                            type = type.getSuperclass();
                            break;
                        } else if (ObjectUtils.areEqual(declaredMethods[index].getReturnType(), List.class) && Arrays.equals(declaredMethods[index].getParameterTypes(), parameterTypes)) {
                            return Boolean.TRUE;
                        } else {
                            index++;
                        }
                    }
                }
                return Boolean.FALSE;
            }
            case 21:
                ((DialogController) this.payload).postRefresh();
                return Unit.INSTANCE;
            case 22: {
                PlaylistExporter playlistExporter = (PlaylistExporter) this.payload;
                // The scanner is created here, but the work runs in the TaskDispatcher4 task
                // posted through Clock.post, so this branch returns before that work runs.
                FileScanner importer = new FileScanner(playlistExporter.activity);
                Logger5 logger = Clock.defaultLogger;
                Clock.post(new TaskDispatcher4(playlistExporter, importer, 14));
                return Unit.INSTANCE;
            }
            case 23: {
                ProviderSettingsMenu providerSettingsMenu = (ProviderSettingsMenu) this.payload;
                // checked is set first, whichever path follows.
                providerSettingsMenu.checked = true;
                Account2 provider = providerSettingsMenu.provider;
                // A self-updating provider has its extras entry cleared, the account list saved,
                // its saved files deleted and the menu rebuilt. Otherwise the entry is set, the
                // list is saved, and a reload starts with a ReloadCallback for this menu.
                if (provider.canSelfUpdate()) {
                    providerSettingsMenu.provider.extras.put(StringDecoderA3.decode(4), null);
                    Unit unit = Unit.INSTANCE;
                    AccountManager accountManager = AccountManager.INSTANCE;
                    Settings2.analytics.getClass();
                    // Saves the whole account list, not only this provider, before the provider's
                    // files are deleted.
                    AccountManager.saveEncrypted(Settings2.AnalyticsLogger.current(), AccountManager.serializeAccounts(AccountManager.accounts));
                    for (File file : (List<File>) FileUtils.listSavedFiles(provider.id)) {
                        file.delete();
                    }
                    providerSettingsMenu.buildMenu();
                } else {
                    providerSettingsMenu.provider.extras.put(StringDecoderA3.decode(4), StringDecoderB.decode(0));
                    Unit unit = Unit.INSTANCE;
                    AccountManager accountManager = AccountManager.INSTANCE;
                    Settings2.analytics.getClass();
                    AccountManager.saveEncrypted(Settings2.AnalyticsLogger.current(), AccountManager.serializeAccounts(AccountManager.accounts));
                    // The list is saved before the reload starts, so the changed extras entry is
                    // already stored.
                    new ProviderReloader(providerSettingsMenu.provider, null, new ReloadCallback(providerSettingsMenu, 0), null, null, 54).reload(providerSettingsMenu.activity);
                }
                return Unit.INSTANCE;
            }
            case 24: {
                String token = ((Account2) this.payload).token;
                // Without a token, no URL is built and null is returned; the token is appended
                // after three decoded pieces and before one more.
                if (token != null) {
                    Object factory = HttpUrlBuilder.Companion;
                    HttpUrlBuilder urlBuilder = HttpUrlBuilder.Companion.of(StringTable24.decodeString(4));
                    HttpUrlBuilder.append(urlBuilder, StringTableTwo.lookup(4));
                    HttpUrlBuilder.append(urlBuilder, EncodedStrings.decodeString(4));
                    HttpUrlBuilder.append(urlBuilder, token);
                    HttpUrlBuilder.append(urlBuilder, StringTable02.decode(2));
                    return urlBuilder.builder.build();
                }
                return null;
            }
            case 25: {
                JsonReader jsonReader = (JsonReader) this.payload;
                Account2 account = new Account2();
                MutableLong createdAt = new MutableLong();
                Logger5 logger = JsonParser.logger;
                try {
                    // An IOException from parsing is rethrown unchecked through sneakyThrow, since
                    // invoke declares no checked exceptions.
                    JsonParser.readObject(jsonReader, new ParsingFunction(account, jsonReader, createdAt, 4));
                } catch (java.io.IOException e) {
                    throw sneakyThrow(e);
                }
                long created = createdAt.value;
                // The creation time is raised to a fixed floor: any smaller value, including 0,
                // becomes 1562871850000L, and larger values are kept.
                if (created < 1562871850000L) {
                    created = 1562871850000L;
                }
                createdAt.value = created;
                account.created = created;
                return account;
            }
            case 26:
                ((SearchPanel) this.payload).hasResults();
                return Unit.INSTANCE;
            case 27:
                return ((studio.daldefen.ottnavigator.ui.BaseTopLevelActivity.ImportTask) this.payload).getResult();
            case 28: {
                VlcPlayer vlcPlayer = (VlcPlayer) this.payload;
                MediaPlayer mediaPlayer = vlcPlayer.mediaPlayer;
                // With no media player created yet, nothing happens.
                if (mediaPlayer != null) {
                    mediaPlayer.play();
                }
                return Unit.INSTANCE;
            }
            default: {
                SortableCatalogScreen sortableCatalogScreen = (SortableCatalogScreen) this.payload;
                List<kotlin.Pair<String, Integer>> sortOptions = SortableCatalogScreen.SORT_OPTIONS;
                // Only a fragment that is added and has both a view and cached views is touched.
                if (sortableCatalogScreen.isAdded() && sortableCatalogScreen.getView() != null) {
                    SortableCatalogScreen.CatalogViews views = sortableCatalogScreen.views;
                    if (views != null) {
                        // A Favorites screen that is not already loading reloads from scratch; any
                        // other screen, or Favorites mid-load, just refreshes its tile list.
                        if (sortableCatalogScreen.getCategoryType() == CatalogType.Favorites && !sortableCatalogScreen.loading) {
                            sortableCatalogScreen.beginLoading();
                        } else {
                            views.tileList.refresh();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original checked exception is thrown as is. The
        // RuntimeException return type only lets callers write throw sneakyThrow(e); nothing is
        // ever returned.
        throw (T) thrown;
    }
}
