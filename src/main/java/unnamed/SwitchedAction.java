/*
 * Packs one deferred action into a no-argument function: a constructor stores an integer kind and
 * two untyped objects, and invoke later switches on the kind, casts both objects to the types that
 * branch expects, and runs it. Most branches return Unit.INSTANCE, but kinds 16, 8 and 5 return a
 * computed value: an input stream, element text, or whatever the download scan returns. The casts
 * are unchecked, so whoever builds an instance must pair each kind with objects of the matching
 * types, or invoke throws ClassCastException. Checked exceptions from parsing and I/O escape
 * through rethrow without being wrapped.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Handler;
import android.util.JsonReader;
import android.view.View;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.BrowseRunnable;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.StudioActivity;
import studio.daldefen.ottnavigator.ui.BaseTopLevelActivity;
import studio.daldefen.ottnavigator.ui.LauncherButtons;
import studio.daldefen.ottnavigator.ui.views.ChannelInfoQuickSwitchView;
import studio.daldefen.ottnavigator.ui.views.StudioVideoView;

// Runs one of several actions, selected by kind, on the two stored objects.
public final class SwitchedAction implements Function0 {
    /**
     * Selects the branch in invoke; values 0 to 28 each have their own case, and any other value
     * falls to the default config-parsing branch.
     */
    public final int kind;
    /**
     * Second operand, cast per kind; for example a ProviderSettingsMenu for kind 18 or an Activity
     * for kind 27.
     */
    public final Object arg;
    /**
     * First operand, cast per kind; for example the option key for kind 18 or the Telegram name
     * for kind 27.
     */
    public final Object payload;

    /**
     * Fixes the kind at 18. The menu goes into arg and the key into payload, the reverse of the
     * payload-first order of the general constructor.
     */
    public SwitchedAction(ProviderSettingsMenu menu, String optionKey) {
        this.kind = 18;
        this.arg = menu;
        this.payload = optionKey;
    }

    /**
     * Parameters come in payload, arg, kind order; swapping the first two makes the casts in
     * invoke fail at run time.
     */
    public SwitchedAction(Object payload, Object arg, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.arg = arg;
    }
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 28: {
                ((kotlin.jvm.functions.Function1) this.payload).invoke((ChapterNode) this.arg);
                return Unit.INSTANCE;
            }
            case 27: {
                String peerIdAlias = (String) this.payload;
                Activity contextAlias = (Activity) this.arg;
                // The payload is appended verbatim to the Telegram base address, with no encoding.
                Uri tgDeeplink = Uri.parse("https://t.me/".concat(peerIdAlias));
                // With the internal browser setting on, the link opens in a WebView dialog and the
                // package check below is skipped.
                if (AppGlobals.get().useInternalBrowser) {
                    WebViewDialog wdlg = new WebViewDialog(null, tgDeeplink.toString(), false);
                    wdlg.show(contextAlias);
                } else {
                    PackageManager pm = contextAlias.getPackageManager();
                    try {
                        // getPackageInfo throws NameNotFoundException when the Telegram package is
                        // absent, which lands in the catch. A failing startActivity lands there
                        // too and shows the same message.
                        pm.getPackageInfo("org.telegram.messenger", PackageManager.GET_ACTIVITIES);
                        contextAlias.startActivity(new Intent(Intent.ACTION_VIEW, tgDeeplink));
                        return Unit.INSTANCE;
                    }
                    catch (Exception e) {
                        UiHelper.showMessage(contextAlias, "Telegram not installed", null);
                    }
                }
                return Unit.INSTANCE;
            }
            case 26: {
                StudioVideoView vv = (StudioVideoView) this.arg;
                StudioActivity activity = (StudioActivity) this.payload;
                // The action is reported before the views change. The view then becomes both the
                // main and the focused view before arrangeViews and updateOverlays run, so layout
                // and overlays see the new focus.
                ErrorReporter.sendAction(ActionNames.get(2));
                activity.setMainView(vv);
                activity.focusedView = vv;
                activity.arrangeViews();
                activity.updateOverlays();
                return Unit.INSTANCE;
            }
            case 25: {
                JsonReader reader = (JsonReader) this.payload;
                CompositeCallback2 callback = (CompositeCallback2) this.arg;
                HashMap<String, String> epgUrls = new HashMap();
                try {
                    // Fills epgUrls while reading. If parsing throws, the exception propagates
                    // unchanged and the callback below never runs, so the callback only ever
                    // receives a fully parsed map.
                    JsonParser.read(reader, new MovieJsonParser(reader, epgUrls, 6));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                callback.invoke((Object) epgUrls);
                return Unit.INSTANCE;
            }
            case 24: {
                LauncherButtons.ButtonState holder = (LauncherButtons.ButtonState) this.payload;
                SortedButtonDialog dialog = (SortedButtonDialog) this.arg;
                // The flag is set on the holder before saveSelection, so the saved state already
                // includes it; the sort dialog opens afterwards.
                holder.flag = Boolean.TRUE;
                dialog.saveSelection(holder);
                dialog.showSortDialog();
                return Unit.INSTANCE;
            }
            case 23: {
                Function0<Unit> funA = (Function0<Unit>) this.payload;
                AtomicInteger iA = ((PendingCounter) this.arg).counter;
                try {
                    funA.invoke();
                }
                finally {
                    iA.decrementAndGet();
                }
                return Unit.INSTANCE;
            }
            case 22: {
                ((JsonFieldHandler) this.payload).invoke((List) this.arg);
                return Unit.INSTANCE;
            }
            case 21: {
                ((Function1) this.payload).invoke((Channel2) this.arg);
                return Unit.INSTANCE;
            }
            case 20: {
                Account2 accountAlias = (Account2) this.payload;
                SettingsResult res = (SettingsResult) this.arg;
                // Order matters here. The default account id is stored first, then groups, the
                // category rebuild and the icon cache are reset so they reload for that account.
                // The completion callback runs last and may be null.
                SettingsDefaults2.zDefaults.set(accountAlias.id);
                ChannelGroups.reset();
                CategoryManager.requestRebuildWithFlags(2, true);
                IconCache.clear(false);
                Function0 callback2 = res.onComplete;
                if (callback2 != null) {
                    callback2.invoke();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                ProviderSettingsMenu menu = (ProviderSettingsMenu) this.payload;
                Map finalProviderSettings2 = (Map) this.arg;
                String title = StringFactory.of(1);
                TextInputDialog inputDialog = new TextInputDialog(title, false, null, null, 30);
                // Passes ActionTask3 over the menu, and TaskRunner6 over the menu and the settings
                // map, to show3 on the menu's activity.
                inputDialog.show3(menu.activity, new ActionTask3(menu, 1), new TaskRunner6(menu, finalProviderSettings2, 3));
                return Unit.INSTANCE;
            }
            case 18: {
                ProviderSettingsMenu this_provider = (ProviderSettingsMenu) this.arg;
                String optionKey = (String) this.payload;
                Account2 prov = this_provider.provider;
                // Toggles the option between "0" and null. A stored "0" is replaced by null, and
                // anything else, including a missing key or "1", becomes "0".
                if (ObjectUtils.areEqual(prov.extras.get(optionKey), String.valueOf(0))) {
                    prov.extras.put(optionKey, null);
                } else {
                    prov.extras.put(optionKey, String.valueOf(0));
                }
                // Refreshes with a null argument once the extras have changed.
                ProviderSettingsMenu.invokeAndRefresh(null);
                return Unit.INSTANCE;
            }
            case 17: {
                FieldEditorFragment holder = (FieldEditorFragment) this.payload;
                EditableField req = (EditableField) this.arg;
                View view = holder.container;
                if (view == null) {
                    view = null;
                }
                View rootView2 = view;
                // Focuses the field whose view carries the request's tag; when no view has that
                // tag, nothing happens.
                View view2 = rootView2.findViewWithTag(req.tag);
                if (view2 != null) {
                    view2.requestFocus();
                }
                return Unit.INSTANCE;
            }
            case 16: {
                PlaylistExporter pe = (PlaylistExporter) this.payload;
                Intent resultdata = (Intent) this.arg;
                try {
                    // Returns an InputStream instead of Unit, and the caller owns closing it. An
                    // intent without a data URI falls back to Uri.EMPTY, and an open failure
                    // escapes through rethrow.
                    return ((BaseTopLevelActivity) pe.activity).getContentResolver().openInputStream(resultdata.getData() == null ? Uri.EMPTY : resultdata.getData());
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
            case 15: {
                DialogController controller = (DialogController) this.payload;
                CardState ss = (CardState) this.arg;
                // Only the first stored index is used to choose the menu.
                controller.showMenuWithDialog(ss.indices[0]);
                return Unit.INSTANCE;
            }
            case 14: {
                PlayerState playerState = (PlayerState) this.payload;
                PlayerActivity player = (PlayerActivity) this.arg;
                MediaTrack2 program2 = playerState.archive;
                EpgProgram epgProgram;
                // Prefers the program of the archived track. Otherwise it takes the first program
                // found for the channel at the current time shifted by Clock.offset.
                if (program2 == null || (epgProgram = program2.info) == null) {
                    epgProgram = (EpgProgram) CollectionUtils.firstOrNull(AppState2.timeline.findPrograms(playerState.channel, 1, System.currentTimeMillis() + Clock.offset));
                }
                EpgProgram program = epgProgram;
                EpgProgram programAt = null;
                if (program != null) {
                    // Looks up the program at 1000 ms before the chosen program's start, that is,
                    // whatever is listed just before it.
                    programAt = ChannelRepository.findProgram(playerState.channel, program.startTime - 1000L, false);
                }
                MediaTrack2 track;
                // Without that earlier program, the start time is chosen in this order: the
                // current program's start, the archive's start, then now plus Clock.offset.
                // StringUtils2.seconds(2) is subtracted before the track lookup.
                if (programAt == null) {
                    long start;
                    if (program != null) {
                        start = program.startTime;
                    } else if (playerState.archive != null) {
                        start = playerState.archive.info.startTime;
                    } else {
                        start = System.currentTimeMillis() + Clock.offset;
                    }
                    track = ActionHelper.find(start - StringUtils2.seconds(2), playerState.channel);
                } else {
                    // Otherwise the earlier program itself is played as a track.
                    track = new MediaTrack2(programAt, false);
                }
                // Starts the stream for the channel with the chosen track, then resets the overlay
                // state.
                PlayerActivity.startStreamWithDefaults(player, 1, track, playerState.channel, playerState.bread, 1, 0L, false, 96);
                PlayerActivity.resetOverlayState(player, true);
                return Unit.INSTANCE;
            }
            case 13: {
                CompositeCallback type = (CompositeCallback) this.arg;
                Collection collection = (Collection) ProviderUtils.readValues(SettingsDefaults2.listedTypes);
                // Copies the values into a mutable ArrayList, so the toggle works on a copy that
                // is then written back as one string.
                List set2 = new ArrayList<String>(collection);
                String name = String.valueOf(type.type);
                // Toggles the type's decimal string. With stored "1,3" and type 3 the result is
                // "1"; with type 4 it is "1,3,4".
                if (set2.contains(name)) {
                    set2.remove(name);
                } else {
                    set2.add(name);
                }
                SettingsDefaults2.listedTypes.set(CollectionUtils.joinToString(set2, ",", null, null, null, 62));
                return Unit.INSTANCE;
            }
            case 12: {
                PipController pipCtrl2 = (PipController) this.payload;
                StatusUpdater button2 = (StatusUpdater) this.arg;
                ChangeCallback callback3 = new ChangeCallback(button2, 4);
                String curCodec = Settings2.pipCodecSetting.get(true);
                String string = App.context.getString(R.string.settings_player_pip_codec);
                TaskDispatcher callback22 = new TaskDispatcher(16, callback3);
                DialogBuilder WastyResourcesDialog2 = new DialogBuilder(12, callback22, string, false);
                // Each entry of the codec map becomes one item. It is labelled by its string
                // resource, or left empty when the id is 0, and checked when its key equals the
                // current setting. Selecting it runs SwitchAction2 with that key and the
                // controller.
                for (Map.Entry<String, Integer> map : ((Map<String, Integer>) Settings2.pipCodecs.getValue()).entrySet()) {
                    String str = map.getKey();
                    int res2 = map.getValue().intValue();
                    DialogBuilder.addItem(WastyResourcesDialog2, res2 == 0 ? "" : App.context.getString(res2), null, null, false, false, null, null, null, null, null, ObjectUtils.areEqual(curCodec, str), false, null, null, false, null, null, null, new SwitchAction2(str, pipCtrl2, 13), 523262);
                }
                // The dialog is shown over the PiP controller's activity only after all items are
                // added.
                WastyResourcesDialog2.show(pipCtrl2.activity);
                return Unit.INSTANCE;
            }
            case 11: {
                PlayerController2 updater = (PlayerController2) this.payload;
                Function0 cb2 = (Function0) this.arg;
                // Defers the callback by scheduling a ClosureTask on the controller rather than
                // calling it here.
                updater.schedule(new ClosureTask(updater, cb2, 20));
                return Unit.INSTANCE;
            }
            case 10: {
                CompositeCallback f4 = (CompositeCallback) this.payload;
                boolean z = !ProviderUtils.isSelected(f4, (List) this.arg);
                String type2 = String.valueOf(f4.type);
                List list2 = ProviderUtils.list;
                CacheKeyInfo setting2 = list2.contains(f4) ? SettingsDefaults2.listedTypes : SettingsDefaults2.unlistedTypes;
                Collection collection2 = (Collection) ProviderUtils.readValues(setting2);
                List set3 = new ArrayList<String>(collection2);
                // For types in ProviderUtils.list, the flag flips back: the target is listedTypes
                // and the type is added when currently selected. For other types the target is
                // unlistedTypes and the type is added when not selected. Example: type 5 is in the
                // list and selected, so z starts false, flips to true, and "5" is added if
                // missing.
                if (list2.contains(f4)) {
                    z = !z;
                }
                // Adding checks for a duplicate first, so this branch never stores a type string
                // twice; removing an absent type leaves the list unchanged.
                if (z && !set3.contains(type2)) {
                    set3.add(type2);
                } else if (!z) {
                    set3.remove(type2);
                }
                setting2.set(CollectionUtils.joinToString(set3, ",", null, null, null, 62));
                return Unit.INSTANCE;
            }
            case 9: {
                PlayerState state = (PlayerState) this.payload;
                Channel2 c = (Channel2) this.arg;
                // Resolves the channel to play against the current channel; a null result ends the
                // action without starting picture-in-picture.
                Channel2 linkedItem = ChannelResolver.resolve(state.activity, c, Collections.singletonList(state.channel));
                if (linkedItem == null) {
                    return Unit.INSTANCE;
                }
                ((PipController) state.activity.pictureInPicture.getValue()).startPlayback(linkedItem);
                return Unit.INSTANCE;
            }
            case 8: {
                XmlTextReader textReader = (XmlTextReader) this.payload;
                ArrayList path = (ArrayList) this.arg;
                try {
                    // Reads and trims the current element's text, then pops the last path entry so
                    // the path again names the parent. The pop happens only if reading succeeded,
                    // and the path must be non-empty, or remove(-1) throws
                    // IndexOutOfBoundsException.
                    String text = TextHelpers.trim(textReader.parser.nextText()).toString();
                    path.remove(path.size() - 1);
                    return text;
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
            }
            case 7: {
                String m = (String) this.payload;
                VodLibraryFragment libraryFragment = (VodLibraryFragment) this.arg;
                // Looks up the folder by the string key and posts opening it on the main handler.
                // With a delay of -1 the first branch holds, so the task is posted with no delay.
                ChapterNode folder = AppState2.tree.findFolder(m);
                FolderOpenTask obj7 = new FolderOpenTask(folder, libraryFragment);
                if (-1 <= 0) {
                    ((Handler) Clock.mainHandler.getValue()).post(obj7);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(obj7, -1);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Boolean prevActive = (Boolean) this.payload;
                BrowseFragment fragment = (BrowseFragment) this.arg;
                // Posts a browse refresh only when the active state differs from the captured one.
                // A null captured value never equals, so in that case it always posts.
                if (!Boolean.valueOf(DeviceState.isActive()).equals(prevActive)) {
                    BrowseRunnable browseRunnable = new BrowseRunnable(fragment);
                    if (-1 <= 0) {
                        ((Handler) Clock.mainHandler.getValue()).post(browseRunnable);
                    } else {
                        ((Handler) Clock.mainHandler.getValue()).postDelayed(browseRunnable, -1);
                    }
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ActionContext ctx = (ActionContext) this.payload;
                FileScanner scanner = (FileScanner) this.arg;
                // Returns the scan result itself rather than Unit.
                return DownloadImporter.scanDownloads(ctx, scanner);
            }
            case 4: {
                UrlComponents server = (UrlComponents) this.payload;
                int port = server.port;
                Function0 callback4 = (Function0) this.arg;
                Iterable list3 = (Iterable) NetFsServers.parseServers(Settings2.netFsServers.get(false));
                ArrayList local = new ArrayList<>();
                for (Object o : list3) {
                    // Drops every saved server whose port equals this server's port, whatever its
                    // host. For example, removing a server on port 8080 also removes a different
                    // host on 8080.
                    if (((UrlComponents) o).port != port) {
                        local.add(o);
                    }
                }
                NetFsServers.saveServers(local);
                AppState2 appState2 = AppState2.instance;
                TreeIndex tree = AppState2.tree;
                // After saving, a tree update task for that port is run. Change notification with
                // a new UpnpSource follows only when the server has a fragment, and the callback
                // is invoked last.
                AppState2.runTask(appState2, new TreeUpdateTask(port, 0, tree));
                if (server.fragment != null) {
                    tree.notifyChanged(new UpnpSource());
                }
                callback4.invoke();
                return Unit.INSTANCE;
            }
            case 3: {
                Channel2 c3 = (Channel2) this.payload;
                Function0<Unit> f2 = (Function0<Unit>) this.arg;
                // Calls setHidden with false for the channel in the catalog, then runs the
                // optional callback.
                ChannelRepository.setHidden(AppState2.catalog, null, c3, false, 1);
                if (f2 != null) {
                    f2.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                ChannelInfoQuickSwitchView view2 = (ChannelInfoQuickSwitchView) this.payload;
                ChannelGroup g = (ChannelGroup) this.arg;
                try {
                    ChannelRepository catalog2 = AppState2.catalog;
                    // Builds the quick-switch state from the group's channels. The finally block
                    // clears lastRequestedGroup whether or not building throws, so a failed build
                    // does not leave that field set.
                    view2.cachedState = ChannelInfoQuickSwitchView.buildState(g, ChannelRepository.collectChannels(catalog2, g, false, false, false, false, 62));
                    return Unit.INSTANCE;
                }
                finally {
                    view2.lastRequestedGroup = null;
                }
            }
            case 1: {
                ChannelGroup g2 = (ChannelGroup) this.payload;
                Function0<Unit> f = (Function0<Unit>) this.arg;
                GroupSettings groupSettings = g2.getSettings();
                // Detaches the group's settings listener, flushes the state store, then clears the
                // catalog's selected group before the optional callback runs.
                groupSettings.listener = null;
                Unit z2 = Unit.INSTANCE;
                AppState2.stateStore.flushFast();
                AppState2.catalog.selectedGroup = null;
                if (f != null) {
                    f.invoke();
                }
                return Unit.INSTANCE;
            }
            case 0: {
                String mirror = (String) this.payload;
                HandlerPostFunction f3 = (HandlerPostFunction) this.arg;
                ArgTask call2 = new ArgTask(mirror, f3, 0);
                // Does nothing without a current playlist; otherwise the task for the mirror is
                // wrapped twice and posted through Clock.
                if (CurrentPlaylist.playlist != null) {
                    TaskWrapper wrapped = new TaskWrapper(call2, 0);
                    Clock.post(new TaskWrapper(wrapped, 1));
                }
                return Unit.INSTANCE;
            }
            default: {
                JsonReader reader4 = (JsonReader) this.payload;
                Config config = (Config) this.arg;
                // Parses one catalog item from JSON into a fresh parse state. The title starts
                // empty, so an item that supplies no title is caught by the check below.
                ConfigParseState state4 = new ConfigParseState();
                state4.title = "";
                try {
                    JsonParser.read(reader4, new MediaJsonHandler(config, reader4, state4, 5));
                } catch (Throwable thrown) {
                    throw rethrow(thrown);
                }
                // A blank or missing title ends here without adding anything to the tree.
                if (StringUtils2.blankToNull(state4.title) == null) {
                    return Unit.INSTANCE;
                }
                Account2 account = config.provider;
                KeyValueStore store2 = config.store;
                ChapterNode root = config.rootNode;
                ChapterNode byProvider = config.groupNode;
                // Falls back to the first source's URL as the icon source. So any item whose first
                // source has a non-null URL takes the single-show branch below, and the seasons
                // branch runs only when no icon source results.
                if (state4.iconSource == null) {
                    ArrayList<ConfigSource> sources2 = state4.sources;
                    if (sources2 != null) {
                        ConfigSource configSource2 = (ConfigSource) CollectionUtils.firstOrNull(sources2);
                        if (configSource2 != null) {
                            state4.iconSource = configSource2.url;
                        }
                    }
                }
                // Choosing the parent: items with an icon source go under the provider group node,
                // and the rest go under the default parent when useDefaultParent is set, otherwise
                // under the root.
                ChapterNode byRoot = ObjectUtils.areEqual(state4.iconSource, null) ^ true ? byProvider : state4.useDefaultParent ? config.defaultParent : root;
                String string2 = state4.label;
                if (string2 == null) {
                    // Items without a label are grouped under the localized default label.
                    string2 = App.context.getString(R.string.by_default);
                }
                String str = string2;
                // Each parent has its own label-to-node cache, so a label yields one group node
                // per parent; byOther serves any parent that is neither the provider node nor the
                // root.
                HashMap cache = ObjectUtils.areEqual(byRoot, byProvider) ? config.byProvider : ObjectUtils.areEqual(byRoot, root) ? config.byRoot : config.byOther;
                Object byRoot2 = cache.get(str);
                if (byRoot2 == null) {
                    byRoot2 = new ChapterNode(byRoot, EntryKind.Group);
                    ((ChapterNode) byRoot2).setName(str);
                    ((ChapterNode) byRoot2).metadata.programId = state4.programId;
                    ((ChapterNode) byRoot2).note = state4.note;
                    // Without a key store, the new group is appended to the parent's children
                    // directly. With one, it is not appended here; instead it gets a key from the
                    // store, computed from the node and the parent's key, which is fetched once
                    // per parent and kept in nodeKeys.
                    if (store2 == null) {
                        byRoot.getChildren().add(byRoot2);
                    } else {
                        IdentityHashMap<ChapterNode, String> nodeKeys3 = config.nodeKeys;
                        String orPut = nodeKeys3.get(byRoot);
                        if (orPut == null) {
                            orPut = config.store.get(byRoot, null);
                            nodeKeys3.put(byRoot, orPut);
                        }
                        ((IdentityHashMap) config.nodeKeys).put(byRoot2, store2.get((ChapterNode) byRoot2, orPut));
                    }
                    cache.put(str, byRoot2);
                }
                ChapterNode parentNode = (ChapterNode) byRoot2;
                ItemFlags flags2 = state4.flags;
                // The top flag starts from the item's own flags, and null flags count as false.
                boolean previous = flags2 == null ? false : ObjectUtils.areEqual(flags2.topFlag, Boolean.TRUE);
                if (state4.iconSource != null) {
                    // A single playable item becomes one Show node carrying the resolved source,
                    // details, the optional lazy attribute URL and sfl attributes, metadata and
                    // sorting.
                    ChapterNode chapterNode = new ChapterNode(parentNode, EntryKind.Show);
                    chapterNode.topFlagged = previous;
                    chapterNode.setName(state4.title);
                    chapterNode.source = Config.resolveSource(state4.iconSource, account);
                    config.applyFlags(chapterNode, state4.flags, null, null);
                    Config.applyDetails(chapterNode, state4.genre, state4.country, state4.releaseYear, state4.description);
                    String az2 = state4.lazyAttrUrl;
                    if (az2 != null) {
                        chapterNode.setAttribute("lz-at-ur", az2);
                    }
                    String sfl2 = state4.sfl;
                    if (sfl2 != null) {
                        chapterNode.setAttribute("sfl", sfl2);
                    }
                    config.applyMeta(chapterNode, state4.meta);
                    config.applySorting(chapterNode, state4.sources);
                    config.addChild(parentNode, chapterNode);
                } else if (state4.seasons != null) {
                    // A series becomes a group node for the show, holding one group per season,
                    // and each season holds one Show node per episode.
                    ChapterNode showItem2 = new ChapterNode(parentNode, EntryKind.Group);
                    showItem2.topFlagged = previous;
                    showItem2.setName(state4.title);
                    config.applyFlags(showItem2, state4.flags, null, null);
                    config.addChild(parentNode, showItem2);
                    for (ConfigSeason season : state4.seasons) {
                        // Once the top flag becomes true, it stays true for every later season and
                        // episode of this show. For example, if only season 2 carries the flag,
                        // seasons 2 and 3 and all their episodes are marked, but season 1 is not.
                        if (!previous) {
                            ItemFlags seasonFlags = season.flags;
                            previous = seasonFlags == null ? false : ObjectUtils.areEqual(seasonFlags.topFlag, Boolean.TRUE);
                        }
                        ChapterNode seasonItem = new ChapterNode(showItem2, EntryKind.Group);
                        seasonItem.topFlagged = previous;
                        // Season nodes are named by the localized season word, a space and the
                        // season number.
                        seasonItem.setName(App.context.getString(R.string.player_episode_details_season) + " " + season.number);
                        // The show's flags are passed after the season's own; episodes below pass
                        // their own flags, then the season's, then the show's.
                        config.applyFlags(seasonItem, season.flags, state4.flags, null);
                        config.addChild(showItem2, seasonItem);
                        for (ConfigEpisode episode : season.episodes) {
                            if (!previous) {
                                ItemFlags episodeFlags = episode.flags;
                                previous = episodeFlags == null ? false : ObjectUtils.areEqual(episodeFlags.topFlag, Boolean.TRUE);
                            }
                            ChapterNode chapterNode2 = new ChapterNode(seasonItem, EntryKind.Show);
                            chapterNode2.topFlagged = previous;
                            // Episode nodes take their name from the show node's metadata prefix,
                            // with season, episode, year and subtitle kept in the metadata.
                            chapterNode2.setName(showItem2.metadata.prefix);
                            EpgProgram chapterNode3 = chapterNode2.metadata;
                            chapterNode3.season = season.number;
                            chapterNode3.episode = episode.number;
                            chapterNode3.year = episode.year;
                            chapterNode3.subtitle = episode.title;
                            ChapterNode localeA = chapterNode2;
                            // An empty episode URL is replaced by the first source's URL when one
                            // exists, and the replacement is written back into the parsed episode.
                            if (episode.url.length() == 0) {
                                ArrayList<ConfigSource> sources = episode.sources;
                                if (sources != null) {
                                    ConfigSource configSource = (ConfigSource) CollectionUtils.firstOrNull(sources);
                                    if (configSource != null) {
                                        episode.url = configSource.url;
                                    }
                                }
                            }
                            localeA.source = Config.resolveSource(episode.url, account);
                            config.applyFlags(chapterNode2, episode.flags, season.flags, state4.flags);
                            Config.applyDetails(chapterNode2, episode.genre, episode.country, episode.releaseYear, episode.description);
                            String az = episode.lazyAttrUrl;
                            if (az != null) {
                                chapterNode2.setAttribute("lz-at-ur", az);
                            }
                            String sfl = episode.sfl;
                            if (sfl != null) {
                                chapterNode2.setAttribute("sfl", sfl);
                            }
                            config.applyMeta(chapterNode2, episode.meta);
                            config.applySorting(chapterNode2, episode.sources);
                            config.addChild(seasonItem, chapterNode2);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original throwable, checked or not, is thrown
        // as it is. The RuntimeException return type lets callers write throw rethrow(e), so the
        // compiler treats that path as ending.
        throw (T) thrown;
    }
}
