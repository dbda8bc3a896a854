/*
 * When invoked, creates a FileScanner for the owner's activity and passes the request id plus a
 * callback wrapping the scanner and owner to a task queued through Clock.execute. It returns Unit
 * at once, without waiting for that task.
 */
package unnamed;

import kotlin.Unit;

public final class ChannelRefreshTask implements Function0 {
    public final TaskHost owner;
    public final RefreshRequest request;

    public ChannelRefreshTask(TaskHost resultCallback4, RefreshRequest refreshRequest) {
        this.owner = resultCallback4;
        this.request = refreshRequest;
    }

    @Override
    public final Object invoke() {
        final TaskHost resultCallback4 = this.owner;
        FileScanner scanner = new FileScanner(resultCallback4.activity);
        String str = this.request.id;

        HandlerPostFunction handlerPostFunction = new HandlerPostFunction(scanner, resultCallback4);
        Logger5 handler = Clock.mainHandler;
        Clock.execute(new SwitchedAction(str, handlerPostFunction, 0));
        return Unit.INSTANCE;
    }
}
