package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the check mark of the "show on the app's main screen" menu row: each time the row is
 * bound it shows whether the item with this key is on the main screen now.
 */
public final class MainScreenCheckState implements Function1 {
    public final String key;
    public final int kind;

    public MainScreenCheckState(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object item) {
        ((SheetItem) item).setCheckState(ChannelUiUtil.isOnMainScreen(this.key));
        return Unit.INSTANCE;
    }
}
