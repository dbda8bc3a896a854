package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import studio.daldefen.ottnavigator.App;

/**
 * The crash tracer's shared state: its crash token, its configurations, its HTTP client and the
 * store of dropped-event counts that goes out with the next crash upload.
 */
public final class TracerState {
    public static final TracerState INSTANCE = new TracerState();

    /** The token the tracer service knows this app by. None is known in this copy; with none, nothing is uploaded. */
    public static final Settings2<String> crashTokenSetting = new Settings2<>("tracer_crash_token", null);

    public static final Logger5 httpClient = new Logger5(() -> new TracerHttpClient());

    private static final DropStore drops = new DropStore();

    private TracerState() {
    }

    public static String crashToken() {
        return crashTokenSetting.get(true);
    }

    /** The app's configuration items (AppConfig.getItems), each filed under the key its get() answers. */
    public static Map<Pipeline, Provider3> configs() {
        Map<Pipeline, Provider3> configs = new HashMap<>();
        App app = App.instance;
        if (app instanceof AppConfig) {
            for (Provider3 item : ((AppConfig) app).getItems()) {
                configs.put(item.get(), item);
            }
        }
        return configs;
    }

    public static DropStore dropStore() {
        return drops;
    }

    /**
     * Takes the server's JSON answer to an upload of the named feature. What the tracer does with
     * that answer is not in this copy, so nothing is done with it.
     */
    public static void handleResponse(JSONObject response, String feature, Object extra) {
    }

    /** Dropped-event counts waiting to be sent. */
    public static final class DropStore {
        private final List<DropRecord> records = new ArrayList<>();

        /** Everything stored, in order; the store is empty afterwards. */
        public synchronized Collection<DropRecord> drain() {
            List<DropRecord> drained = new ArrayList<>(records);
            records.clear();
            return drained;
        }

        /** Gives back records that could not be sent. */
        public synchronized void putBack(Collection<DropRecord> drained) {
            records.addAll(drained);
        }
    }
}
