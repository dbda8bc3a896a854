package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The mass-hide list of channels (kind 3): the channels whose box was set become visible, those
 * whose box was cleared are hidden.
 */
public final class OptionLabelFactory implements Function2 {
    public final int kind;

    public OptionLabelFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object items, Object checked) {
        boolean visible = ((Boolean) checked).booleanValue();
        for (Object item : (Iterable) items) {
            ChannelRepository.setHidden(AppState2.repository, null, (Channel2) item, !visible, 1);
        }
        return Unit.INSTANCE;
    }
}
