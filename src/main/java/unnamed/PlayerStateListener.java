package unnamed;

/**
 * A listener of the player's own listener set: each ListenerEvent of the player (BooleanIntInvoker,
 * IndexedInvoker, ListenerInvoker, PairedUpdateAction) calls one of these. Every hook does nothing
 * unless a listener overrides it.
 */
public interface PlayerStateListener {
    /** The playback state and whether playback goes on when ready. */
    default void setState(int state, boolean playWhenReady) {
    }

    /** A setting at index turned on or off. */
    default void onChanged(int index, boolean enabled) {
    }

    /** A held value changed, with the code of the change. */
    default void notifyChange(Object value, int code) {
    }

    /** The playback position jumped, for the reason given. */
    default void onDiscontinuity(int reason) {
    }

    /** The position before and after a jump, for the reason given. */
    default void onPositionsChanged(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }
}
