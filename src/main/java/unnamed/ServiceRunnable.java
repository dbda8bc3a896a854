package unnamed;

/** Closes the account server's message dialog once the provisioned account came (ActionTask4 9). */
public final class ServiceRunnable implements Runnable {
    public final ServiceBinder3 dialog;

    public ServiceRunnable(ServiceBinder3 dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void run() {
        this.dialog.dismiss();
    }
}
