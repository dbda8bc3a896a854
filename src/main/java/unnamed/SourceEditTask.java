package unnamed;

import android.app.Activity;

import kotlin.jvm.functions.Function1;

/**
 * Opens a source's editor on the activity (MultiActionTask kind 0); onDone runs when it closes,
 * onResult gets the edited value. What it shows is not known: run throws.
 */
public final class SourceEditTask implements Runnable {
    public final SourceEditor editor;
    public final Activity activity;
    public final Function0 onDone;
    public final Function1 onResult;

    public SourceEditTask(SourceEditor editor, Activity activity, Function0 onDone, Function1 onResult) {
        this.editor = editor;
        this.activity = activity;
        this.onDone = onDone;
        this.onResult = onResult;
    }

    @Override
    public final void run() {
        throw new IllegalStateException("SourceEditTask");
    }
}
