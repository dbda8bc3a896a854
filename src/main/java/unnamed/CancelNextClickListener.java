package unnamed;

import android.view.View;

import studio.daldefen.ottnavigator.ChannelSettings;

/** "Cancel" button of the next-episode prompt: the prompt closes and its cancel action runs. */
public final class CancelNextClickListener implements View.OnClickListener {
    public final kotlin.jvm.functions.Function0 onCancel;
    public final ChannelSettings controller;
    public final int kind;

    public CancelNextClickListener(kotlin.jvm.functions.Function0 onCancel, ChannelSettings controller, int kind) {
        this.onCancel = onCancel;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        // dismiss closes the Next state and runs the cancel action set with the prompt.
        if (!controller.dismiss()) {
            onCancel.invoke();
        }
    }
}
