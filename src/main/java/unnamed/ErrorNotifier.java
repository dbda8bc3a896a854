/*
 * Runnable holding an IOException; when run, it passes the error with the notifier's target to the
 * notifier's handler.
 */
package unnamed;

import java.io.IOException;

public final class ErrorNotifier implements Runnable {
    public final IOException error;
    public final Notifier notifier;

    public ErrorNotifier(Notifier notifier, IOException error) {
        this.notifier = notifier;
        this.error = error;
    }

    @Override
    public final void run() {
        Notifier notifier = this.notifier;
        notifier.handler.onError(notifier.target, this.error);
    }
}
