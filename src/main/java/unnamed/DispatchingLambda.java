/*
 * Packs many unrelated one-argument callbacks into one class. The opcode chosen at construction
 * picks a switch branch, and that branch casts the stored payload and the incoming argument to the
 * types it expects. A payload that does not match its opcode therefore fails with a
 * ClassCastException only when invoke runs. Most branches act for effect and return Unit; others
 * return a computed value such as a Boolean, a size or a new object. Any throwable, including a
 * checked IO failure from opening a file, escapes unwrapped through sneakyThrow.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;

public final class DispatchingLambda implements Function1 {
    public final int opcode;
    public final Object payload;

    public DispatchingLambda(int opcode, Object payload) {
        this.opcode = opcode;
        this.payload = payload;
    }

    @Override
    public final Object invoke(Object raw) {
        try {
            switch (this.opcode) {
                case 0: {
                    // Opcode 0 parses a playlist body, publishes the result globally, and then
                    // either continues with the action or requests the data again.
                    Function0 action = (Function0) this.payload;
                    String body = (String) raw;
                    ProviderPlaylist playlist = CommonUtils.parsePlaylist(body);
                    CurrentPlaylist.playlist = playlist;
                    List<PlaylistRegistry.Entry> previousEntries = PlaylistRegistry.entries;
                    List<PlaylistRegistry.Entry> entries;
                    List<ProviderPlaylist.Entry> items = playlist == null ? null : playlist.items;
                    if (items == null) {
                        // If the body did not parse or had no items, the registry gets the shared
                        // empty list instead of null.
                        entries = EmptyLists.EMPTY;
                    } else {
                        // The list is presized to the item count, and each entry keeps only the
                        // item's id and title.
                        entries = new ArrayList<PlaylistRegistry.Entry>(CollectionUtils.collectionSizeOrDefault((Iterable) items, 10));
                        for (ProviderPlaylist.Entry item : items) {
                            entries.add(new PlaylistRegistry.Entry(item.id, item.title));
                        }
                    }
                    PlaylistRegistry.entries = entries;
                    // A parsed playlist runs the follow-up action directly; otherwise a request is
                    // posted that carries the same action wrapped for later.
                    if (CurrentPlaylist.playlist != null) {
                        action.invoke();
                    } else {
                        String endpoint = ServerLogin.primary.get();
                        if (endpoint == null) {
                            // An unset stored endpoint falls back to a decoded constant; the API
                            // key below does the same.
                            endpoint = StringDecoder.decode(0);
                        }
                        String apiKey = ServerLogin.secondary.get();
                        if (apiKey == null) {
                            apiKey = StringDecoder.decode(0);
                        }
                        MultiActionFunction inner = new MultiActionFunction(0, action);
                        Clock.post(new RequestLambda(endpoint, apiKey, inner, 1));
                    }
                    return Unit.INSTANCE;
                }
                case 1: {
                    ActionHandler3 outer = (ActionHandler3) this.payload;
                    Map<?, ?> config = (Map<?, ?>) raw;
                    // The delay is fixed at -1, so each task below takes the post branch and runs
                    // on the main handler without delay.
                    Number delayValue = -1;
                    // A null config still completes the flow by posting ActionTask1 for the outer
                    // handler.
                    if (config == null) {
                        Logger5 lazy = Clock.mainHandler;
                        long delay = delayValue.longValue();
                        ActionTask1 task = new ActionTask1(outer);
                        if (delay <= 0) {
                            ((Handler) Clock.mainHandler.getValue()).post(task);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                        }
                        return Unit.INSTANCE;
                    }
                    // Each config value is trimmed to null, so blank entries count as absent.
                    String player = StringUtils2.trimToNull((String) config.get(StringPoolA.decode(0)));
                    if (player != null) {
                        String category = StringUtils2.trimToNull((String) config.get(KeyInfoStrings.decode(2)));
                        CopyOnWriteArrayList listeners = PlaybackListeners.listeners;
                        // Listeners get a player event only when a player value exists; the
                        // category may still be null.
                        PlaybackListeners.notifyEvent(new TaskInvoker(player, category, 0));
                    }
                    String providerName = StringUtils2.trimToNull((String) config.get(LabelStrings2.getString(4)));
                    // When no provider name is given, nothing is posted and the outer handler is
                    // not called from this branch.
                    if (providerName != null) {
                        AccountManager manager = AccountManager.INSTANCE;
                        ProviderType registry = AccountManager.findProviderType(providerName);
                        // An unknown provider type ends the flow the same way a null config does.
                        if (registry == null) {
                            Logger5 lazyHandler = Clock.mainHandler;
                            long delay = delayValue.longValue();
                            ActionTask1 task = new ActionTask1(outer);
                            if (delay <= 0) {
                                ((Handler) Clock.mainHandler.getValue()).post(task);
                            } else {
                                ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                            }
                            return Unit.INSTANCE;
                        }
                        // A new account is built from the provider type and filled with the
                        // trimmed url, login, password and token; any of these may be null.
                        Account2 account2 = new Account2(registry.providerName, registry.getTitle(), registry);
                        account2.name = AccountNames.buildName(account2, null, null, 14);
                        account2.url = StringUtils2.trimToNull((String) config.get(StringPoolX.decode(2)));
                        account2.login = StringUtils2.trimToNull((String) config.get(StringPoolD.decode(3)));
                        account2.password = StringUtils2.trimToNull((String) config.get(StringPool6.decode(4)));
                        account2.token = StringUtils2.trimToNull((String) config.get(StringTable23.decode(4)));
                        account2.active = true;
                        Logger5 lazyHandler = Clock.mainHandler;
                        long delay = delayValue.longValue();
                        // The reload task gets the new account, its provider type and the outer
                        // handler, and runs on the main thread.
                        ConfigAccountReload task = new ConfigAccountReload(account2, registry, outer);
                        if (delay <= 0) {
                            ((Handler) Clock.mainHandler.getValue()).post(task);
                        } else {
                            ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ProviderReloader reloader = (ProviderReloader) this.payload;
                    String text = (String) raw;
                    // Opcode 2 appends each text chunk to the reloader's status log in arrival
                    // order.
                    reloader.status.log.append(text);
                    return Unit.INSTANCE;
                }
                case 3: {
                    Timeout2 loader = (Timeout2) this.payload;
                    EpgProgram program = (EpgProgram) raw;
                    // Opcode 3 returns the program unchanged when there is no loader; otherwise it
                    // returns a copy built with the loader.
                    return loader != null ? EpgProgram.copyWithOffset(program, null, loader, 1) : program;
                }
                case 4: {
                    GuideDialog adapter = (GuideDialog) this.payload;
                    float delta = (Float) raw;
                    GuideCache cache = adapter.guideState;
                    if (cache == null) {
                        cache = null;
                    }
                    // Opcode 4 turns a pixel drag delta into milliseconds and moves the guide
                    // cursor by that amount.
                    long newTime = cache.cursorTime + cache.pixelsToMillis(delta);
                    boolean moved = cache.updateCursor(newTime);
                    // The time label is redrawn only when the cursor actually moved, and the
                    // Boolean result tells the caller whether it did.
                    if (moved) {
                        adapter.updateTimeLabel();
                    }
                    return moved;
                }
                case 5: {
                    ChannelActionSource source = (ChannelActionSource) this.payload;
                    Channel2 channel = (Channel2) raw;
                    Semaphore sema = ActionHelper.semaphore;
                    // Opcode 5 performs the channel action in the source's activity, passing null
                    // as the third argument.
                    ActionHelper.perform(source.activity, channel, null);
                    return Unit.INSTANCE;
                }
                case 6: {
                    BrowserDialog menuBuilder = (BrowserDialog) this.payload;
                    Channel2 item = (Channel2) raw;
                    ActiveDialog dialog = menuBuilder.dialog;
                    if (dialog == null) {
                        dialog = null;
                    }
                    // Opcode 6 closes the dialog before it runs the item callback, so the callback
                    // starts with the dialog gone.
                    dialog.dismiss();
                    Function1<Channel2, Unit> action = menuBuilder.onItemAction;
                    if (action != null) {
                        action.invoke(item);
                    }
                    return Unit.INSTANCE;
                }
                case 7: {
                    SettingsOpener opener = (SettingsOpener) this.payload;
                    ActivityHolder holder = (ActivityHolder) raw;
                    // Opcode 7 reloads the current settings defaults before opening, so the opener
                    // never shows stale values.
                    opener.settings = SettingsDefaults2.defaults.current();
                    opener.open();
                    return Unit.INSTANCE;
                }
                case 8: {
                    NameIndex index = (NameIndex) this.payload;
                    String name = (String) raw;
                    String replaced = (String) index.displayNames.get(name);
                    // Opcode 8 maps a name to its display name and keeps the name itself when no
                    // replacement exists.
                    return replaced == null ? name : replaced;
                }
                case 9: {
                    VodLibraryFragment fragment = (VodLibraryFragment) this.payload;
                    ActivityHolder holder = (ActivityHolder) raw;
                    TreeIndex controller = AppState2.controller;
                    // Opcode 9 flips the shared flag even when the fragment is detached; only the
                    // redraw depends on the fragment state.
                    controller.toggled = !controller.toggled;
                    // The current tab is redrawn only while the fragment is added and has a view,
                    // and the top bar's focus state is passed along.
                    if (fragment.isAdded() && fragment.getView() != null) {
                        LibraryTab tab = fragment.currentTab;
                        if (tab != null) {
                            fragment.showTab(tab, false, fragment.topBar.hasFocus());
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 10: {
                    PlaybackTimerTask timerTask = (PlaybackTimerTask) this.payload;
                    PlayerActivity activity = timerTask.activity;
                    int label = (Integer) raw;
                    // Opcode 10 picks the touch or key wording for the cancel hint depending on
                    // the UI mode.
                    int msgRes = UiHelper.isTouchModeDefault(UiHelper.instance)
                        ? R.string.player_touch_to_cancel : R.string.player_press_to_cancel;
                    Context ctx = App.appContext;
                    if (ctx == null) {
                        ctx = null;
                    }
                    String cancelHint = ctx.getString(msgRes);
                    Context ctx2 = App.appContext;
                    // The message reads: the warning text, a space, the time until turn-off, a
                    // period and space, then the cancel hint.
                    UiHelper.showMessage(activity,
                        Helpers2.concat5((ctx2 != null ? ctx2 : null).getString(R.string.player_warn_turn_off), " ",
                            TimeFormatUtils.formatMinutesUntil(label, activity.getResources()),
                            ". ", cancelHint), null);
                    return Unit.INSTANCE;
                }
                case 11: {
                    ChannelInfo info = (ChannelInfo) this.payload;
                    String term = (String) raw;
                    // Opcode 11 returns the prefix test of the channel value against the search
                    // term, with true as the third argument.
                    return StringAffixes.startsWith((String) info.value, term, true);
                }
                case 12: {
                    CategoryPanel panel = (CategoryPanel) this.payload;
                    View row = (View) raw;
                    // Opcode 12 wraps a row view in a new view holder for the panel.
                    return new CategoryViewHolder(panel, row);
                }
                case 13: {
                    FileOpener opener = (FileOpener) this.payload;
                    Uri uri = (Uri) raw;
                    // Opcode 13 opens the URI read-only to learn its size.
                    ParcelFileDescriptor fd = opener.context.getContentResolver().openFileDescriptor(uri, "r");
                    // The size stays -1 when the resolver returns no descriptor.
                    long size = -1L;
                    if (fd != null) {
                        try {
                            size = fd.getStatSize();
                        } catch (Throwable e) {
                            // Closes the descriptor while keeping the original failure.
                            try {
                                throw e;
                            } finally {
                                Closeables.closeSuppressing(fd, e);
                            }
                        }
                        // On success the descriptor is closed normally, after its size has been
                        // read.
                        fd.close();
                    }
                    return size;
                }
                case 14: {
                    Holder2 holder = (Holder2) this.payload;
                    ChannelGroup group = (ChannelGroup) raw;
                    // Opcode 14 updates the holder with the new group, passing null for the other
                    // values.
                    Holder2.update(holder, group, null, null, null, 30);
                    return Unit.INSTANCE;
                }
                case 15: {
                    HostFragment host = (HostFragment) this.payload;
                    ChapterNode node = (ChapterNode) raw;
                    ChapterNode anchor = host.anchor;
                    // Opcode 15 matches the anchor by identity, by equals when the node has a key,
                    // or by equal prefix, season, episode and year; it is false when there is no
                    // anchor.
                    boolean matched = anchor != null
                        && (node == anchor || (node.key != null && node.equals(anchor))
                            || (ObjectUtils.equal(node.metadata.prefix, anchor.metadata.prefix)
                                && node.metadata.season == anchor.metadata.season
                                && node.metadata.episode == anchor.metadata.episode
                                && node.metadata.year == anchor.metadata.year));
                    return matched;
                }
                case 16: {
                    androidx.fragment.app.Fragment screen = (SortableCatalogScreen) this.payload;
                    ChapterNode node = (ChapterNode) raw;
                    List<kotlin.Pair<String, Integer>> opts = SortableCatalogScreen.SORT_OPTIONS;
                    // requireActivity throws when the fragment is not attached, so the menu is
                    // never built without an activity.
                    FragmentActivity activity = screen.requireActivity();
                    if (activity != null) {
                        DecimalFormat format = ChannelUiUtil.ratingFormat;
                        ContainerType scope = ContainerType.Catalog;
                        // The menu is shown for the node in the Catalog scope, with a PlayerTask
                        // for this screen as its action.
                        ChannelUiUtil.showMenu(activity, node, null, new PlayerTask(8, screen), scope, null, 76);
                    }
                    return Unit.INSTANCE;
                }
                case 17: {
                    VodHomeFragment home = (VodHomeFragment) this.payload;
                    TileItem tile = (TileItem) raw;
                    // Opcode 17 loads the tile's background, passing false.
                    home.loadBackground(tile, false);
                    return Unit.INSTANCE;
                }
                case 18: {
                    LinkedList prefixes = (LinkedList) this.payload;
                    ChapterNode node = (ChapterNode) raw;
                    // Opcode 18 adds each prefix at the front, so the list ends up in reverse
                    // visiting order.
                    prefixes.addFirst(node.metadata.prefix);
                    // Returning false on every call lets the caller keep visiting nodes.
                    return Boolean.FALSE;
                }
                case 19: {
                    SettingsPageHolder settings = (SettingsPageHolder) this.payload;
                    boolean enabled = (Boolean) raw;
                    FileScanner scanner = settings.scanner;
                    // Opcode 19 always stops any running scanner before it replaces it, so two
                    // scanners never run at once.
                    if (scanner != null) {
                        scanner.stop();
                    }
                    // A new scanner is created only when scanning is enabled; disabling leaves the
                    // field null.
                    settings.scanner = enabled ? new FileScanner(settings.context) : null;
                    return Unit.INSTANCE;
                }
                case 20: {
                    HashMap bindingPairs = (HashMap) this.payload;
                    Map.Entry<String, ?> entry = (Map.Entry<String, ?>) raw;
                    String label = (String) bindingPairs.get(entry.getKey());
                    // Opcode 20 uses the mapped label, or the key itself when none is mapped, and
                    // converts the numeric value to float.
                    return new SortableItem(entry.getKey(), label == null ? entry.getKey() : label,
                        ((Number) entry.getValue()).floatValue());
                }
                case 21: {
                    CacheIndexWriter writer = (CacheIndexWriter) this.payload;
                    OutputStream out = (OutputStream) raw;
                    // Opcode 21 copies the writer's buffered bytes into the given stream.
                    writer.portBuf.writeTo(out);
                    return Unit.INSTANCE;
                }
                default: {
                    MessagePacker packer = (MessagePacker) this.payload;
                    PackedEntry source = (PackedEntry) raw;
                    // The default branch packs the fields in a fixed order, and that order defines
                    // the record layout.
                    packer.packInt(source.recordId);
                    packer.packInt(source.groupId);
                    packer.packString(source.title);
                    MessagePacker2 output = packer.packer;
                    // Flags, width and height are cast to short, so only their low 16 bits are
                    // written; 70000 becomes 4464.
                    output.writeShort((short) source.flags);
                    output.writeShort((short) source.width);
                    output.writeShort((short) source.height);
                    packer.packString(source.description);
                    packer.packString(source.url);
                    packer.packString(source.logo);
                    packer.packString(source.epg);
                    packer.packString(source.rating);
                    packer.packString(source.tags);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable thrown) {
            // sneakyThrow never returns normally; the throw keyword only lets invoke end without a
            // return value.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions unchanged without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
