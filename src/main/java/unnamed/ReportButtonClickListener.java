package unnamed;

import android.view.View;

import kotlin.jvm.functions.Function0;

/** A button of the load report: a click runs the button's entry action (a Function0). */
public final class ReportButtonClickListener implements View.OnClickListener {
    public final Object action;
    public final int kind;

    public ReportButtonClickListener(Object action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        ((Function0) this.action).invoke();
    }
}
