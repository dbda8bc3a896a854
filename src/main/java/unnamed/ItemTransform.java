package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The mass-hide list of catalogue folders (kind 3): the folders whose box was set are shown, those
 * whose box was cleared are hidden.
 */
public final class ItemTransform implements Function2 {
    public final int kind;

    public ItemTransform(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object items, Object checked) {
        boolean visible = ((Boolean) checked).booleanValue();
        for (Object item : (Iterable) items) {
            AppState2.hiddenState.setHidden((ChapterNode) item, !visible);
        }
        return Unit.INSTANCE;
    }
}
