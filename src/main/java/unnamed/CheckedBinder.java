package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Binds the check mark of a backup-menu section row (ProgressListener kind 3 there): each time the
 * row is bound it shows what the section's checked supplier answers now.
 */
public final class CheckedBinder implements Function1 {
    public final kotlin.jvm.functions.Function0 checked;

    public CheckedBinder(kotlin.jvm.functions.Function0 checked) {
        this.checked = checked;
    }

    @Override
    public final Object invoke(Object item) {
        ((SheetItem) item).setCheckState(((Boolean) this.checked.invoke()).booleanValue());
        return Unit.INSTANCE;
    }
}
