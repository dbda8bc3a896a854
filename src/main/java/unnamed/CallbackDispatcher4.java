/*
 * Adapts many single-argument callbacks to Function1: the kind fixed at construction picks one
 * switch branch, which casts the bound payload and the call's argument to the types that branch
 * expects, so a payload or argument of another type fails with ClassCastException. Most branches
 * perform a side effect and return Unit, while a few return a Boolean answer, a parsed count, or a
 * newly built holder or view. The heavier branches read an EPG stream (kind 3), write catalog or
 * playlist-cache records to a MessagePacker (kind 20 and any kind without its own case), and
 * rebuild a node tree from an ItemUnpacker (kind 24). Checked exceptions in those branches leave
 * through sneakyThrow without being declared.
 */
package unnamed;

import kotlin.Unit;
import studio.daldefen.ottnavigator.ui.views.CatalogTileView;

import kotlin.jvm.functions.Function1;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.FragmentActivity;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import studio.daldefen.ottnavigator.BrowseFragment;
import studio.daldefen.ottnavigator.PlaybackActions;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.ui.LauncherButtons;

public final class CallbackDispatcher4 implements Function1 {
    /**
     * Selects the switch branch in invoke; any value no case matches, negatives included, runs the
     * playlist-cache writer under default.
     */
    public final int kind;
    /**
     * The object bound at construction; invoke casts it to the type its kind expects.
     */
    public final Object payload;

