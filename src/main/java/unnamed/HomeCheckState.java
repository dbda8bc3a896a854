package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the check mark of the "show on the VOD home" menu row: each time the row is bound it
 * shows whether the item with this key is on the VOD home now.
 */
public final class HomeCheckState implements Function1 {
    public final String key;
    public final int kind;

    public HomeCheckState(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        ((SheetItem) item).setCheckState(ChannelUiUtil.isOnHomeScreen(this.key));
        return Unit.INSTANCE;
    }
}
