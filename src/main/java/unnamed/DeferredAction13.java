/*
 * Wraps one of two UI actions as a Kotlin Function0 so it can be run later, with type choosing
 * which one.
 */
package unnamed;

import kotlin.Unit;

public final class DeferredAction13 implements Function0
{
    public final ActionHandler3 handler;
    // Selects which action invoke() runs
    public final int type;

    public DeferredAction13(ActionHandler3 handler, int type)
    {
        this.type = type;
        this.handler = handler;
    }

    @Override
    public Object invoke()
    {
        // Type 0 calls handler.handle(null). Any other value opens the help dialog for the
        // handler's activity. Both return Unit.
        switch (type)
        {
            case 0:
            {
                handler.handle(null);
                return Unit.INSTANCE;
            }
            default:
                UiHelper.showHelpDialog(UiHelper.instance, handler.activity);
                return Unit.INSTANCE;
        }
    }
}
