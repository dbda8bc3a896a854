package unnamed;

import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Keeps weak references to the dialogs a screen opened. A sweep drops those closed or collected
 * (DispatchLambda kind 8) and collects the ones still showing, so they can be closed together.
 */
public final class DialogTracker {
    public final List<WeakReference<Dialog>> dialogs = new ArrayList<>();
    public final List<Dialog> showing = new ArrayList<>();

    public final void add(Dialog dialog) {
        this.dialogs.add(new WeakReference<>(dialog));
    }

    /** Records a dialog found showing during a sweep. */
    public final void track(Dialog dialog) {
        this.showing.add(dialog);
    }

    /** Drops the dialogs no longer showing and returns those that are. */
    public final List<Dialog> sweep() {
        this.showing.clear();
        CollectionsKt.removeAll(this.dialogs, new DispatchLambda(8, this));
        return new ArrayList<>(this.showing);
    }

    /** Closes every dialog still showing. */
    public final void dismissAll() {
        for (Dialog dialog : sweep()) {
            dialog.dismiss();
        }
        this.dialogs.clear();
    }
}
