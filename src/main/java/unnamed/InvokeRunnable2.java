/*
 * Applies the stored handler to the stored account when run, and logs any Exception through Clock
 * instead of letting it escape run.
 */
package unnamed;

public final class InvokeRunnable2 implements Runnable {
    public final JsonFieldHandler handler;
    public final Account2 account;

    public InvokeRunnable2(JsonFieldHandler jsonFieldHandler, Account2 account2) {
        this.handler = jsonFieldHandler;
        this.account = account2;
    }

    @Override
    public final void run() {
        try {
            this.handler.invoke(this.account);
        } catch (Exception e) {
            Logger5 companion = Clock.companion;
            Clock.logException(e, null);
        }
    }
}
