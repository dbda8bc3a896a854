package unnamed;

import java.util.List;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The result of the favourite-channels picker: every channel the picker showed is a favourite
 * exactly when it is checked (ChannelCache.setFavoriteFlag), then the callback runs.
 */
public final class MenuResultTask implements Function2 {
    public final int kind;
    public final Function0 callback;

    public MenuResultTask(int kind, Function0 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object selected, Object shown) {
        Set checked = (Set) selected;
        for (Object item : (List) shown) {
            ChannelCache.setFavoriteFlag((Channel2) item, checked.contains(item));
        }
        if (this.callback != null) {
            this.callback.invoke();
        }
        return Unit.INSTANCE;
    }
}
