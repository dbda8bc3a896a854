package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Handler on the main thread that screens post their delayed UI work to.
 */
public final class UiHandler extends Handler {
    public UiHandler() {
        super(Looper.getMainLooper());
    }
}
