package unnamed;

import android.app.Activity;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Results of a picker told apart by kind, given the checked entries and the checked items in list
 * order. 0: the system-intents picker of the settings (the ids it was opened with: selectedIds).
 */
public final class SelectionAction implements Function2 {
    public final List selectedIds;
    public final Activity activity;
    public final int kind;

    public SelectionAction(List selectedIds, Activity activity, int kind) {
        this.selectedIds = selectedIds;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object checked, Object items) {
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
