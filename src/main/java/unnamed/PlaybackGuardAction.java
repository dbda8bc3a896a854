package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * Dialog actions of PlaybackGuard's dialogs, chosen by kind. Kind 19 is the recording conflict's
 * "watch" choice: the player switches to the channel being recorded live (first), live. Kind 21
 * is the recent-archive offer closing: the choices run their own actions, so closing adds
 * nothing. Other kinds are lost in this copy.
 */
public final class PlaybackGuardAction implements Function0 {
    public final Object first;
    public final Object second;
    public final int kind;

    public PlaybackGuardAction(Object first, Object second, int kind) {
        this.first = first;
        this.second = second;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 19:
                ((PlayerActivity) this.second).startStream(0, null, (Channel2) this.first, null, 0, 0L, false);
                return Unit.INSTANCE;
            case 21:
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
