package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import android.app.Activity;

/**
 * Posts EpgReloadAction(activity, 0), a manual guide load, to AppState2. The cast fails for any argument that is not an
 * Activity.
 */
public final class ActivityCallback3 implements Function1 {
    public static final ActivityCallback3 INSTANCE = new ActivityCallback3();

    @Override
    public final Object invoke(Object obj) {
        Activity activity = (Activity) obj;
        AppState2.post(AppState2.INSTANCE, new EpgReloadAction(activity, 0));
        return Unit.INSTANCE;
    }
}
