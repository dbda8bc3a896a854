package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.mediarouter.app.MediaRouteControllerDialog;
import androidx.mediarouter.app.MediaRouteDialogBridge;
import androidx.mediarouter.app.MediaRouteDynamicControllerDialog;
import androidx.mediarouter.media.MediaRouteSelector;

public class MediaRouteDialogFragment extends DialogFragment {
    public final boolean dynamic;
    public AppCompatDialog mDialog;
    public MediaRouteSelector mSelector;

    public MediaRouteDialogFragment() {
        this.dynamic = false;
        setCancelable(true);
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.setCancelable(true);
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        AppCompatDialog dialog = this.mDialog;
        if (dialog != null && !this.dynamic) {
            MediaRouteDialogBridge.clearGroupListAnimation((MediaRouteControllerDialog) dialog, false);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppCompatDialog dialog = this.mDialog;
        if (dialog != null) {
            if (this.dynamic) {
                MediaRouteDialogBridge.updateLayout((MediaRouteDynamicControllerDialog) dialog);
            } else {
                MediaRouteDialogBridge.updateLayout((MediaRouteControllerDialog) dialog);
            }
        }
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (this.dynamic) {
            Context context = getContext();
            MediaRouteDynamicControllerDialog dialog = new MediaRouteDynamicControllerDialog(context);
            this.mDialog = dialog;
            dialog.setRouteSelector(this.mSelector);
        } else {
            Context context = getContext();
            this.mDialog = new MediaRouteControllerDialog(context);
        }
        return this.mDialog;
    }

}
