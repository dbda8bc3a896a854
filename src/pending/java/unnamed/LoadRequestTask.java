/*
 * Command that, when executed, asks the session's client to load using this command's request id
 * and the fixed arguments 0, -1, -1 and null.
 */
package unnamed;

public final class LoadRequestTask extends CommandBase {
    public final CastSession request;

    public LoadRequestTask(CastSession request) {
        super(request, false);
        this.request = request;
    }

    @Override
    public final void execute() throws SourceException {
        request.client.load(getRequestId(), 0, -1L, -1, null);
    }
}
