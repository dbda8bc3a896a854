/*
 * Callback that saves the preference whose key comes from ResourceStringDecoder3.decodeString(1).
 * It stores the target group's name, or an empty string when clearAll is set, and returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class ClearSessionAction implements Function0 {
    public final boolean clearAll;
    public final ChannelGroup target;

    public ClearSessionAction(boolean clearAll, ChannelGroup target) {
        this.clearAll = clearAll;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        if (!this.clearAll) {
            // Calling getClass() on AppState2.instance throws a NullPointerException if it is
            // null; the returned class is not used.
            AppState2.instance.getClass();
            AppSettings.savePref(ResourceStringDecoder3.decodeString(1), this.target.name);
        } else {
            // Same null check as the other branch; both branches write to the same key, so
            // clearing overwrites any saved name.
            AppState2.instance.getClass();
            AppSettings.savePref(ResourceStringDecoder3.decodeString(1), "");
        }
        return Unit.INSTANCE;
    }
}
