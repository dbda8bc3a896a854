/*
 * Dialog fragment that shows a media route chooser for a MediaRouteSelector passed in its
 * arguments. onCreateDialog creates the dialog, stores it in dialogHost, loads the selector lazily
 * and applies it. onConfigurationChanged then resizes that stored dialog's window. isCompact picks
 * the dynamic chooser or the plain one; the constructor here sets it to false.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.fragment.app.DialogFragment;
import androidx.mediarouter.app.MediaRouteChooserDialog;
import androidx.mediarouter.app.MediaRouteDynamicChooserDialog;
import androidx.mediarouter.media.MediaRouteSelector;

/**
 * A dialog fragment for showing media route chooser dialogs.
 */
public class SelectorDialogFragment extends DialogFragment {
    public AppCompatDialog dialogHost;
    /**
     * Filled lazily by loadSelector and kept once loaded, so later dialogs reuse the same
     * selector.
     */
    public MediaRouteSelector selector;
    /**
     * onCreateDialog and onConfigurationChanged must agree on this flag, because the resize casts
     * dialogHost to the class that was chosen.
     */
    public final boolean isCompact;

    /**
     * Creates a media route chooser dialog fragment.
     */
    public SelectorDialogFragment() {
        isCompact = false;

        setCancelable(true);
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        AppCompatDialog host = dialogHost;
        // Before onCreateDialog has run there is no dialog to resize.
        if (host == null) return;

        if (isCompact) {
            MediaRouteDynamicChooserDialog dialogHostReal = (MediaRouteDynamicChooserDialog) host;
            final Context context = dialogHostReal.getContext();
            // On phones the dynamic chooser fills the screen; on tablets it takes the computed
            // width and wraps its height.
            final int width = !context.getResources().getBoolean(studio.daldefen.ottnavigator.R.bool.is_tablet) ? ViewGroup.LayoutParams.MATCH_PARENT :
                    DialogWidthHelper.computeWidth(context);
            final int height = !context.getResources().getBoolean(studio.daldefen.ottnavigator.R.bool.is_tablet) ? ViewGroup.LayoutParams.MATCH_PARENT :
                    ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogHostReal.getWindow().setLayout(width, height);
        } else {
            MediaRouteChooserDialog dialogHostReal = (MediaRouteChooserDialog) host;
            // The plain chooser uses the computed width with a wrapped height on every device.
            final int width = DialogWidthHelper.computeWidth(dialogHostReal.getContext());
            final int height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogHostReal.getWindow().setLayout(width, height);
        }
    }

    /**
     * Creates the chooser dialog.
     *
     * @return The chooser dialog.
     */
    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        if (isCompact) {
            MediaRouteDynamicChooserDialog dialog = new MediaRouteDynamicChooserDialog(requireContext());
            // dialogHost is stored before returning so a later configuration change can resize
            // this dialog.
            dialogHost = dialog;
            loadSelector();
            dialog.setRouteSelector(selector);
            return dialog;
        } else {
            MediaRouteChooserDialog dialog = new MediaRouteChooserDialog(requireContext());
            dialogHost = dialog;
            loadSelector();
            dialog.setRouteSelector(selector);
            return dialog;
        }
    }

    /**
     * Loads at most once, since the selector is non-null after the first call. Missing arguments
     * or a missing "selector" bundle make fromBundle yield null, which falls back to
     * MediaRouteSelector.EMPTY.
     */
    public final void loadSelector() {
        if (selector == null) {
            Bundle args = getArguments();
            if (args != null) {
                selector = MediaRouteSelector.fromBundle(
                        args.getBundle("selector"));
            }
            if (selector == null) {
                selector = MediaRouteSelector.EMPTY;
            }
        }
    }

}
