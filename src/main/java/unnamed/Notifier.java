package unnamed;

import java.io.IOException;

/**
 * A target with the handler its IO errors go to (ErrorNotifier posts them). Nothing in this copy
 * makes one; only the members ErrorNotifier uses are here.
 */
public final class Notifier {
    public final Object target;
    public final Handler handler;

    public Notifier(Object target, Handler handler) {
        this.target = target;
        this.handler = handler;
    }

    public interface Handler {
        void onError(Object target, IOException error);
    }
}
