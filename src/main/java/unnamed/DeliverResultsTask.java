/*
 * Hands the final recognition results to the dialog's resultCallback when posted by the
 * recognition listener. Any exception from the callback is logged instead of escaping to the main
 * handler.
 */
package unnamed;

import java.util.ArrayList;

public final class DeliverResultsTask implements Runnable {
    public final VoiceInputDialog val$controller;
    public final ArrayList val$results;

    public DeliverResultsTask(VoiceInputDialog controller, ArrayList results) {
        val$controller = controller;
        val$results = results;
    }

    @Override
    public final void run() {
        try {
            val$controller.resultCallback.invoke(val$results);
        } catch (Exception e) {
            Logger5 mainHandler = Clock.mainHandler;
            Clock.logException(e, null);
        }
    }
}
