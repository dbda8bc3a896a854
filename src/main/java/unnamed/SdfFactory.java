package unnamed;

import kotlin.Unit;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;

import studio.daldefen.ottnavigator.App;

/**
 * Small lambdas without arguments, chosen by kind:
 * 6 is the "Clear list" action of the Recent channels group (the stored recent list is removed),
 * 4 makes the local date-time format DurationFormat.localFormat holds (catch-up times),
 * 8 makes the ISO date-time format DurationFormat.isoFormat holds,
 * 14 makes the header map a playlist source shares between its reader and its parsers.
 * Kind 18 (the follow-up SyncTask 0 schedules at most every 12 hours) and the task StartupTask2
 * schedules with the App 10 to 120 s after launch: which work they did is not known from their one
 * caller each, so they do nothing and the start goes on.
 */
public final class SdfFactory implements Function0 {
    public final int kind;
    public final App app;

    public SdfFactory(int kind) {
        this.kind = kind;
        this.app = null;
    }

    public SdfFactory(App app) {
        this.kind = -1;
        this.app = app;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 6:
                AppCache.recentChannels.clear();
                return Unit.INSTANCE;
            case 4:
                return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US);
            case 8:
                return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ", Locale.US);
            case 14:
                return new HashMap<String, String>();
            case -1:
            case 18:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
