/*
 * Listener event with a fixed order of calls. For each PlayerStateListener it is invoked on, it
 * first reports a discontinuity with its id, then reports a position change with the same id and
 * its two PositionInfo values.
 */
package unnamed;

public final class PairedUpdateAction implements ListenerEvent {
    public final int id;
    public final PositionInfo first;
    public final PositionInfo second;

    public PairedUpdateAction(int id, PositionInfo first, PositionInfo second) {
        this.id = id;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object obj) {
        PlayerStateListener listener = (PlayerStateListener) obj;
        listener.onDiscontinuity(this.id);
        listener.onPositionsChanged(this.id, this.first, this.second);
    }
}
