package unnamed;

import kotlin.Unit;

public final class LambdaAction implements Callback5 {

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
        // Every kind returns Unit.INSTANCE. Kind 1 posts the payload as a log message.
        switch (i) {
            case 0:
                ((ResultCallback4) obj).onResult();
                return Unit.INSTANCE;
            case 1:
                Logger5 logger = Clock.logger;
                Clock.post(new LogMessage((String) obj));
                return Unit.INSTANCE;
            default:
                Callback5 callback5 = (Callback5) obj;
                // A null callback is allowed and is simply skipped.
                if (callback5 != null) {
                    callback5.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
