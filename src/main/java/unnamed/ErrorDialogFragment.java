package unnamed;

import android.os.Bundle;
import androidx.fragment.app.DialogFragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.GoogleApiActivity;

public class ErrorDialogFragment extends DialogFragment {
  public GoogleApiActivity cancelListener;
  public AlertDialog fallbackDialog;
  public AlertDialog alertDialog;

  /**
   * Uses alertDialog when it is set. Otherwise it stops showing as a dialog and builds an empty fallback
   * dialog once, reusing it on later calls.
   */
  @Override
  public final Dialog onCreateDialog(Bundle savedInstanceState) {
      AlertDialog dialog = alertDialog;
      if (dialog == null) {
          setShowsDialog(false);
          if (fallbackDialog == null) {
              fallbackDialog = new AlertDialog.Builder(requireContext()).create();
          }
          dialog = fallbackDialog;
      }
    return dialog;
  }

  /**
   * Forwards cancellation only when a listener is set.
   */
  @Override
  public final void onCancel(@RecentlyNonNull DialogInterface dialogInterface) {
    DialogInterface.OnCancelListener onCancelListener = cancelListener;
    if (onCancelListener != null) {
      onCancelListener.onCancel(dialogInterface);
    }
  }
}
