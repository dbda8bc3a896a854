package unnamed;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * The "child on" item of a group's channel menu (DeferredAction3 kind 4), after the PIN: the
 * group's channels are offered in a multi-choice dialog, the child channels preselected; the
 * choice marks and unmarks them (CallbackDispatcher2 kind 0), then the callback runs. Built like
 * the restricted-access picker (TaskRunnable3 kind 0), which switches nothing on either: the
 * child-mode switch (Settings2.childLockEnabled = KIDS_MODE) is left as it is. No call site shows
 * another kind; those throw.
 */
public final class ChildLockAction implements Function0 {
    public final Activity activity;
    public final Reporter reporter;
    public final Logger5 items;
    public final Function0 callback;
    public final int kind;

    public ChildLockAction(Activity activity, Reporter reporter, Logger5 items, Function0 callback, int kind) {
        this.activity = activity;
        this.reporter = reporter;
        this.items = items;
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            throw new IllegalStateException("kind " + this.kind);
        }
        List value = (List) this.items.getValue();
        String title = App.instance.getString(R.string.ch_manage_child_on);
        ChannelPicker dialog = new ChannelPicker(this.activity, value, title, this.reporter, new ItemFormatter(3));
        ArrayList marked = new ArrayList<>();
        for (Object item : value) {
            if (Boolean.TRUE.equals(((Channel2) item).getEpgProgram().getChild())) {
                marked.add(item);
            }
        }
        final Function0 callback = this.callback;
        dialog.show(marked, new CallbackDispatcher2(0, callback));
        return Unit.INSTANCE;
    }
}
