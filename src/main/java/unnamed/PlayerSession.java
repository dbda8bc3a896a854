package unnamed;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/** The playback a PlayerSheetHost shows, with the sheet dialogs open over it. */
public final class PlayerSession {
    public final ArrayList<WeakReference<Dialog>> sheetDialogs = new ArrayList<>();

    public final boolean isActive() {
        throw new IllegalStateException("PlayerSession.isActive is lost in this copy");
    }

    public final void attachSheet(Dialog dialog) {
        throw new IllegalStateException("PlayerSession.attachSheet is lost in this copy");
    }
}
