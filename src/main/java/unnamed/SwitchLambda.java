/*
 * A single Function1 that dispatches on switchId to one of many small callbacks. Each case casts
 * the target captured at construction, and the argument, to its own types, so a mismatched pairing
 * throws ClassCastException. The cases cover playlist publishing, URL filters, JSON-to-M3U
 * conversion, launcher button binding, regex group extraction, source option choice and marking a
 * recording as crashed. Any id outside 0–23 falls through to writing CacheIndexWriter metadata to
 * the given stream. Side-effect cases return Unit, and the others return a Boolean or a built
 * object.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import android.text.TextUtils;
import android.view.ViewTreeObserver;

import java.io.OutputStream;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.regex.Matcher;

import org.json.JSONArray;
import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.AppStd;
import studio.daldefen.ottnavigator.PlayerActivity;
import studio.daldefen.ottnavigator.VodPlayPresenter;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.ui.LauncherButtons;
import studio.daldefen.ottnavigator.ui.views.PlayerLayerOverlayView;

public final class SwitchLambda implements Function1 {
    public final int switchId;

    public final Object target;

    public SwitchLambda(int switchId, Object target) {
        this.switchId = switchId;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.switchId) {
            // Publishes the parsed playlist and a light id/title list, then calls loadPlayers. A
            // null parse or null items set the registry to the empty list, so the old entries
            // never survive.
            case 0: {
                Function0 loadPlayers = (Function0) this.target;
                String playlistData = (String) obj;

                ProviderPlaylist playlist = CommonUtils.parsePlaylist(playlistData);
                CurrentPlaylist.playlist = playlist;
                List<ProviderPlaylist.Entry> entries;
                List groups;
                if (playlist != null && (entries = playlist.items) != null) {
                    Iterable<ProviderPlaylist.Entry> source = entries;
                    ArrayList outEntries = new ArrayList(CollectionUtils.collectionSizeOrDefault(source, 10));
                    for (ProviderPlaylist.Entry pe : source) {
                        outEntries.add(new PlaylistRegistry.Entry(pe.id, pe.title));
                    }
                    groups = outEntries;
                } else {
                    groups = EmptyLists.EMPTY;
                }
                PlaylistRegistry.entries = groups;

                loadPlayers.invoke();
                return Unit.INSTANCE;
            }
            case 1:
                ((SwitchAction3) this.target).invoke((Boolean) obj);
                return Unit.INSTANCE;
            case 2: {
                ActionHandler3 playlist = (ActionHandler3) this.target;
                String playlistData = (String) obj;

                // Non-numeric input reports null at once. Only numeric strings are passed on to
                // Clock.execute with a SwitchAction2.
                if (NumberParser.parseLongOrNull(playlistData) == null) {
                    playlist.onResult(null);
                    return Unit.INSTANCE;
                }
                Clock.execute(new SwitchAction2(playlistData, playlist, 1));
                return Unit.INSTANCE;
            }
            case 3: {
                // True only when two checks pass. First, the URL segment after the first decoded
                // marker and before the second must be in the target list. Second, the text after
                // the second marker, cut at a third decoded marker, must be digits only; an empty
                // string also passes that digit check.
                List<String> playlist = (List<String>) this.target;
                String playlistUrl = (String) obj;

                String ascii = StringDecoder3.decodeString(3);
                String key = StringDecoder2.decode(0);

                boolean largeFlagToggled = playlist.contains(StringUtils.substringBefore(StringUtils.substringAfter(playlistUrl, ascii, playlistUrl), key));
                if (largeFlagToggled) {
                    String numberStr = StringDecoder2.decode(0);
                    int index = StringUtils.indexOf(6, playlistUrl, numberStr);
                    String numberPart = index >= 0
                            ? playlistUrl.substring(index + numberStr.length(), playlistUrl.length())
                            : playlistUrl;

                    largeFlagToggled = TextUtils.isDigitsOnly(
                            StringUtils.substringBefore(numberPart, StringDecoder7.decode(2))
                    );
                }
                return largeFlagToggled;
            }
            case 4: {
                // True when the watch ratio for the selected index is above zero.
                FilteredIndex indexHolder = (FilteredIndex) this.target;

                int selectedIndex = ((Integer) obj).intValue();
                float scoreValue = ArchivePicks.watchRatio(indexHolder, selectedIndex);
                return scoreValue > 0.0f;
            }
            case 5: {
                // Checked only when the state value is exactly Boolean.TRUE; a null value counts
                // as unchecked.
                Channel2 siteCount = (Channel2) this.target;
                ((SheetItem) obj).setCheckState(
                        ObjectUtils.areEqual(siteCount.state().value(), Boolean.TRUE)
                );
                return Unit.INSTANCE;
            }
            case 6: {
                // Writes back a new tag list without every tag equal to key; the other tags keep
                // their order.
                String key = (String) this.target;
                Channel mergeRankWithIndex = (Channel) obj;

                Iterable iterable = mergeRankWithIndex.getTags();
                List collection = new ArrayList();
                for (Object element : iterable) {
                    String sName = (String) element;
                    if (!ObjectUtils.areEqual(sName, key)) {
                        collection.add(element);
                    }
                }

                List sList = collection;
                mergeRankWithIndex.setTags(sList);
                return Unit.INSTANCE;
            }
            case 7: {
                // Result is group 1, then a decoded separator, the parser's prefix, another
                // decoded separator, and group 2.
                ScriptedPlaylistParser stateData = (ScriptedPlaylistParser) this.target;
                kotlin.text.MatchResult matchResult = (kotlin.text.MatchResult) obj;

                String channelId = (String) matchResult.getGroupValues().get(1);
                String encodedData = (String) matchResult.getGroupValues().get(2);
                StringTableA2.decode(4);
                String host = stateData.prefix;
                obj = StringBuilders.newBuilder(channelId)
                        .append(StringDecoder4.decode(4))
                        .append(host)
                        .append(StringDecoder5.decode(3))
                        .append(encodedData)
                        .toString();
                return obj;
            }
            case 8: {
                FlagHolder flagHolder = (FlagHolder) this.target;
                flagHolder.failed = true;
                return Unit.INSTANCE;
            }
            case 9: {
                // Converts a JSON array of channel objects into M3U text. Invalid JSON sets value
                // to null. Entries without both a non-blank url and a non-blank name are skipped.
                // If none are written, value is null rather than a string with only the header.
                ChannelInfo channelInfo = (ChannelInfo) this.target;
                Reader reader = (Reader) obj;
                String value = StreamUtils.readAll(reader);
                JSONArray array;
                try {
                    array = new JSONArray(value);
                } catch (Exception e) {
                    channelInfo.value = null;
                    return Unit.INSTANCE;
                }
                StringBuilder sb = new StringBuilder(value.length());
                sb.append("");
                int length = array.length();
                int written = 0;
                for (int i = 0; i < length; i++) {
                    JSONObject obj2 = array.optJSONObject(i);
                    if (obj2 == null) continue;

                    String url = obj2.optString("url");
                    if (StringUtils.isBlank(url)) {
                        url = null;
                    }
                    if (url == null) continue;

                    String name = obj2.optString("name");
                    if (StringUtils.isBlank(name)) {
                        name = null;
                    }
                    if (name == null) continue;

                    sb.append("#EXTINF:-1");
                    // archive is given in hours
                    int archive = obj2.optInt("archive") / 24;
                    // Integer division truncates: 72 hours gives 3 days, 47 gives 1, and anything
                    // under 24 gives 0, which writes no catch-up attributes.
                    if (archive > 0) {
                        sb.append(" timeshift=\"");
                        sb.append(archive);
                        sb.append("\" catchup-days=\"");
                        sb.append(archive);
                        sb.append("\" catchup-type=\"flussonic\"");
                    }
                    M3uAttributes.appendAttribute(sb, "", obj2.optString(""));
                    if (obj2.optBoolean("censored")) {
                        sb.append(" parent-code=\"0000\"");
                    }
                    M3uAttributes.appendAttribute(sb, "group-title", obj2.optString("group"));
                    M3uAttributes.appendAttribute(sb, "", obj2.optString("logo"));
                    sb.append(',');
                    // Newlines in the name become spaces so the EXTINF line stays single. The
                    // trimmed URL follows on its own line.
                    sb.append(name.replace('\n', ' '));
                    sb.append('\n');
                    sb.append(StringUtils.trim(url).toString());
                    sb.append('\n');
                    written++;
                }
                String text = sb.toString();
                channelInfo.value = written > 0 ? text : null;
                return Unit.INSTANCE;
            }
            case 10: {
                // Returns true only when bit 2 of LoadState.flags is set, the launcher is enabled
                // and launcherOption is false. With a null view, true just means a key exists.
                // With a view, true requires the group to be found. The view is rewritten only
                // when its tag differs from the group id, so a view that is already bound is left
                // alone.
                CacheKeyInfo cacheKeyInfo = (CacheKeyInfo) this.target;
                LauncherButtons.LauncherView view = (LauncherButtons.LauncherView) obj;
                String sidebarItem = cacheKeyInfo.getKey();
                boolean keyFlag = false;

                if ((LoadState.flags & 2) == 2) {
                    if (App.instance.isLauncherEnabled() && !Settings2.launcherOption.get(true)) {
                        if (view == null) {
                            keyFlag = sidebarItem != null;
                        } else if (sidebarItem != null) {
                            ChannelGroup channelGroup = LauncherButtons.Companion.findButton(sidebarItem);
                            if (channelGroup != null) {
                                if (!ObjectUtils.areEqual(view.getTag(), channelGroup.id)) {
                                    view.setTag(channelGroup.id);
                                    view.getTitle().setText(channelGroup.name);
                                    view.getIcon().showCategoryIcon(channelGroup.type);
                                }
                                keyFlag = true;
                            }
                        }
                    }
                }
                return keyFlag;
            }
            case 11: {
                BooleanHolder initializedFlagHolder = (BooleanHolder) this.target;
                ((SheetItem) obj).setCheckState(initializedFlagHolder.value);
                return Unit.INSTANCE;
            }
            case 12: {
                // Returns the MatchGroup for a group index, or null when the group did not take
                // part in the match: its start of -1 makes range.first negative.
                Matcher matcher = ((RegexMatchResult) this.target).matcher;
                int groupIndex = ((Integer) obj).intValue();
                IntRange range = Ranges.untilRange(matcher.start(groupIndex), matcher.end(groupIndex));

                IntRange matchRange = (range.first < 0) ? null : range;
                if (matchRange == null) {
                    obj = null;
                } else {
                    obj = new MatchGroup(matcher.group(groupIndex), matchRange);
                }
                return obj;
            }
            case 13:
                // Filter that keeps only items not already selected.
                return !((ChannelPicker) this.target).selected.contains(obj);
            case 14:
                ((ThreadPoolExecutor) this.target).execute((Runnable) obj);
                return Unit.INSTANCE;
            case 15: {
                // Parses a track option from the string and applies it with a mode derived from
                // the same string. An unparseable string returns false without touching the
                // player.
                PlayerLayerOverlayView playerLayerOverlayView = (PlayerLayerOverlayView) this.target;
                String value2 = (String) obj;
                PlayerActivity activity = playerLayerOverlayView.session.activity;
                TrackOption option = TrackOptions.parse(value2);
                boolean selected = false;
                if (option != null) {
                    selected = activity.playerControl.apply(option, PlayerActivity.resolveMode(value2));
                }
                return selected;
            }
            case 16: {
                PlayerController2 profileData2 = (PlayerController2) this.target;
                profileData2.state.activity.player.update(true);
                return Unit.INSTANCE;
            }
            case 17: {
                PlayerState playbackSession = (PlayerState) this.target;
                ChannelCatalog.bind((Channel2) obj, playbackSession);
                return Unit.INSTANCE;
            }
            case 18: {
                // Picks a source option by load status. Mapping 1 keeps the current option's kind,
                // or SECONDARY when there is none. Mapping 2 uses SECONDARY if any option offers
                // it. Anything else, including a null status, uses PRIMARY. If no option has the
                // target kind, the first option is used, and an empty list selects nothing.
                SourceSelector loadTask = (SourceSelector) this.target;

                LoadStatus loadStatus = (LoadStatus) obj;
                List aList = loadTask.getOptions();
                int mapped = -1;
                if (loadStatus != null) {
                    // A null status keeps mapped at -1, which leads to PRIMARY.
                    mapped = CommonUtils.$SwitchMap$unnamed$LoadStatus[loadStatus.ordinal()];
                }
                SourceOptionKind targetKind;
                if (mapped == 1) {
                    SourceOption current = loadTask.findOption(null);
                    targetKind = (current == null || current.kind == null)
                            ? SourceOptionKind.SECONDARY
                            : current.kind;
                } else if (mapped == 2) {
                    // SECONDARY only when some option offers it
                    targetKind = SourceOptionKind.PRIMARY;
                    for (Object item : aList) {
                        if (((SourceOption) item).kind == SourceOptionKind.SECONDARY) {
                            targetKind = SourceOptionKind.SECONDARY;
                            break;
                        }
                    }
                } else {
                    targetKind = SourceOptionKind.PRIMARY;
                }

                SourceOption chosen = null;
                for (Object item : aList) {
                    if (((SourceOption) item).kind == targetKind) {
                        chosen = (SourceOption) item;
                        break;
                    }
                }
                if (chosen != null || (chosen = (SourceOption) CollectionUtils.firstOrNull(aList)) != null) {
                    loadTask.select(chosen);
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Throwable error = (Throwable) this.target;
                Recording recording = (Recording) obj;
                // A recording that wrote some bytes is kept as GAPS, and one with zero bytes
                // becomes FAILED. Both get reason "crash", the error text and the current time.
                Recording.State recordingEntry = recording.sizeBytes > 0L ? Recording.State.GAPS
                        : Recording.State.FAILED;
                obj = Recording.copy(recording, recordingEntry, "crash", error.toString(), null, null, null, 0, 0L, 0L, 0L, 0, 0L, System.currentTimeMillis(), null, 0, 0L, false, null, false, null, null, -33611777, 15);
                return obj;
            }
            case 20: {
                Counter2 counter = (Counter2) this.target;
                String playlistUrl = (String) obj;
                boolean counterDecremented;

                // Counts down while positive, and only for URLs without the decoded marker;
                // returns whether it counted. With value 2, two such URLs return true and a third
                // returns false.
                if (counter.value > 0) {
                    String aString = StringDecoder13.decode(3);

                    if (!StringUtils.contains(playlistUrl, aString, false)) {
                        --counter.value;
                        counterDecremented = true;
                    } else {
                        counterDecremented = false;
                    }
                } else {
                    counterDecremented = false;
                }
                return counterDecremented;
            }
            case 21:
                ((ViewTreeObserver) obj).addOnScrollChangedListener((ViewTreeObserver.OnScrollChangedListener) this.target);
                return Unit.INSTANCE;
            case 22: {
                VodPlayPresenter vodPlayPresenter = (VodPlayPresenter) this.target;
                PlaybackListeners.PlaybackListener client = (PlaybackListeners.PlaybackListener) obj;
                client.bind(vodPlayPresenter);
                return Unit.INSTANCE;
            }
            case 23: {
                int[] entries2 = (int[]) this.target;
                int parsedInt = ((Integer) obj).intValue();
                // Zero is always allowed, and any other value must appear in the target array. For
                // {5,7}: 0 is true, 7 is true and 3 is false.
                boolean allowed = parsedInt == 0 || ArrayUtils.containsInt(parsedInt, entries2);
                return allowed;
            }
        }

        // Default branch for every id not handled above: writes the holder's metadata to the given
        // stream.
        CacheIndexWriter installInfo = (CacheIndexWriter) this.target;
        OutputStream stream = (OutputStream) obj;
        installInfo.metadata.writeTo(stream);
        return Unit.INSTANCE;
    }
}
