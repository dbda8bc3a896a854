package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The load report's Hide button: the report closes and the load goes on without it. */
public final class HideAction implements Function0<Unit> {
    public final int kind;
    public final LoadReportDialog dialog;

    public HideAction(int kind, LoadReportDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final Unit invoke() {
        this.dialog.dismiss();
        return Unit.INSTANCE;
    }
}
