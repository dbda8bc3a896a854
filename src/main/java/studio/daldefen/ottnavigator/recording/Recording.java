package studio.daldefen.ottnavigator.recording;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One entry of recordings.json: what is recorded (channel, programme, times), where its files
 * are, how far it got and how it ended. Entries are replaced, never changed: updates go through
 * copy.
 */
public final class Recording {

    /** Live records the stream as it plays; Archive downloads a past programme. */
    public enum Type { Live, Archive }

    /**
     * In the order the screens switch on. active: still waiting or being written (counted in
     * the per-channel index). playable: has data that can be played. inProgress: files are being
     * written now. ended: will not change any more. visible: listed among finished recordings.
     */
    public enum State {
        SCHEDULED(true, false, false, false, false),
        RECORDING(true, true, true, false, false),
        COMPLETED(false, true, false, true, true),
        GAPS(false, true, false, true, true),
        FAILED(false, false, false, true, true),
        MISSED(false, false, false, true, true),
        CANCELLED(false, false, false, true, false);

        public final boolean active;
        public final boolean playable;
        public final boolean inProgress;
        public final boolean ended;
        public final boolean visible;

        State(boolean active, boolean playable, boolean inProgress, boolean ended, boolean visible) {
            this.active = active;
            this.playable = playable;
            this.inProgress = inProgress;
            this.ended = ended;
            this.visible = visible;
        }
    }

    public final String id;
    public final Type type;
    public final String channelId;
    public final String channelName;
    public final int channelNumber;
    public final String groupName;
    /** The programme's title (the channel's name for a recording by time), its description and its picture. */
    public final String title;
    public final String description;
    /** The description under the name the search list shows it by (the programme's subtitle line). */
    public final String subtitle;
    public final String iconUrl;
    /** Programme times. */
    public final long startMs;
    public final long endMs;
    /** Times the recorder really runs, with the padding before and after. */
    public final long paddedStartMs;
    public final long paddedEndMs;
    public final State state;
    /** Short code of what went wrong ("interrupted", "missed", "gaps", a failure name), or null. */
    public final String problem;
    public final String problemDetails;
    /** Storage the files went to, and the recording's folder in it. */
    public final String storagePath;
    public final String recordingId;
    public final String videoExt;
    public final int segmentCount;
    public final long sizeBytes;
    public final long durationMs;
    public final long gapMs;
    public final int gapCount;
    public final long startedAt;
    public final long finishedAt;
    public final long createdAt;
    public final List<String> log;
    public final boolean adult;
    public final int watchedSeconds;
    /** The seconds of the recording not watched yet (0 once watched to the end). */
    public final int remainingSeconds;
    public final long lastWatchedAt;
    public final boolean watched;
    public final List<Hole> holes;
    /** Written as indexed segments (served as an HLS playlist) rather than one stream. */
    public final boolean segmented;
    public final String audioExt;
    public final String keyHex;

    public Recording(String id, Type type, String channelId, String channelName, int channelNumber, String groupName, String title, String description, String iconUrl, long startMs, long endMs, long paddedStartMs, long paddedEndMs, State state, String problem, String problemDetails, String storagePath, String recordingId, String videoExt, int segmentCount, long sizeBytes, long durationMs, long gapMs, int gapCount, long startedAt, long finishedAt, long createdAt, List<String> log, boolean adult, int watchedSeconds, long lastWatchedAt, boolean watched, List<Hole> holes, boolean segmented, String audioExt, String keyHex) {
        this.id = id;
        this.type = type;
        this.channelId = channelId;
        this.channelName = channelName;
        this.channelNumber = channelNumber;
        this.groupName = groupName;
        this.title = title;
        this.description = description;
        this.subtitle = description;
        this.iconUrl = iconUrl;
        this.startMs = startMs;
        this.endMs = endMs;
        this.paddedStartMs = paddedStartMs;
        this.paddedEndMs = paddedEndMs;
        this.state = state;
        this.problem = problem;
        this.problemDetails = problemDetails;
        this.storagePath = storagePath;
        this.recordingId = recordingId;
        this.videoExt = videoExt;
        this.segmentCount = segmentCount;
        this.sizeBytes = sizeBytes;
        this.durationMs = durationMs;
        this.gapMs = gapMs;
        this.gapCount = gapCount;
        this.startedAt = startedAt;
        this.finishedAt = finishedAt;
        this.createdAt = createdAt;
        this.log = log;
        this.adult = adult;
        this.watchedSeconds = watchedSeconds;
        this.remainingSeconds = (int) Math.max(0L, durationMs / 1000L - watchedSeconds);
        this.lastWatchedAt = lastWatchedAt;
        this.watched = watched;
        this.holes = holes;
        this.segmented = segmented;
        this.audioExt = audioExt;
        this.keyHex = keyHex;
    }

