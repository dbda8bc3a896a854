package unnamed;

public final class CloseTask implements Runnable {
    public final ResultCallback4 owner;

    public CloseTask(ResultCallback4 resultCallback4) {
        this.owner = resultCallback4;
    }

    /**
     * Calls finish() on the owner.
     */
    @Override // java.lang.Runnable
    public final void run() {
        try {
            ResultCallback4 resultCallback4 = this.owner;
            int state = ResultCallback4.LOGGER;
            resultCallback4.finish();
        } catch (Exception e) {
            Logger5 logger52 = Clock.handler;
            Clock.logException(e, null);
        }
    }
}
