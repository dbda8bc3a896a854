package unnamed;

import kotlin.Unit;

/** A request to drop the chosen provider and rebuild groups and icons; the callback runs after. */
public final class ResetHandler {
    public final Function0<Unit> callback;

    public ResetHandler(Function0<Unit> callback) {
        this.callback = callback;
    }
}
