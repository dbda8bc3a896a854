/*
 * Replays a position change to a listener: it casts the argument to PlayerStateListener, reports a
 * discontinuity with reason 4, then reports the stored source and target positions with the same
 * reason.
 */
package unnamed;

public final class ConfigApplier implements ListenerEvent {
	public final PositionInfo source_, target_;

	public ConfigApplier(PositionInfo x, PositionInfo y) {
		this.source_ = x;
		this.target_ = y;
	}

	@Override
	public final void invoke(Object builderImpl) {
		PlayerStateListener bi = (PlayerStateListener) builderImpl;
		bi.onDiscontinuity(4);
		bi.onPositionsChanged(4, this.source_, this.target_);
	}
}
