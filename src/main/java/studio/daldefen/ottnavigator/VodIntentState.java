/*
 * Builds playback details from the launching intent's vod_* extras, then tries to match the
 * requested item. It first checks the tree index's current item and otherwise submits a lookup
 * task to AppState2. Once currentItem is known, resolveEpisode picks the stream to play and the
 * item to resume. It does nothing before that or after resumeItem is set, so it can be called
 * repeatedly. bind later switches the state to another node and stream state.
 */
package studio.daldefen.ottnavigator;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import unnamed.ArgTask;
import unnamed.AppState2;
import unnamed.Channel2;
import unnamed.ChannelMatchTask;
import unnamed.ChapterNode;
import unnamed.MediaStream;
import unnamed.ObjectUtils;
import unnamed.StreamState;
import unnamed.StreamUtils2;
import unnamed.SubtitleSource;
import unnamed.TreeIndex;

/**
 * Playback details read from the launching intent, together with the matched item and the
 * selected stream.
 */
public final class VodIntentState {
    public String title;
    public String url;
    public final String userAgent;
    public final String referer;
    /** The recording being played (extra vod_rec), or null. */
    public final String recordingId;
    public long startPosition;
    /** Length of the playing media in ms, set when the player is ready; 0 while unknown. */
    public long duration;
    /**
     * The node to start playing; once it is set, resolveEpisode returns without doing any work.
     */
    public ChapterNode resumeItem;
    public final Channel2 drmInfo;
    public final HashSet<String> loadedKeys;
    public ChapterNode currentItem;
    /**
     * The selected stream of currentItem, or null when no stream matched and none is marked
     * default.
     */
    public MediaStream currentEpisode;
    /**
     * All streams that StreamUtils2.listStreams returns for currentItem.
     */
    public ArrayList episodes;
    public SubtitleSource subtitleSource;
    /** The item's alternative sources (StreamSources.Entry), or null when it has one. */
    public ArrayList sources;
    /** Keys of the sources that failed in this playback (tryNextSource). */
    public final HashSet<String> triedSources = new HashSet<>();

    public VodIntentState(VodPlayPresenter presenter) {
        Activity activity = presenter.activity;
        this.title = (activity.getIntent() == null) ? null : activity.getIntent().getStringExtra("vod_title");
        this.url = (activity.getIntent() == null) ? null : activity.getIntent().getStringExtra("vod_url");
        this.userAgent = (activity.getIntent() == null) ? null : activity.getIntent().getStringExtra("vod_ua");
        this.referer = (activity.getIntent() == null) ? null : activity.getIntent().getStringExtra("vod_ref");
        this.recordingId = (activity.getIntent() == null) ? null : activity.getIntent().getStringExtra("vod_rec");

        // A vod_ck extra yields a Channel2 whose extras name clearkey as the type and carry the
        // key; without that extra, drmInfo stays null.
        String clearKey = (activity.getIntent() == null) ? null : activity.getIntent().getStringExtra("vod_ck");
        Channel2 drmInfo = null;
        if (clearKey != null) {
            Channel2 metaRequestHeaders = new Channel2();
            metaRequestHeaders.putExtra("d-t", "clearkey");
            metaRequestHeaders.putExtra("d-k", clearKey);
            drmInfo = metaRequestHeaders;
        }
        this.drmInfo = drmInfo;
        this.loadedKeys = new HashSet<>();

        String target = (activity.getIntent() == null) ? null : activity.getIntent().getStringExtra("vod_name");
        // A missing name becomes an empty string, so the name comparison below still runs.
        if (target == null) target = "";
        // With an intent present, a missing number extra becomes 0 rather than null; all three are
        // null only when there is no intent.
        Integer targetSeason = (activity.getIntent() == null) ? null : Integer.valueOf(activity.getIntent().getIntExtra("vod_season", 0));
        Integer targetEpisode = (activity.getIntent() == null) ? null : Integer.valueOf(activity.getIntent().getIntExtra("vod_ep", 0));
        Integer targetPart = (activity.getIntent() == null) ? null : Integer.valueOf(activity.getIntent().getIntExtra("vod_part", 0));
        String targetEpisodeName = (activity.getIntent() == null) ? null : activity.getIntent().getStringExtra("vod_ep_name");
        String intentItemId = (activity.getIntent() == null) ? null : activity.getIntent().getStringExtra("vod_id");

        // Reuse the tree index's current item if it is the requested one: matched by vod_id
        // when given, else by name, season, episode, episode name and part.
        AppState2 instance = AppState2.instance;
        instance.getClass();
        ChapterNode idMatch = null;
        TreeIndex treeIndex = AppState2.treeIndex;
        // currentRef may be null or may hold no item; in either case no cached match is possible.
        ChapterNode cached = treeIndex.currentRef != null ? (ChapterNode) treeIndex.currentRef.get() : null;
        if (cached != null) {
            if (intentItemId != null) {
                // When a vod_id is given, only the id decides, and the other fields are ignored.
                idMatch = ObjectUtils.equal(treeIndex.idOf(cached), intentItemId) ? cached : null;
            } else {
                int season = cached.metadata.season;
                // Without an id, all five values must agree, and the part number is compared with
                // metadata.year.
                if (targetSeason != null && season == targetSeason.intValue()
                        && targetEpisode != null && cached.metadata.episode == targetEpisode.intValue()
                        && ObjectUtils.equal(cached.metadata.prefix, target)
                        && ObjectUtils.equal(cached.metadata.subtitle, targetEpisodeName)
                        && targetPart != null && cached.metadata.year == targetPart.intValue()) {
                    idMatch = cached;
                }
            }
        }
        this.currentItem = idMatch;
        if (idMatch == null) {
            // Not the current item: look it up by id, or by name and episode numbers.
            if (intentItemId != null) {
                // A lookup by id goes through an ArgTask(27, ...) that carries this state;
                // otherwise a ChannelMatchTask gets the name, season, episode, episode name and
                // part.
                AppState2.submit(instance, new ArgTask(27, intentItemId, (Object) this));
            } else {
                AppState2.submit(instance, new ChannelMatchTask(target, this, targetSeason, targetEpisode, targetEpisodeName, targetPart));
            }
        }
        // Acts only when the cached match above has set currentItem; otherwise it returns at once.
        resolveEpisode();
    }

