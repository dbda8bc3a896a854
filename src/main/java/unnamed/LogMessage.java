package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Writes a message to the program's log when run (LambdaAction kind 1 posts it). */
public final class LogMessage implements Function0 {
    public final String message;

    public LogMessage(String message) {
        this.message = message;
    }

    @Override
    public final Object invoke() {
        Clock.log(this.message);
        return Unit.INSTANCE;
    }
}