    /**
     * Copy with the fields from state on replaced. A set bit in mask (fields 13 to 31, by
     * constructor position) or mask2 (fields 32 to 35) keeps this recording's value instead.
     * id to paddedEndMs, createdAt and adult never change.
     */
    public static Recording copy(Recording r, State state, String problem, String problemDetails, String storagePath, String recordingId, String videoExt, int segmentCount, long sizeBytes, long durationMs, long gapMs, int gapCount, long startedAt, long finishedAt, List<String> log, int watchedSeconds, long lastWatchedAt, boolean watched, List<Hole> holes, boolean segmented, String audioExt, String keyHex, int mask, int mask2) {
        return new Recording(r.id, r.type, r.channelId, r.channelName, r.channelNumber, r.groupName, r.title, r.description, r.iconUrl, r.startMs, r.endMs, r.paddedStartMs, r.paddedEndMs,
                (mask & (1 << 13)) != 0 ? r.state : state,
                (mask & (1 << 14)) != 0 ? r.problem : problem,
                (mask & (1 << 15)) != 0 ? r.problemDetails : problemDetails,
                (mask & (1 << 16)) != 0 ? r.storagePath : storagePath,
                (mask & (1 << 17)) != 0 ? r.recordingId : recordingId,
                (mask & (1 << 18)) != 0 ? r.videoExt : videoExt,
                (mask & (1 << 19)) != 0 ? r.segmentCount : segmentCount,
                (mask & (1 << 20)) != 0 ? r.sizeBytes : sizeBytes,
                (mask & (1 << 21)) != 0 ? r.durationMs : durationMs,
                (mask & (1 << 22)) != 0 ? r.gapMs : gapMs,
                (mask & (1 << 23)) != 0 ? r.gapCount : gapCount,
                (mask & (1 << 24)) != 0 ? r.startedAt : startedAt,
                (mask & (1 << 25)) != 0 ? r.finishedAt : finishedAt,
                r.createdAt,
                (mask & (1 << 27)) != 0 ? r.log : log,
                r.adult,
                (mask & (1 << 29)) != 0 ? r.watchedSeconds : watchedSeconds,
                (mask & (1 << 30)) != 0 ? r.lastWatchedAt : lastWatchedAt,
                (mask & (1 << 31)) != 0 ? r.watched : watched,
                (mask2 & 1) != 0 ? r.holes : holes,
                (mask2 & 2) != 0 ? r.segmented : segmented,
                (mask2 & 4) != 0 ? r.audioExt : audioExt,
                (mask2 & 8) != 0 ? r.keyHex : keyHex);
    }

    public JSONObject toJson() throws JSONException {
        JSONObject o = new JSONObject();
        o.put("id", id);
        o.put("type", type.name());
        o.put("channelId", channelId);
        o.put("channelName", channelName);
        o.put("channelNumber", channelNumber);
        o.put("groupName", groupName);
        o.put("title", title);
        o.put("description", description);
        o.put("iconUrl", iconUrl);
        o.put("startMs", startMs);
        o.put("endMs", endMs);
        o.put("paddedStartMs", paddedStartMs);
        o.put("paddedEndMs", paddedEndMs);
        o.put("state", state.name());
        o.put("problem", problem);
        o.put("problemDetails", problemDetails);
        o.put("storagePath", storagePath);
        o.put("recordingId", recordingId);
        o.put("videoExt", videoExt);
        o.put("segmentCount", segmentCount);
        o.put("sizeBytes", sizeBytes);
        o.put("durationMs", durationMs);
        o.put("gapMs", gapMs);
        o.put("gapCount", gapCount);
        o.put("startedAt", startedAt);
        o.put("finishedAt", finishedAt);
        o.put("createdAt", createdAt);
        o.put("log", new JSONArray(log));
        o.put("adult", adult);
        o.put("watchedSeconds", watchedSeconds);
        o.put("lastWatchedAt", lastWatchedAt);
        o.put("watched", watched);
        JSONArray h = new JSONArray();
        for (Hole hole : holes) {
            h.put(new JSONArray().put(hole.atByte).put(hole.fromMs).put(hole.toMs).put(hole.atMediaMs));
        }
        o.put("holes", h);
        o.put("segmented", segmented);
        o.put("audioExt", audioExt);
        o.put("keyHex", keyHex);
        return o;
    }

    /** Throws on a missing id, type, channel or state, so the store drops that entry. */
    public static Recording fromJson(JSONObject o) throws JSONException {
        List<String> log = new ArrayList<>();
        JSONArray l = o.optJSONArray("log");
        for (int i = 0; l != null && i < l.length(); i++) log.add(l.getString(i));
        List<Hole> holes = new ArrayList<>();
        JSONArray h = o.optJSONArray("holes");
        for (int i = 0; h != null && i < h.length(); i++) {
            JSONArray a = h.getJSONArray(i);
            holes.add(new Hole(a.getLong(0), a.getLong(1), a.getLong(2), a.getLong(3)));
        }
        return new Recording(o.getString("id"), Type.valueOf(o.getString("type")), o.getString("channelId"),
                str(o, "channelName"), o.optInt("channelNumber"), str(o, "groupName"), str(o, "title"),
                str(o, "description"), str(o, "iconUrl"), o.optLong("startMs"), o.optLong("endMs"),
                o.optLong("paddedStartMs"), o.optLong("paddedEndMs"), State.valueOf(o.getString("state")),
                str(o, "problem"), str(o, "problemDetails"), str(o, "storagePath"), str(o, "recordingId"),
                str(o, "videoExt"), o.optInt("segmentCount"), o.optLong("sizeBytes"), o.optLong("durationMs"),
                o.optLong("gapMs"), o.optInt("gapCount"), o.optLong("startedAt"), o.optLong("finishedAt"),
                o.optLong("createdAt"), Collections.unmodifiableList(log), o.optBoolean("adult"),
                o.optInt("watchedSeconds"), o.optLong("lastWatchedAt"), o.optBoolean("watched"),
                Collections.unmodifiableList(holes), o.optBoolean("segmented"), str(o, "audioExt"), str(o, "keyHex"));
    }

    /** null for a missing key or JSON null. */
    private static String str(JSONObject o, String key) {
        return o.isNull(key) ? null : o.optString(key);
    }
}
