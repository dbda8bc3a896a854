/*
 * Bundles unrelated one-argument callbacks into one Function1: id picks the branch and target
 * holds the object that branch captured, cast to the type that branch expects. Branches range from
 * player and settings screen actions, through string helpers and cast-server path building, to
 * predicates returning Boolean and a serializer for the cache index. Predicate branches return the
 * local result, which starts true and is set false only when a check fails.
 */
package unnamed;

import kotlin.Unit;

import kotlin.collections.EmptyList;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.util.Base64;
import android.view.ViewTreeObserver;

import java.io.OutputStream;
import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Semaphore;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.ChannelSettings;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.VodIntentState;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.CastServer;
import studio.daldefen.ottnavigator.integration.cast.CastServer.CastSession;
import studio.daldefen.ottnavigator.ui.CastProxy;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;
import studio.daldefen.ottnavigator.ui.views.VodSeekBar;

public final class MultiActionFunction implements Function1 {
    public final int id;
    /**
     * Captured state for the chosen branch; its required type differs per id, and a mismatch
     * throws ClassCastException at invoke.
     */
    public final Object target;

    public MultiActionFunction(int i, Object obj) {
        this.id = i;
        this.target = obj;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        int id = this.id;
        // Null placeholders serve as the fallback operand of the null-check ternaries below, and
        // index is the loop counter of the default branch.
        VodIntentState noIntent = null;
        PlayerKeyHandler noHandler = null;
        PlayerLayerOverlayView noView = null;
        App app = null;
        boolean result = true;
        int index = 0;

        switch (id) {
            case 0:
                ((Function0) this.target).invoke();
                return Unit.INSTANCE;
            case 1:
                ((kotlin.jvm.functions.Function1) this.target).invoke(Boolean.parseBoolean((String) obj));
                return Unit.INSTANCE;
            case 2: {
                ProviderReloader reloader = (ProviderReloader) this.target;
                EpgState epgState = (EpgState) obj;
                List buttons = EmptyList.INSTANCE;
                // With a successful load and a likely duplicate, an unrestricted app gets a single
                // button flagged true and returns at once; only a restricted app falls through to
                // the second check, which builds a button flagged false that calls back into the
                // reloader. A failed load offers a fix button only when the reloader has an
                // onFinish callback; every other case yields an empty list.
                if (epgState.status == LoadPhase.OK) {
                    if (reloader.isLikelyDuplicate()) {
                        App app1 = App.instance;
                        if (!(app1 == null ? null : app1).isRestricted()) {
                            App app2;
                            return Collections.singletonList(new ReportButton(((app2 = App.instance) != null ? app2 : app)
                                    .getString(R.string.load_btn_categories), true, new IndexedCallback(0)));
                        }
                    }
                    if (reloader.isLikelyDuplicate()) {
                        App app1;
                        buttons = Collections.singletonList(new ReportButton(((app1 = App.instance) != null ? app1 : app)
                                .getString(R.string.load_btn_categories), false, new ReloaderCallback(0, reloader)));
                    }
                } else if (reloader.onFinish != null) {
                    App app1;
                    buttons = Collections.singletonList(new ReportButton(((app1 = App.instance) != null ? app1 : app)
                            .getString(R.string.load_btn_fix), false, new LambdaTask(reloader, epgState, 0)));
                }
                return buttons;
            }
            case 3: {
                ChannelLoader.VodCatalogHolder holder = (ChannelLoader.VodCatalogHolder) this.target;
                return holder.entries;
            }
            case 4: {
                byte[] bArr = (byte[]) this.target;
                int intValue = ((Integer) obj).intValue();
                Object[] objArr3 = {Byte.valueOf(bArr[intValue])};
                // Formats the byte at the given index as two lowercase hex digits; %x on a Byte
                // adds 256 to negatives, so -1 gives "ff" and 10 gives "0a".
                String format = String.format("%02x", Arrays.copyOf(objArr3, objArr3.length));
                return format;
            }
            case 5: {
                CastSession session = (CastSession) this.target;
                String path = (String) obj;
                String serverToken = CastServer.INSTANCE.getServerToken();
                String sessionId = session.getId();
                // Base64 flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, so the whole path
                // becomes a single URL segment without '/', '+', '=' or line breaks.
                String encodeToString = Base64.encodeToString(path.getBytes(CharsetHolder.charset), 11);
                // The name is derived from the path using '?' and then the last '/', each helper
                // receiving its own input as the fallback value.
                String beforeQuery = StringUtils.beforeChar('?', path, path);
                String lastPart = StringUtils.afterLastChar('/', beforeQuery, beforeQuery);
                return Joiners.finish(StringBuilders.start("/", serverToken, "/", sessionId, "/u/"), encodeToString, "/", lastPart);
            }
            case 6: {
                ArrayList arrayList = (ArrayList) this.target;
                Channel2 channel = (Channel2) obj;
                // Collects into the captured list only the channels that ChannelCache reports as
                // favourite.
                if (ChannelCache.anyFavorite(channel)) {
                    arrayList.add(channel);
                }
                return Unit.INSTANCE;
            }
            case 7: {
                // Strips a known prefix or suffix that is separated by " - "
                List prefixes = (List) this.target;
                String title = (String) obj;
                // With prefix "HD", "HD - News" (9 chars, more than 2 + 3) becomes "News" and
                // "News - HD" also becomes "News"; the length test keeps at least one character,
                // empty prefixes are skipped and the first matching prefix ends the loop.
                for (String prefix : (List<String>) prefixes) {
                    if (prefix.length() == 0) {
                        continue;
                    }
                    if (title.length() > prefix.length() + 3 && StringAffixes.startsWith(title, prefix, false)
                            && StringAffixes.startsWithAt(title, " - ", prefix.length(), false)) {
                        title = title.substring(prefix.length() + 3);
                        break;
                    }
                    if (title.length() > prefix.length() + 3 && StringAffixes.endsWith(title, prefix, false)
                            && StringAffixes.startsWithAt(title, " - ", title.length() - prefix.length() - 3, false)) {
                        title = title.substring(0, title.length() - prefix.length() - 3);
                        break;
                    }
                }
                return title;
            }
            case 8: {
                PlayerKeyHandler playerKeyHandler = (PlayerKeyHandler) this.target;
                Integer num = (Integer) obj;
                int intValue2 = num.intValue();
                PlayerState playerState = playerKeyHandler.state;
                PlayerActivity playerActivity = playerKeyHandler.activity;
                // Live playback only handles negative values, rewinding through a launched task;
                // zero and forward values are ignored there.
                if (playerState.isLive()) {
                    if (intValue2 < 0) {
                        long millis = (long) (num.doubleValue() * 1000.0d);
                        AppState2.launch(AppState2.INSTANCE, new LiveRewindTask(playerState, false, millis));
                    }
                } else if (intValue2 != 0) {
                    long millis = (long) (num.doubleValue() * 1000.0d);
                    Logger5 logger5 = Clock.logger;
                    long now = System.currentTimeMillis() + Clock.offset;
                    // Seconds become milliseconds, then whole seek steps: -30 with a 10-second
                    // step gives -30000 ms and -3 steps, while 5 with that step gives 0 steps,
                    // which clears the seek state instead of starting one.
                    int steps = (int) (millis / ((int) Settings2.seekStepPref.getLong(true) * 1000L));
                    playerActivity.setSeekState(steps == 0 ? null : new SeekSteps(steps, now));
                    PlayerLayerOverlayView overlayView = playerActivity.overlayView;
                    (overlayView != null ? overlayView : noView).show(HudMode.Seeking);
                }
                return Unit.INSTANCE;
            }
            case 9: {
                BitrateOpener opener = (BitrateOpener) this.target;
                // Copies the adaptive bitrate preference into the opener before opening it.
                opener.bitrate = SettingsDefaults2.adaptiveBitrateKbpsPref.getInt();
                opener.open();
                return Unit.INSTANCE;
            }
            case 10: {
                Function22 callback = (Function22) this.target;
                Map map = (Map) obj;
                String key = StringUtils2.nullIfBlank((String) map.get(MapKeyStrings.decode(0)));
                // The callback runs only when the first value is non-blank; the second is passed
                // as null when blank or absent.
                if (key != null) {
                    callback.invoke(key, StringUtils2.nullIfBlank((String) map.get(ParamStrings.decode(3))));
                }
                return Unit.INSTANCE;
            }
            case 11: {
                PlayerLayerOverlayView playerLayerOverlayView = (PlayerLayerOverlayView) this.target;
                String keyName = (String) obj;
                PlayerState playerState = playerLayerOverlayView.session;
                PlayerActivity playerActivity = (playerState == null ? null : playerState).activity;
                WeakReference callbackRef = CastManager.callbackRef;
                // A stopped cast session is reset and the key dropped. Otherwise an unknown key
                // name returns false, and a known one runs through the player's key handler; when
                // that does not handle it, user activity is marked instead. Every path except the
                // unknown key returns true.
                if (CastManager.hasStoppedSession()) {
                    CastManager.reset();
                } else {
                    KeyCode keyCode = KeyCodes.fromName(keyName);
                    if (keyCode == null) {
                        result = false;
                    } else {
                        PlayerKeyHandler keyHandler = playerActivity.keyHandler;
                        if (!(keyHandler != null ? keyHandler : noHandler).runAction(keyCode, PlayerActivity.keyExtra(keyName))) {
                            playerActivity.markUserActivity(true);
                        }
                    }
                }
                return result;
            }
            case 12: {
                PlaybackTimerTask request = (PlaybackTimerTask) this.target;
                ((PlaybackListeners.PlaybackListener) obj).bind(request.activity);
                return Unit.INSTANCE;
            }
            case 13: {
                CallbackDispatcher callback4 = (CallbackDispatcher) this.target;
                String str13 = (String) obj;
                callback4.invoke(str13);
                return Unit.INSTANCE;
            }
            case 14: {
                ToggleEntry entry = (ToggleEntry) this.target;
                SheetItem sheetItem = (SheetItem) obj;
                // The optional change callback runs first, then the check mark is resynced with
                // the stored history preference.
                Function0<Unit> callback5 = entry.onChange;
                if (callback5 != null) {
                    callback5.invoke();
                }
                sheetItem.setCheckState(Settings2.historyPref.getBoolean(true));
                return Unit.INSTANCE;
            }
            case 15: {
                CastProxy castProxy = (CastProxy) this.target;
                Reference reference = (WeakReference) obj;
                // True when the reference is cleared or still points at this proxy; false only
                // when it holds a different object.
                return reference.get() != null && !Equality.areEqual(reference.get(), castProxy) ? false : result;
            }
            case 16: {
                Counter2 counter = (Counter2) this.target;
                String line = (String) obj;
                // Each line not containing the decoded marker consumes one unit of the counter and
                // passes; once the counter reaches zero or a line contains the marker, lines are
                // rejected.
                if (counter.value > 0 && !StringUtils.contains(line, XorStringTable23.decode(2), false)) {
                    counter.value--;
                } else {
                    result = false;
                }
                return result;
            }
            case 17: {
                IntProgression range = (IntRange) obj;
                // IntRange is inclusive, so last + 1 is the exclusive end: range 2..4 gives three
                // characters.
                CharSequence subSequence = ((CharSequence) this.target).subSequence(range.first, range.last + 1);
                String charSequence = subSequence.toString();
                return charSequence;
            }
            case 18: {
                ViewTreeObserver.OnTouchModeChangeListener listener = (ViewTreeObserver.OnTouchModeChangeListener) this.target;
                ViewTreeObserver viewTreeObserver = (ViewTreeObserver) obj;
                // Detaches the captured touch-mode listener from whichever observer is passed in.
                viewTreeObserver.removeOnTouchModeChangeListener(listener);
                return Unit.INSTANCE;
            }
            case 19:
                ((HostFragment) this.target).openChapter((ChapterNode) obj, false);
                return Unit.INSTANCE;
            case 20: {
                HashSet set = (HashSet) this.target;
                Integer value = (Integer) obj;
                List sortOptions = SortableCatalogScreen.SORT_OPTIONS;
                return set.contains(value);
            }
            case 21: {
                Account2 account = (Account2) this.target;
                // Matches chapters whose season equals the account id.
                return ((ChapterNode) obj).season != account.id ? false : result;
            }
            case 22: {
                VodImporter importer = (VodImporter) this.target;
                ChapterNode chapter = (ChapterNode) obj;
                // A chapter matches only when both episode equals the format id and season equals
                // the schema version.
                return chapter.episode != importer.getFormatId() || chapter.season != importer.getSchemaVersion() ? false : result;
            }
            case 23: {
                ChannelSettings vodSettingsFragment = (ChannelSettings) this.target;
                float floatValue = ((Float) obj).floatValue();
                VodSeekBar vodSeekBar = vodSettingsFragment.seekBar;
                VodIntentState vodIntentState = vodSettingsFragment.presenter.playData;
                // The slider fraction scales the play data duration: 0.25 of 3600000 passes 900000
                // to formatTime, and the fragment refreshes afterwards.
                vodSeekBar.setBubble(ChannelSettings.formatTime((long) (floatValue * (vodIntentState != null ? vodIntentState : noIntent).duration)));
                vodSettingsFragment.refresh();
                return Unit.INSTANCE;
            }
            case 24: {
                OutputStream outputStream = (OutputStream) obj;
                ((CacheIndexWriter) this.target).methodBuf.writeTo(outputStream);
                return Unit.INSTANCE;
            }
            default: {
                EntryCache cacheIndex = (EntryCache) this.target;
                MessagePacker packer = (MessagePacker) obj;
                // Fixed write order: leading byte 2, dirty flag, entry count, then eighteen fields
                // per entry in the listed order, then the counters array length and values. Any
                // reader has to consume the same order; any id outside 0 to 24 reaches this
                // branch.
                packer.packByte((byte) 2);
                packer.packBoolean(cacheIndex.dirty);
                packer.packInt(cacheIndex.entries.size());
                // Entries are written in the iteration order of the entries map's values.
                for (CacheEntry2 entry2 : cacheIndex.entries.values()) {
                    packer.packString(entry2.key);
                    packer.packString(entry2.title);
                    packer.packBoolean(entry2.series);
                    packer.packInt(entry2.level);
                    packer.packList(entry2.tags);
                    packer.packList(entry2.keywords);
                    packer.packList(entry2.primaryList);
                    packer.packList(entry2.secondaryList);
                    packer.packString(entry2.note);
                    packer.packString(entry2.label);
                    packer.packString(entry2.hint);
                    packer.packInt(entry2.hits);
                    packer.packInt(entry2.dps);
                    packer.packBoolean(entry2.permanent);
                    packer.packInt(entry2.partialCount);
                    packer.packInt(entry2.regexCount);
                    packer.packInt(entry2.targetLevel);
                    packer.packInt(entry2.updatedAt);
                }
                packer.packInt(cacheIndex.counters.length);
                int[] iArr = cacheIndex.counters;
                int length = iArr.length;
                for (; index < length; index++) {
                    packer.packInt(iArr[index]);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
