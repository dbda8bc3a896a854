package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stores a resize mode as the channel's own "resize" setting (its number as text), which
 * AppSettings.getResizeMode prefers to the global one. The kind is the caller's and changes
 * nothing.
 */
public final class ResizeSetting implements Function1<Channel, Unit> {
    public final int mode;
    public final int kind;

    public ResizeSetting(int mode, int kind) {
        this.mode = mode;
        this.kind = kind;
    }

    @Override
    public final Unit invoke(Channel channel) {
        channel.put(String.valueOf(this.mode), "resize");
        return Unit.INSTANCE;
    }
}
