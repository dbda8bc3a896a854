package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;

public class MediaRouteDialogFragment extends BaseDialogFragment {
    public final boolean dynamic;
    public CompatDialog mDialog;
    public androidx.mediarouter.media.k mSelector;

    public MediaRouteDialogFragment() {
        this.dynamic = false;
        cancelable = true;
        Dialog dialog = this.dialog;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        CompatDialog dialog = this.mDialog;
        if (dialog != null && !this.dynamic) {
            ((androidx.mediarouter.app.b) dialog).i(false);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        called = true;
        CompatDialog dialog = this.mDialog;
        if (dialog != null) {
            if (this.dynamic) {
                ((androidx.mediarouter.app.e) dialog).k();
            } else {
                ((androidx.mediarouter.app.b) dialog).s();
            }
        }
    }

    @Override
    public final Dialog onCreateDialog() {
        if (this.dynamic) {
            Context context = getContext();
            androidx.mediarouter.app.e dialog = new androidx.mediarouter.app.e(context);
            this.mDialog = dialog;
            dialog.i(this.mSelector);
        } else {
            Context context = getContext();
            this.mDialog = new androidx.mediarouter.app.b(context);
        }
        return this.mDialog;
    }

}
