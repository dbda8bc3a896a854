package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The answer of a request sent through MediaSourceHolder (code, body): the handler gets the body
 * of a 2xx answer and null for any other code, as the hello answer counts 200-299 as success.
 */
public final class RequestSuccessListener implements Function22<Integer, String, Unit> {
    public final Function1 handler;
    public final TransformState request;

    public RequestSuccessListener(Function1 handler, TransformState request) {
        this.handler = handler;
        this.request = request;
    }

    @Override
    public final Unit invoke(Integer code, String body) {
        int status = code.intValue();
        this.handler.invoke(status >= 200 && status < 300 ? body : null);
        return Unit.INSTANCE;
    }
}
