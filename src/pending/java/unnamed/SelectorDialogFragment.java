package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.mediarouter.media.MediaRouteSelector;

/**
 * A dialog fragment for showing media route chooser dialogs.
 */
public class SelectorDialogFragment extends BaseDialogFragment {
    public BaseRouteDialog dialogHost;
    public MediaRouteSelector selector;
    public final boolean isCompact;

    /**
     * Creates a media route chooser dialog fragment.
     */
    public SelectorDialogFragment() {
        isCompact = false;

        cancelable = true;
        Dialog dialog = currentDialog;
        if (dialog != null) {
            dialog.setCancelable(true);
        }
    }

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        superCalled = true;
        BaseRouteDialog host = dialogHost;
        if (host == null) return;

        if (isCompact) {
            DynamicRouteChooserDialog dialogHostReal = (DynamicRouteChooserDialog) host;
            final Context context = dialogHostReal.context;
            final int width = !context.getResources().getBoolean(studio.daldefen.ottnavigator.R.bool.is_tablet) ? ViewGroup.LayoutParams.MATCH_PARENT :
                    DialogWidthHelper.computeWidth(context);
            final int height = !context.getResources().getBoolean(studio.daldefen.ottnavigator.R.bool.is_tablet) ? ViewGroup.LayoutParams.MATCH_PARENT :
                    ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogHostReal.getWindow().setLayout(width, height);
        } else {
            RouteChooserDialog dialogHostReal = (RouteChooserDialog) host;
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
    public final Dialog createDialog() {
        if (isCompact) {
            DynamicRouteChooserDialog dialog = new DynamicRouteChooserDialog(requireHostContext());
            dialogHost = dialog;
            loadSelector();
            dialog.setSelector(selector);
            return dialog;
        } else {
            RouteChooserDialog dialog = new RouteChooserDialog(requireHostContext());
            dialogHost = dialog;
            loadSelector();
            dialog.setSelector(selector);
            return dialog;
        }
    }

    public final void loadSelector() {
        if (selector == null) {
            Bundle args = arguments;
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
