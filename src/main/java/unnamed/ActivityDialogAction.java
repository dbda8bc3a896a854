package unnamed;

import kotlin.Unit;

import android.app.Activity;

import studio.daldefen.ottnavigator.ui.ArchiveHelper;

/**
 * Opens the archive for optionId, passing the inverted enabled flag on. Nothing happens unless
 * ensurePremium returns true.
 * It is the programme card's "later" button (DialogController): optionId is the selected airing,
 * enabled whether it is marked for later now; ArchiveToggleCallback does the marking.
 */
public final class ActivityDialogAction implements Function0 {
    public final DialogController controller;
    public final int optionId;
    public final boolean enabled;

    public ActivityDialogAction(DialogController dialogController, int optionId, boolean enabled) {
        this.controller = dialogController;
        this.optionId = optionId;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        boolean toggled = !this.enabled;
        DialogController dialogController = this.controller;
        if (dialogController.checkPremium()) {
            Activity activity = dialogController.activity;
            if (activity == null) {
                activity = null;
            }
            ArchiveHelper.openArchive(activity, dialogController.source, this.optionId, new PlaySelectionAction(23, dialogController), new OwnerAction(dialogController, 0), new ArchiveToggleCallback(toggled, dialogController));
        }
        return Unit.INSTANCE;
    }
}
