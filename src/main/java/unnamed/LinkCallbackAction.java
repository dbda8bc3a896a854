package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** An action that hands a notice's link to its callback (ClosureTask 9). */
public final class LinkCallbackAction {
    public final Function1<String, Unit> callback;

    public LinkCallbackAction(Function1<String, Unit> callback) {
        this.callback = callback;
    }
}
