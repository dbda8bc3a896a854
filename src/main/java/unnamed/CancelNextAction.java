package unnamed;

import kotlin.Unit;

import studio.daldefen.ottnavigator.ChannelSettings;

/** Cancel of the next-episode prompt, run once the prompt was closed without playing the next item. */
public final class CancelNextAction implements Function0<Unit> {
    public final kotlin.jvm.functions.Function0<Unit> onCancel;
    public final ChannelSettings controller;
    public final int kind;

    public CancelNextAction(kotlin.jvm.functions.Function0<Unit> onCancel, ChannelSettings controller, int kind) {
        this.onCancel = onCancel;
        this.controller = controller;
        this.kind = kind;
    }

    @Override
    public final Unit invoke() {
        onCancel.invoke();
        return Unit.INSTANCE;
    }
}
