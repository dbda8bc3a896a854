/*
 * Serves one click listener class for several screens. The dispatchId chosen at construction
 * selects which cast of target is used and what the click does: dismissing dialogs, confirming a
 * date picker, opening sorting, resetting a list, moving a selection, or posting a file scan.
 * Unknown ids fall through to the AppLovin bridge call.
 */
package unnamed;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.LinkedHashSet;

public final class ClickDispatcher3 implements View.OnClickListener {

    public final int dispatchId;
    public final Object target;

    public ClickDispatcher3(int i,  Object target) {
        this.dispatchId = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        // Each case casts target to its own type, so a mismatched id and target pair fails with
        // ClassCastException.
        switch (this.dispatchId) {
            // Case 0 hides the guide through its own dismissDialog method.
            case 0:
                ((GuideDialog) this.target).dismissDialog();
                return;
            case 1:
                ((Dialog) this.target).dismiss();
                return;
            case 2:
                ((MapResolver) this.target).dialog.dismiss();
                return;
            case 3:
                // Case 3 dismisses the dialog only if it is cancelable; otherwise the click does
                // nothing.
                LoadReportDialog reportDialog = (LoadReportDialog) this.target;
                if (reportDialog.isCancelable()) {
                    reportDialog.dismiss();
                    return;
                }
                return;
            case 4:
                // The date picker's confirm button: its listeners get the selection, then it is
                // dismissed. Its listener set is private to the library, so the bridge runs it.
                com.google.android.material.datepicker.MaterialDatePickerBridge.confirm((com.google.android.material.datepicker.MaterialDatePicker) this.target);
                return;
            case 5:
                // Case 5 opens sorting only when a content fragment exists and has items.
                VodLibraryFragment vodLibraryFragment = (VodLibraryFragment) this.target;
                CatalogScreen catalogContentFragment = vodLibraryFragment.getContentFragment();
                if (catalogContentFragment != null) {
                    if (!catalogContentFragment.hasItems()) {
                        catalogContentFragment = null;
                    }
                    if (catalogContentFragment != null) {
                        catalogContentFragment.openSort();
                        return;
                    }
                    return;
                }
                return;
            case 6:
                ((Dialog) this.target).dismiss();
                return;
            case 7:
                RepositionDialog repositionDialog = (RepositionDialog) this.target;
                // Case 7 acts only when the index is above 0; resetting it to 0 and refreshing the
                // lists keeps the view in step with the index.
                if (repositionDialog.currentIndex > 0) {
                    repositionDialog.currentIndex = 0;
                    repositionDialog.refreshLists();
                    return;
                }
                return;
            case 8:
                ((RowsPresenter) this.target).moveSelection(true);
                return;
            case 9:
                VodScreen vodFragment = (VodScreen) this.target;
                FragmentActivity fragContext = vodFragment.getActivity();
                // Case 9 runs only while the fragment is attached, since getActivity may be null
                // after detach.
                if (fragContext != null) {
                    FileScanner server = new FileScanner(fragContext);
                    Logger5 scanservice = Clock.instance;
                    // The scan is posted through Clock rather than run inside the click handler.
                    Clock.post(new ScanRunnable(vodFragment , server, fragContext, 17));
                    return;
                }
                return;
            default:
                // Ids outside 0–9 pass the target and the clicked view to the bridge.
                com.applovin.impl.AppLovinCaseBridge.call("com.applovin.impl.mediation.debugger.ui.testmode.a", "a", this.target,
                        view);
                return;
        }
    }

}
