/*
 * Runs a PayloadSender built from the stored action and callback through Clock.runTask, and
 * returns Unit as a Function0 must.
 */
package unnamed;

import kotlin.Unit;

public final class PostTaskAction implements Function0 {
    public final Account2 action;
    public final TaskHost callback;

    public PostTaskAction(Account2 action, TaskHost callback) {
        this.action = action;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        Logger5 clock2 = Clock.companion;
        Clock.runTask(new PayloadSender(this.action, this.callback));
        return Unit.INSTANCE;
    }
}
