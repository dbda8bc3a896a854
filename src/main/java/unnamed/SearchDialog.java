/*
 * Builds and shows a full-screen search dialog as a side effect of construction. The window is
 * styled, the search_panel layout is inflated and its root layer tinted, then a SearchController
 * takes over the content and is told when the dialog is dismissed.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;

import java.util.List;

import studio.daldefen.ottnavigator.R;

public final class SearchDialog {
    // Bits in flags mark which optional arguments take their defaults.
    public SearchDialog(Activity activity, List list, Function0 callback, SwitchFunction switchFunction, int flags) {
        Dialog dialog;
        View rootLayer;
        // Bit 2 drops the list, 4 hides the input field, 8 drops the callback and 16 drops the
        // switch function; flags 12 gives a null callback and no input field.
        if ((flags & 2) != 0) {
            list = null;
        }
        boolean showInputField = true;
        if ((flags & 4) != 0) {
            showInputField = false;
        }
        if ((flags & 8) != 0) {
            callback = null;
        }
        if ((flags & 16) != 0) {
            switchFunction = null;
        }
        dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        if (window != null) {
            // Clearing flag 2, FLAG_DIM_BEHIND, removes the system dim so the root layer's own
            // colour forms the backdrop.
            window.clearFlags(2);
        }
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        dialog.setCancelable(true);
        // The no-title feature must be requested before setContentView, which is why this call
        // precedes the layout.
        dialog.requestWindowFeature(1);
        UiHelper.instance.applyWindowPadding(dialog.getWindow());
        dialog.setContentView(R.layout.search_panel);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setLayout(-1, -1);
        }
        WindowStyler.applyImmersive(activity, dialog.getWindow());
        BrightnessOverlay.addOverlay(activity, dialog);
        View foundView = dialog.findViewById(R.id.search_root_layer);
        rootLayer = foundView;
        // Translucent mode uses 0xA0000000, black at alpha 160; otherwise the colour is
        // 0xD8000000, black at alpha 216, which hides more of the screen behind.
        foundView.setBackgroundColor(Settings2.translucentBackground.getBoolean(true) ? -1610612736 : -671088640);
        if (DeviceProfiles.resolveMode().enabled) {
            rootLayer.setOnClickListener(new ClickDispatcher3(6, dialog));
        }
        Clock.post(new TaskDispatcher(6, rootLayer));
        Analytics3.track();
        SearchController searchController = new SearchController(activity, rootLayer, list, showInputField, callback, switchFunction, null, new DispatchingAction2(25, dialog), 136);
        dialog.setOnDismissListener(new DismissListener2(1, searchController));
        dialog.show();
    }
}