    public final void resolveEpisode() {
        MediaStream matched;
        ChapterNode resumeItem;
        // Without an item there is nothing to resolve, and a resumeItem that is already set means
        // resolution has already happened.
        if (this.currentItem == null || this.resumeItem != null) return;
        AppState2 instance = AppState2.instance;
        instance.getClass();
        StreamState streamState = AppState2.treeIndex.currentState;
        // The tree index's stream state is used only if its node shares this item's metadata
        // object, compared by identity rather than equals.
        if (streamState != null && streamState.node.metadata != this.currentItem.metadata) {
            streamState = null;
        }
        ArrayList listStreams = StreamUtils2.listStreams(this.currentItem);
        // When there is no remembered episode, the stream whose url equals the intent url is
        // taken; if none matches, matched stays null.
        if (streamState == null || (matched = streamState.episode) == null) {
            String targetUrl = this.url;
            ArrayList candidates = StreamUtils2.listStreams(this.currentItem);
            matched = null;
            if (candidates != null) {
                Iterator it = candidates.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (ObjectUtils.equal(((MediaStream) next).url, targetUrl)) {
                            matched = (MediaStream) next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        this.episodes = listStreams;
        MediaStream selectedEpisode = matched;
        // Falls back to the first stream marked isDefault; this fallback affects only
        // currentEpisode, not resumeItem.
        if (selectedEpisode == null) {
            ArrayList arrayList = this.episodes;
            if (arrayList != null) {
                Iterator it = arrayList.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object candidate = it.next();
                        if (((MediaStream) candidate).isDefault) {
                            selectedEpisode = (MediaStream) candidate;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
        this.currentEpisode = selectedEpisode;
        // resumeItem prefers the stream state's next node, then the node resolved from the matched
        // stream, and finally the item itself.
        if (streamState != null && streamState.next != null) {
            resumeItem = streamState.next;
        } else {
            resumeItem = matched != null ? StreamUtils2.resolveStream(this.currentItem, matched) : this.currentItem;
        }
        this.resumeItem = resumeItem;
    }

    /**
     * Switches to another node: the title comes from the node, the position restarts at 0, the
     * subtitle source is dropped and the loaded keys are cleared. streamState must be non-null.
     * Its next node becomes resumeItem, and its episode, or else the first default stream, becomes
     * currentEpisode.
     */
    public final void bind(ChapterNode node, StreamState streamState, String intentUrl) {
        this.title = node.metadata.prefix;
        this.url = intentUrl;
        this.startPosition = 0L;
        this.currentItem = node;
        this.subtitleSource = null;
        this.resumeItem = streamState.next;
        ArrayList listStreams = StreamUtils2.listStreams(node);
        this.episodes = listStreams;
        MediaStream episode = streamState.episode;
        MediaStream selectedEpisode = null;
        if (episode == null) {
            if (listStreams != null) {
                Iterator it = listStreams.iterator();
                while (true) {
                    if (it.hasNext()) {
                        Object next = it.next();
                        if (((MediaStream) next).isDefault) {
                            selectedEpisode = (MediaStream) next;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
        } else {
            selectedEpisode = episode;
        }
        this.currentEpisode = selectedEpisode;
        this.loadedKeys.clear();
    }
}
