package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Kind 0: the end of a settings export (DispatchTask), run once the exported text was handed
 * on; the export flow of the host ends with its result.
 */
public final class CallbackAction implements Function0<Unit> {
    public final int kind;
    public final TaskHost host;

    public CallbackAction(int kind, TaskHost host) {
        this.kind = kind;
        this.host = host;
    }

    @Override
    public final Unit invoke() {
        switch (this.kind) {
            case 0:
                this.host.onResult();
                return Unit.INSTANCE;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
