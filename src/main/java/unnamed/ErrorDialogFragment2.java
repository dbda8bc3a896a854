/*
 * Dialog fragment that shows a preset AlertDialog and passes cancellation on to an optional
 * listener. When no dialog has been set, onCreateDialog turns dialog display off and returns a
 * fallback AlertDialog that is built lazily, so it never returns null.
 */
package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.GoogleApiActivity;

public class ErrorDialogFragment2 extends DialogFragment {
    public AlertDialog mDialog;
    public GoogleApiActivity cancelListener;
    public AlertDialog fallbackDialog;

    public ErrorDialogFragment2() {
    }

    @Override
    public final void onCancel(@RecentlyNonNull DialogInterface dialogInterface) {
        // A null cancelListener makes cancelling a no-op; otherwise the same DialogInterface is
        // passed through unchanged.
        DialogInterface.OnCancelListener onCancelListener = this.cancelListener;
        if (onCancelListener != null) {
            onCancelListener.onCancel(dialogInterface);
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle bundle) {
        AlertDialog dialog = this.mDialog;
        if (dialog == null) {
            // Turning setShowsDialog off keeps the empty fallback from being shown. The fallback
            // is cached in fallbackDialog, so repeated calls reuse one instance.
            setShowsDialog(false);
            if (this.fallbackDialog == null) {
                this.fallbackDialog = new AlertDialog.Builder(getActivity()).create();
            }
            dialog = this.fallbackDialog;
        }
        return dialog;
    }

    public ErrorDialogFragment2(int ignored) {
    }
}
