package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** A primary (shown before Close) button of the load report: closes the report and runs the button's action on its activity. */
public final class PrimaryButtonAction implements Function0<Unit> {
    public final LoadReportDialog dialog;
    public final ReportButton button;
    public final int kind;

    public PrimaryButtonAction(LoadReportDialog dialog, ReportButton button, int kind) {
        this.dialog = dialog;
        this.button = button;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        Activity activity = this.dialog.dialog.activity;
        this.dialog.dismiss();
        this.button.action.invoke(activity);
        return Unit.INSTANCE;
    }
}
