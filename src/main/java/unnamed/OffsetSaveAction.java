package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * OK of an offset picker (minutes, hours and minutes steps): stores the picked minutes in the
 * setting as an int and runs the caller's callback, so the settings row shows the new value.
 */
public final class OffsetSaveAction implements Function1 {
    public final Settings2 setting;
    public final Function0 callback;
    public final ActionContext context;
    public final int kind;

    public OffsetSaveAction(Settings2 setting, Function0 callback, ActionContext context, int kind) {
        this.setting = setting;
        this.callback = callback;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        this.setting.set(Integer.valueOf((int) ((Number) value).longValue()));
        this.callback.invoke();
        return Unit.INSTANCE;
    }
}
