package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.GoogleApiActivity;

public class ErrorDialogFragment extends s81 {
  public GoogleApiActivity cancelListener;
  public AlertDialog fallbackDialog;
  public AlertDialog alertDialog;

  /**
   * Uses alertDialog when it is set. Otherwise it sets e0 to false and builds an empty fallback
   * dialog once, reusing it on later calls.
   */
  @Override
  public final Dialog p0() {
      AlertDialog dialog = alertDialog;
      if (dialog == null) {
          e0 = false;
          if (fallbackDialog == null) {
              fallbackDialog = new AlertDialog.Builder(F()).create();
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
