/*
 * One Function0 whose kind picks the action. Kind 0 opens the user EPG sources dialog for owner,
 * and kinds 1 and 2 both run owner.callback when it is set. Any other kind checks storage
 * permission for owner.activity and, if granted, launches a FileScanner job through AppState2.
 * Each branch returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredCallback
        implements Function0 {
    public final int kind;
    public final ActionContext owner;

    public DeferredCallback(ActionContext owner, int i) {
        this.kind = i;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ActionContext owner = this.owner;
        switch (kind) {
            case 0:
                UserEpgSourcesKt.showUserEpgSourcesDialog(owner);
                return Unit.INSTANCE;
            case 1:
                Function0<Unit> dismissAction = owner.callback;
                if (dismissAction != null) {
                    dismissAction.invoke();
                }
                return Unit.INSTANCE;
            case 2:
                Function0<Unit> dismissAction2 = owner.callback;
                if (dismissAction2 != null) {
                    dismissAction2.invoke();
                }
                return Unit.INSTANCE;
            default:
                // Without storage permission nothing is scanned and the call still returns Unit.
                if (StorageUtils.checkStoragePermission(owner.activity)) {
                    FileScanner block = new FileScanner(owner.activity);

                    AppState2.launch(AppState2.INSTANCE, new ActionJob(block, owner, 8));
                }
                return Unit.INSTANCE;
        }
    }
}
