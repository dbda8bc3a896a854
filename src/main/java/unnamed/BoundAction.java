/*
 * Binds a callback to a ChannelGroup so it can run later as a no-argument function returning Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BoundAction implements Function0 {
    public final Function1 action;
    public final ChannelGroup argument;
    public final int kind;

    public BoundAction(Function1 callback2, ChannelGroup channelGroup, int kind) {
        this.kind = kind;
        this.action = callback2;
        this.argument = channelGroup;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        ChannelGroup arg = this.argument;
        Function1 action = this.action;
        // Kind 0 passes the whole group; any other kind passes only its name, so the callback must
        // accept the type its kind selects.
        switch (kind) {
            case 0:
                action.invoke(arg);
                return Unit.INSTANCE;
            default:
                action.invoke(arg.name);
                return Unit.INSTANCE;
        }
    }
}
