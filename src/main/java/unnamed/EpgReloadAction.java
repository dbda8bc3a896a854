package unnamed;

import android.app.Activity;

import kotlin.Unit;

/**
 * Kind 0 loads the programme guide again, as a manual load (EpgLoader2.reload(true)): the reload
 * button of a failed guide load (ActivityCallback3) and the close of the guide settings entry
 * (its onDismiss, SettingOptionProvider kind 0). Other kinds are lost in this copy.
 */
public final class EpgReloadAction implements Function0 {
    public final Activity activity;
    public final int kind;

    public EpgReloadAction(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 0) {
            AppState2.epg.reload(true);
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
