/*
 * Sets a zoom level: the value is first stored in the controller's PlayerState, then passed to the
 * activity's current player through setZoom.
 */
package unnamed;

import kotlin.Unit;

public final class ZoomAction implements Function0 {

    public final PlayerController2 store;
    public final double zoom;

    public ZoomAction(PlayerController2 store, double d) {
        this.store = store;
        this.zoom = d;
    }

    @Override
    public final Object invoke() {
        PlayerController2 store2 = this.store;
        double zoom2 = this.zoom;
        PlayerState state = store2.state;
        state.zoomLevel = zoom2;
        AbstractPlayer basePlayer = state.activity.player;
        if (basePlayer == null) {
            basePlayer = null;
        }
        basePlayer.setZoom(zoom2);
        return Unit.INSTANCE;
    }
}
