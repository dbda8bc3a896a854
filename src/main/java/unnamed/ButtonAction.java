package unnamed;

import kotlin.Unit;
import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.integration.cast.DeviceRegistry;

/** The "send to TV" dialog's own actions: kind 1 searches again for devices, kind 2 tears the dialog down when it closes. */
public final class ButtonAction implements Function0 {
    public final DialogBuilder dialog;
    public final int kind;

    public ButtonAction(DialogBuilder dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 1) {
            DeviceRegistry.setDiscovering(true);
            CastManager.searchRenderers();
            CastManager.showDialog(this.dialog, true);
        } else {
            CastManager.dismissDialog(this.dialog);
        }
        return Unit.INSTANCE;
    }
}
