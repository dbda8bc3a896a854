/*
 * Runs one of three deferred actions chosen by kind. Kind 0 notifies a TaskHost through onResult,
 * kind 1 posts the payload string as a LogMessage through Clock, and any other kind invokes the
 * payload as a Function0 when it is not null. Every kind returns Unit.
 */
package unnamed;

import kotlin.Unit;

public final class LambdaAction implements Function0 {

    public final int kind;
    public final Object payload;

    public LambdaAction(int i, Object obj) {
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                ((TaskHost) obj).onResult();
                return Unit.INSTANCE;
            case 1:
                Logger5 logger = Clock.logger;
                Clock.post(new LogMessage((String) obj));
                return Unit.INSTANCE;
            default:
                Function0 callback5 = (Function0) obj;
                if (callback5 != null) {
                    callback5.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
