package unnamed;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The other streams of an item (qualities, mirrors), kept as a JSON list in the item's attribute
 * STREAMS (DidlParser writes it); the item's description holds the url it plays.
 */
public final class StreamUtils2 {
    public static final String STREAMS = "";

    private StreamUtils2() {
    }

    /** The key a name sorts by (SortComparator2 kind 2); lost in this copy. */
    public static Comparable sortKey(String name) {
        throw new IllegalStateException("StreamUtils2.sortKey is lost in this copy");
    }

    public static String serialize(List<MediaStream> streams) {
        JSONArray array = new JSONArray();
        try {
            for (MediaStream stream : streams) {
                JSONObject object = new JSONObject();
                object.put("label", stream.label);
                object.put("height", stream.height);
                object.put("url", stream.url);
                object.put("id", stream.id);
                object.put("default", stream.isDefault);
                array.put(object);
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        return array.toString();
    }

    /** The item's streams; null when it has no list. */
    public static ArrayList<MediaStream> listStreams(ChapterNode item) {
        String json = item.getAttribute(STREAMS);
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            ArrayList<MediaStream> streams = new ArrayList<>(array.length());
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                streams.add(new MediaStream(object.optString("label", null), object.optInt("height"), object.optString("url", null),
                        object.isNull("id") ? null : object.optString("id", null), object.optBoolean("default")));
            }
            return streams;
        } catch (JSONException e) {
            Clock.logError(e, null);
            return null;
        }
    }

    /** The streams in the order to try them: the one marked as default first. */
    public static List<MediaStream> filterStreams(ChapterNode item, List<MediaStream> streams) {
        ArrayList<MediaStream> ordered = new ArrayList<>(streams.size());
        for (MediaStream stream : streams) {
            if (stream.isDefault) {
                ordered.add(stream);
            }
        }
        for (MediaStream stream : streams) {
            if (!stream.isDefault) {
                ordered.add(stream);
            }
        }
        return ordered;
    }

    /** A copy of item that plays stream (item itself without one). */
    public static ChapterNode resolveStream(ChapterNode item, MediaStream stream) {
        if (stream == null) {
            return item;
        }
        ChapterNode copy = item.copy(item.parent);
        copy.description = stream.url;
        return copy;
    }

    public static ChapterNode withStream(ChapterNode item, MediaStream stream) {
        return resolveStream(item, stream);
    }

    public static ArrayList<MediaStream> findStreams(ChapterNode item) {
        return listStreams(item);
    }

    public static List<MediaStream> pickStreams(ChapterNode item, List<MediaStream> streams) {
        return filterStreams(item, streams);
    }

    public static ChapterNode resolveStreamId(ChapterNode item, MediaStream stream) {
        return resolveStream(item, stream);
    }
}
