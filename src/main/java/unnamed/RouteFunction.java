/*
 * One Function class for two media-route mappings chosen by kind: kind 0 turns a
 * MediaRouteDescriptor into a framework MediaRoute2Info, and any other kind reads the id of a
 * MediaRoute2Info.
 */
package unnamed;

import android.media.MediaRoute2Info;


import java.util.function.Function;

public final class RouteFunction implements Function {
    public final int kind;

    public Function andThen(Function function) {
        int kind = this.kind;
        return Function.super.andThen(function);
    }

    public Function compose(Function function) {
        int kind = this.kind;
        return Function.super.compose(function);
    }

    public RouteFunction(int kind) {
        this.kind = kind;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        switch (this.kind) {
            case 0:
                return androidx.mediarouter.media.MediaRouterBridge.toFwkMediaRoute2Info((androidx.mediarouter.media.MediaRouteDescriptor) obj);
            // Every kind except 0 lands here; an input of the wrong type throws
            // ClassCastException.
            default:
                return ((MediaRoute2Info) obj).getId();
        }
    }
}