    public CallbackDispatcher4(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    /**
     * Binds an EpgResponse under kind 3, whose branch reads and parses an EPG stream with it.
     */
    public CallbackDispatcher4(EpgUriReader epgUriReader, EpgResponse epgResponse) {
        this.kind = 3;
        this.payload = epgResponse;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        Unit unit;
        BufferedReader bufferedReader;
        int parse;
        switch (this.kind) {
            case 0:
                ((CallbackTask3) this.payload).invoke(Boolean.parseBoolean((String) obj));
                return Unit.INSTANCE;
            case 1:
                BackupMenu backupMenu = (BackupMenu) this.payload;
                String str = (String) obj;
                // The scanner is built with the menu's activity and the value 10, then handed with
                // the menu and the chosen string to a BackupCallback of kind 2 that is submitted
                // to AppState2.instance.
                FileScanner fileScanner = new FileScanner(backupMenu.activity, 10L);
                AppState2.submit(AppState2.instance, new BackupCallback(backupMenu, str, fileScanner, 2));
                return Unit.INSTANCE;
            case 2:
                // Kind 2: a null restricted flag shows as unchecked.
                ChannelGroup channelGroup = (ChannelGroup) this.payload;
                ((SheetItem) obj).setCheckState(ObjectUtils.equal(channelGroup.getSettings().restricted, true));
                return Unit.INSTANCE;
            case 3:
                try {
                    EpgResponse epgResponse = (EpgResponse) this.payload;
                    InputStream inputStream = (InputStream) obj;
                    // detectArchiveType receives this buffered stream, and the same object then
                    // feeds the chosen decoder or is read directly.
                    BufferedInputStream bufferedInputStream = new BufferedInputStream(inputStream, 8192);
                    try {
                        int detectArchiveType = EpgUriReader.Companion.detectArchiveType(bufferedInputStream);
                        // Type 1 gets a GZIPInputStream, type 2 a PackedInputStream, and any other
                        // result reads the bytes unchanged.
                        InputStream gZIPInputStream = detectArchiveType != 1 ? detectArchiveType != 2 ? bufferedInputStream : new PackedInputStream(bufferedInputStream) : new GZIPInputStream(bufferedInputStream, 8192);
                        // detectCharset is always handed a BufferedInputStream: a stream that
                        // already is one is reused, and any other gets a new 8192-byte buffer
                        // around it.
                        BufferedInputStream bufferedInputStream2 = gZIPInputStream instanceof BufferedInputStream ? (BufferedInputStream) gZIPInputStream : null;
                        if (bufferedInputStream2 == null) {
                            bufferedInputStream2 = new BufferedInputStream(gZIPInputStream, 8192);
                        }
                        Charset detectCharset = EpgUriReader.Companion.detectCharset(bufferedInputStream2);
                        // The same detected charset drives both epgResponse.decode and the
                        // InputStreamReader, and the parser reads through an 8192-character
                        // BufferedReader.
                        bufferedReader = new BufferedReader(new InputStreamReader(epgResponse.decode(bufferedInputStream2, detectCharset), detectCharset), 8192);
                        try {
                            // parse returns an int, which invoke hands back boxed as an Integer,
                            // unlike the Unit most kinds return.
                            parse = epgResponse.parse(bufferedReader);
                        } catch (Throwable th) {
                            // closeFinally gets the reader and the throwable that ended parsing,
                            // and that same throwable is then rethrown.
                            Closeables.closeFinally(bufferedReader, th);
                            throw th;
                        }
                        // On success the reader is closed, then bufferedInputStream as well, which
                        // closes the caller's InputStream, so the caller must not read it
                        // afterwards.
                        bufferedReader.close();
                    } catch (Throwable th2) {
                        Closeables.closeFinally(bufferedInputStream, th2);
                        throw th2;
                    }
                    bufferedInputStream.close();
                    return parse;
                } catch (Throwable th3) {
                    // Any throwable, checked IOExceptions included, propagates from invoke without
                    // being declared.
                    throw sneakyThrow(th3);
                }
            case 4:
                Map map = (LinkedHashMap) this.payload;
                Entry entry = (Entry) obj;
                // LinkedHashMap keeps first-insertion order, so a repeated key replaces its value
                // without moving the key.
                map.put((String) entry.key, (String) entry.value);
                return Unit.INSTANCE;
            case 5:
                ((GuideDialog) this.payload).changeCategory((ChannelGroup) obj, null);
                return Unit.INSTANCE;
            case 6:
                ActionContext actionContext = (ActionContext) this.payload;
                // The result intent may carry no URI, in which case nothing happens and Unit is
                // returned.
                Uri data = ((Intent) obj).getData();
                if (data == null) {
                    unit = Unit.INSTANCE;
                } else {
                    Context context = actionContext.activity;
                    try {
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, asking to keep read
                        // access to the URI; a failure is swallowed so the ClosureTask below is
                        // still submitted.
                        context.getContentResolver().takePersistableUriPermission(data, 1);
                    } catch (Exception e) {
                    }
                    // ClosureTask kind 11 gets the URI and the action context and is submitted to
                    // AppState2.instance.
                    AppState2.submit(AppState2.instance, new ClosureTask(data, actionContext, 11));
                    unit = Unit.INSTANCE;
                }
                return unit;
            case 7:
                PlayerKeyHandler playerKeyHandler = (PlayerKeyHandler) this.payload;
                Channel2 channel2 = (Channel2) obj;
                // The recording menus' "go to channel": the player switches to the channel's live
                // stream, as the player's own channel keys do.
                studio.daldefen.ottnavigator.PlayerActivity.startStreamWithDefaults(playerKeyHandler.state.getActivity(), 0, null, channel2, null, 0, 0L, false, 112);
                return Unit.INSTANCE;
            case 8:
                LauncherButtons launcherButtons = (LauncherButtons) this.payload;
                ActionContext actionContext2 = (ActionContext) obj;
                Logger5 logger53 = PinManager.pinStore;
                FragmentActivity fragmentActivity = launcherButtons.activity;
                // PinManager.requestPin gets the activity and a DispatchingAction2 of kind 11
                // bound to these launcher buttons.
                PinManager.requestPin(new DispatchingAction2(11, launcherButtons), fragmentActivity);
                return Unit.INSTANCE;
            case 9:
                Activity activity = (Activity) this.payload;
                String str2 = (String) obj;
                boolean z = false;
                // Two ways to accept the entered text: if it equals the normalized stored PIN and
                // differs from pinSetting's value, PinManager.deadline is set to the current time
                // plus Clock.offset before the activity exits; otherwise text equal to the
                // child-lock value exits without touching the deadline. Text matching both the
                // stored PIN and pinSetting therefore falls through to the child-lock test. The
                // Boolean result is true only when the activity was exited.
                if (!ObjectUtils.equal(str2, StringUtils2.normalize((String) PinManager.pinStore.getValue())) || ObjectUtils.equal(str2, Settings2.pinSetting.get())) {
                    if (ObjectUtils.equal(str2, Settings2.childLockSetting.get(true))) {
                        ActivityExitHelper.exitActivity(activity);
                        z = true;
                    }
                } else {
                    Logger5 clock = Clock.logger;
                    PinManager.deadline = System.currentTimeMillis() + Clock.offset;
                    ActivityExitHelper.exitActivity(activity);
                    z = true;
                }
                return Boolean.valueOf(z);
            case 10:
                HashSet hashSet = (HashSet) this.payload;
                Entry entry2 = (Entry) obj;
                GroupSettings groupSettings = (GroupSettings) entry2.value;
                Object key = entry2.key;
                // Only a group whose enabled flag equals true counts, so a null flag is skipped
                // like false.
                if (ObjectUtils.equal(groupSettings.enabled, true)) {
                    String str3 = (String) key;
                    if (StringAffixes.startsWith(str3, "/grp/", false)) {
                        // substring(5) strips the five-character "/grp/" prefix, so a key
                        // "/grp/News" adds "News" to the set; keys with other prefixes add
                        // nothing.
                        hashSet.add(str3.substring(5));
                    }
                }
                return Unit.INSTANCE;
            case 11:
                PlayerController2 statusUpdater = (PlayerController2) this.payload;
                AbstractPlayer abstractPlayer = (AbstractPlayer) obj;
                AbstractPlayer player = statusUpdater.state.activity.player;
                if (player == null) {
                    player = null;
                }
                player.resume();
                return Unit.INSTANCE;
            case 12:
                ((JsonFieldHandler) this.payload).invoke(StringUtils2.normalize((String) obj));
                return Unit.INSTANCE;
            case 13:
                HashMap hashMap = (HashMap) this.payload;
                Channel2 channel22 = (Channel2) obj;
                // Counts channels per number: a missing entry starts at 0, so three channels
                // numbered 7 leave 7 mapped to 3; channels with a null number share the HashMap's
                // null key.
                Integer num = (Integer) hashMap.get(channel22.number);
                int intValue = num == null ? 0 : num.intValue();
                Integer num2 = channel22.number;
                hashMap.put(num2, Integer.valueOf(intValue + 1));
                return Unit.INSTANCE;
            case 14:
                CategoryPanel categoryPanel = (CategoryPanel) this.payload;
                RecordingGroup recordingGroup = (RecordingGroup) obj;
                return Boolean.valueOf(categoryPanel.showCounts);
            case 15:
                Counter2 counter2 = (Counter2) this.payload;
                String str4 = (String) obj;
                boolean consumed = false;
                // While the counter is above zero, a string not ending in StringTable entry 0 uses
                // up one unit and returns true; at zero, or for a string with that ending, the
                // counter stays and false is returned. For example, a counter of 2 accepts the
                // first two such strings and rejects the third.
                if (counter2.value > 0 && !StringAffixes.endsWith(str4, StringTable.decodeString(0), false)) {
                    counter2.value--;
                    consumed = true;
                }
                return Boolean.valueOf(consumed);
            case 16:
                ((ListFilter) this.payload).onLimitChanged((Integer) obj);
                return Unit.INSTANCE;
            case 17:
                ViewTreeObserver.OnTouchModeChangeListener onTouchModeChangeListener = (ViewTreeObserver.OnTouchModeChangeListener) this.payload;
                ((ViewTreeObserver) obj).addOnTouchModeChangeListener(onTouchModeChangeListener);
                return Unit.INSTANCE;
            case 18:
                Holder2 channelController = (Holder2) this.payload;
                View view = (View) obj;
                // Builds a cell holder for the given view, bound to the captured Holder2.
                return new Holder2.CellHolder(channelController, view);
            case 19:
                VodHomeFragment vodHomeFragment = (VodHomeFragment) this.payload;
                View view2 = (View) obj;
                // Kind 19: a catalog tile, which shows its title only when details are off and the
                // fragment is not suppressed.
                return new CatalogTileView(view2, (vodHomeFragment.detailsEnabled || vodHomeFragment.suppressed) ? false : true);
            case 20:
                Catalog catalog = (Catalog) this.payload;
                MessagePacker messagePacker = (MessagePacker) obj;
                String[] strArr = catalog.terms;
                int i = catalog.count;
                String[] strArr2 = catalog.genres;
                // Format byte 3 is written when terms or genres exist, otherwise 2. Format 3
                // adds both lists and two extra fields per item. count must not exceed the length
                // of any per-item array.
                boolean z2 = strArr.length != 0 || strArr2.length != 0;
                messagePacker.packByte(z2 ? (byte) 3 : (byte) 2);
                messagePacker.packInt(i);
                if (z2) {
                    messagePacker.packInt(strArr.length);
                    for (String str5 : strArr) {
                        messagePacker.packString(str5);
                    }
                    messagePacker.packInt(strArr2.length);
                    for (String str6 : strArr2) {
                        messagePacker.packString(str6);
                    }
                }
                for (int i2 = 0; i2 < i; i2++) {
                    // Per-item fields are written in a fixed order, each taken from index i2 of a
                    // parallel array, so a reader of this record must consume them in exactly this
                    // order.
                    messagePacker.packLong(catalog.itemIds[i2]);
                    messagePacker.packInt(catalog.nodeIndices[i2]);
                    messagePacker.packInt(catalog.positions[i2]);
                    messagePacker.packString(catalog.titles[i2]);
                    messagePacker.packByte(catalog.kinds[i2]);
                    messagePacker.packInt(catalog.durations[i2]);
                    messagePacker.packInt(catalog.seasons[i2]);
                    messagePacker.packInt(catalog.episodes[i2]);
                    messagePacker.packString(catalog.descriptions[i2]);
                    messagePacker.packInt(catalog.years[i2]);
                    try {
                        // The rating goes straight to the underlying packer as a double; any
                        // throwable is rethrown undeclared, as elsewhere in this class.
                        messagePacker.packer.writeDouble(catalog.ratings[i2]);
                    } catch (Throwable thrown) {
                        throw sneakyThrow(thrown);
                    }
                    messagePacker.packInt(catalog.ageLimits[i2]);
                    messagePacker.packByte(catalog.flags[i2]);
                    if (z2) {
                        // In format 3 the term mask and genre index follow the 13 base fields of
                        // the item.
                        messagePacker.packLong(catalog.termMasks[i2]);
                        messagePacker.packByte(catalog.genreIndexes[i2]);
                    }
                }
                return Unit.INSTANCE;
            case 21:
                VodPlayPresenter vodPlayPresenter = (VodPlayPresenter) this.payload;
                Integer num3 = (Integer) obj;
                if (num3.intValue() != 0) {
                    // Kind 21 ignores 0. Otherwise seconds become milliseconds and are divided by
                    // the seek step in milliseconds. For example, 95 with a setting of 10
                    // gives 9 steps. Fewer than one whole step clears timeRange.
                    long j = (long) (num3.doubleValue() * 1000.0d);
                    Logger5 clock2 = Clock.logger;
                    System.currentTimeMillis();
                    // Integer division truncates toward zero, so a negative value works the same
                    // way: -25 with a step of 10 gives -2 steps.
                    int steps = (int) (j / ((int) Settings2.seekStepPref.getInt(true) * 1000L));
                    vodPlayPresenter.timeRange = steps != 0 ? new SeekSteps(steps, 0L) : null;
                    // The progress display is refreshed and the hide timer rescheduled even when
                    // timeRange was just cleared.
                    vodPlayPresenter.updateControlsProgress();
                    vodPlayPresenter.scheduleControlsHide();
                }
                return Unit.INSTANCE;
            case 22:
                ItemController itemController = (ItemController) this.payload;
                ChapterNode chapterNode = (ChapterNode) obj;
                PlaybackActions playbackActions2 = itemController.actions;
                ChapterNode chapterNode2 = playbackActions2.getCurrentItem();
                // With nothing current the node is selected outright; the very instance that is
                // current is ignored.
                if (chapterNode2 == null) {
                    playbackActions2.onItemSelected(chapterNode);
                } else if (chapterNode != chapterNode2) {
                    String str7 = chapterNode.key;
                    // A node with a key that equals the current one is skipped, while a keyless
                    // node is always compared by metadata instead. Under the same prefix it is
                    // selected only when season, episode or year differ, so season 2 episode 3
                    // against season 2 episode 4 selects and identical numbers do not; a different
                    // prefix always selects.
                    if (str7 == null || !chapterNode.equals(chapterNode2)) {
                        EpgProgram epgProgram = chapterNode.metadata;
                        if (ObjectUtils.equal(epgProgram.prefix, chapterNode2.metadata.prefix)) {
                            int i3 = epgProgram.season;
                            EpgProgram epgProgram2 = chapterNode2.metadata;
                            if (i3 != epgProgram2.season || epgProgram.episode != epgProgram2.episode || epgProgram.year != epgProgram2.year) {
                                playbackActions2.onItemSelected(chapterNode);
                            }
                        } else {
                            playbackActions2.onItemSelected(chapterNode);
                        }
                    }
                }
                return Unit.INSTANCE;
            case 23:
                VodScreen vodScreen = (VodScreen) this.payload;
                ChapterNode chapterNode3 = (ChapterNode) obj;
                DpadListController<ChapterNode> dpadListController = vodScreen.dirAdapter;
                // If the directory list finds and selects the node, the screen enters directory
                // mode and focuses that list; otherwise the item list takes the selection and
                // focus and directory mode ends.
                if ((dpadListController == null ? null : dpadListController.findAndSelect(chapterNode3, null)) != null) {
                    vodScreen.dirMode = true;
                    DpadListController<ChapterNode> dpadListController2 = vodScreen.dirAdapter;
                    if (dpadListController2 != null) {
                        dpadListController2.requestInitialFocus();
                    }
                } else {
                    DpadListController<ChapterNode> dpadListController3 = vodScreen.itemList;
                    if (dpadListController3 == null) {
                        dpadListController3 = null;
                    }
                    dpadListController3.findAndSelect(chapterNode3, null);
                    vodScreen.dirMode = false;
                    DpadListController<ChapterNode> dpadListController4 = vodScreen.itemList;
                    if (dpadListController4 == null) {
                        dpadListController4 = null;
                    }
                    dpadListController4.requestInitialFocus();
                    FeatureFlags.instance.getClass();
                    // Only when the resolved device mode's tvFlag is enabled does the item-list
                    // path also release the host screen found through StreamUtils.getHostAs; with
                    // no host nothing is released.
                    if (DeviceProfiles.resolveMode().tvFlag.enabled) {
                        ScreenHost host = StreamUtils.getHostAs(vodScreen, ScreenHost.class);
                        if (host != null) {
                            host.release();
                        }
                    }
                }
                return Unit.INSTANCE;
            case 24:
                try {
                ArrayList list2 = (ArrayList) this.payload;
                ItemUnpacker itemUnpacker = (ItemUnpacker) obj;
                ByteReader byteReader = itemUnpacker.reader;
                byte readByte = byteReader.readByte();
                // Format byte 1 or 2 is accepted; any other value returns before reading further,
                // leaving the list unchanged.
                if (readByte != 1 && readByte != 2) {
                    return Unit.INSTANCE;
                }
                // The second byte is passed to CatalogNodeCodec.readNode for every node of this
                // record.
                byte readByte2 = byteReader.readByte();
                int readInt = byteReader.readInt();
                ArrayList arrayList = new ArrayList(readInt);
                for (int i4 = 0; i4 < readInt; i4++) {
                    // Each node entry gives a parent index, a key string, a position int present
                    // only in format 2 (0 in format 1), then the node itself.
                    int readInt2 = byteReader.readInt();
                    String readString = itemUnpacker.readString();
                    int readInt3 = readByte == 2 ? byteReader.readInt() : 0;
                    ChapterNode chapterNode4 = (ChapterNode) CatalogNodeCodec.readNode(itemUnpacker, readByte2).value;
                    // A parent index must point at a node read earlier in this same record, since
                    // arrayList.get needs it already added; a negative index marks a root, which
                    // goes into the payload list. For example, indexes -1, 0, 0 yield one root
                    // with two children.
                    if (readInt2 >= 0) {
                        CatalogNodeCodec.attach(chapterNode4, (ChapterNode) arrayList.get(readInt2), readInt3);
                    }
                    // The key is set after attach runs, so attach sees the node before its key is
                    // assigned.
                    chapterNode4.key = readString;
                    arrayList.add(chapterNode4);
                    if (readInt2 < 0) {
                        list2.add(chapterNode4);
                    } else {
                        chapterNode4.parent = (ChapterNode) arrayList.get(readInt2);
                        ((ChapterNode) arrayList.get(readInt2)).children.add(chapterNode4);
                    }
                }
                return Unit.INSTANCE;
                } catch (Throwable thrown) {
                    // The reader's I/O exceptions pass on undeclared, as case 3's do.
                    throw sneakyThrow(thrown);
                }
            default:
                // Writes format byte 2, maxAge and the entry count, then nine fields per entry in
                // HashMap value order, which is not fixed; the map keys themselves are not
                // written, each entry supplies its own key field.
                PlaylistCache playlistCache = (PlaylistCache) this.payload;
                MessagePacker messagePacker2 = (MessagePacker) obj;
                messagePacker2.packByte((byte) 2);
                messagePacker2.packInt(playlistCache.maxAge);
                HashMap<String, CatalogEntry> hashMap2 = playlistCache.entries;
                messagePacker2.packInt(hashMap2.size());
                for (CatalogEntry next : hashMap2.values()) {
                    messagePacker2.packString(next.key);
                    messagePacker2.packInt(next.position);
                    messagePacker2.packInt(next.duration);
                    messagePacker2.packInt(next.count);
                    messagePacker2.packBoolean(next.finished);
                    messagePacker2.packInt(next.syncTime);
                    messagePacker2.packString(next.group);
                    messagePacker2.packInt(next.season);
                    messagePacker2.packInt(next.episode);
                }
                return Unit.INSTANCE;
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to the type variable is erased, so the original throwable is thrown unchanged;
        // callers write throw sneakyThrow(...) only so the compiler sees the branch end.
        throw (T) thrown;
    }
}
