package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** A request sent through MediaSourceHolder failed (its message): the handler gets null. */
public final class RequestErrorListener implements Function1<String, Unit> {
    public final Function1 handler;
    public final TransformState request;

    public RequestErrorListener(Function1 handler, TransformState request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final Unit invoke(String message) {
        this.handler.invoke(null);
        return Unit.INSTANCE;
    }
}
