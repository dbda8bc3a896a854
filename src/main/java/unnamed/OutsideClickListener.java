package unnamed;

import android.view.View;

/** A tap outside the load report's content closes the report when it may be cancelled. */
public final class OutsideClickListener implements View.OnClickListener {
    public final int kind;
    public final LoadReportDialog dialog;

    public OutsideClickListener(int kind, LoadReportDialog dialog) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (this.dialog.isCancelable()) {
            this.dialog.dismiss();
        }
    }
}
