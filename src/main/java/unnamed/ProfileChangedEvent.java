package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The event handed to every PlaybackListener (PlaybackListeners.dispatch) when another profile
 * becomes the active one (ProfileManager, ReloadCallback kind 1). Kind 28 is the only one its
 * senders use.
 */
public final class ProfileChangedEvent implements Function1 {
    public final int kind;

    public ProfileChangedEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        ((PlaybackListeners.PlaybackListener) obj).onProfileChanged();
        return Unit.INSTANCE;
    }
}
