/*
 * Wraps an optional follow-up action and runs one of three fixed sequences before it, chosen by
 * kind. Kind 0 runs only the action. Kind 1 first resets settings defaults, channel groups, the
 * category rebuild and the icon cache. Any other kind first records a pin check time.
 */
package unnamed;

import kotlin.Unit;
import java.io.File;
import java.util.concurrent.CopyOnWriteArrayList;

public final class ActionWrapper implements Function0 {
    public final int kind;
    public final Function0 action;

    public ActionWrapper(final Function0 action, final int kind) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final Function0 action = this.action;
        switch (kind) {
            case 0: {
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                // Kind 1 clears this state in the order shown, and only after that calls the
                // action.
                SettingsDefaults2.zDefaults.setValue(null);
                ChannelGroups.INSTANCE.getClass();
                ChannelGroups.reset();
                final CopyOnWriteArrayList providers = CategoryManager.providers;
                CategoryManager.requestRebuildWithFlags(2, true);
                final File directory = IconCache.cacheDir;
                IconCache.clear(false);
                if (action != null) {
                    action.invoke();
                }
                return Unit.INSTANCE;
            }
            default: {
                PinManager.pinChecked = true;
                final Logger5 logger = Clock.logger;
                // The check time is the device clock plus Clock.offset, not the raw clock. This
                // branch invokes the action unconditionally, so it needs a non-null action.
                PinManager.pinCheckTime = System.currentTimeMillis() + Clock.offset;
                action.invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
