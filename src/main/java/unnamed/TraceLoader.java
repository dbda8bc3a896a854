package unnamed;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The crash tracer's tags (key and value pairs that go with a crash report). The posted save
 * (TaskRunnable7 case 7) marks them loaded and writes them to the "tags" file in the tracer's
 * cache folder. Only the members that save uses are in this copy; the file's format (a JSON
 * array of key and value objects, as CrashReportUploader reads it) is defined here.
 */
public final class TraceLoader {
    public enum State {
        NOT_LOADED,
        LOADED
    }

    public final Context context;
    public final Map<String, String> tags = new LinkedHashMap<>();
    private volatile State state = State.NOT_LOADED;

    public TraceLoader(Context context) {
        this.context = context;
    }

    public void setState(State state) {
        this.state = state;
    }

    public State getState() {
        return state;
    }

    /** The tags as the text of the "tags" file. */
    public synchronized String tagsText() {
        JSONArray array = new JSONArray();
        for (Map.Entry<String, String> tag : tags.entrySet()) {
            Map<String, String> entry = new LinkedHashMap<>();
            entry.put("key", tag.getKey());
            entry.put("value", tag.getValue());
            array.put(new JSONObject(entry));
        }
        return array.toString();
    }
}
