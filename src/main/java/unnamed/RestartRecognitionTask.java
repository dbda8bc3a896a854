/*
 * Posted after a no-match recognition error to call startListening on the same dialog again. A
 * failed restart is logged instead of thrown.
 */
package unnamed;

public final class RestartRecognitionTask implements Runnable {
    public final VoiceInputDialog val$controller;

    public RestartRecognitionTask(VoiceInputDialog controller) {
        val$controller = controller;
    }

    @Override
    public final void run() {
        try {
            VoiceInputDialog.startListening(val$controller);
        } catch (Exception e) {
            Logger5 mainHandler = Clock.mainHandler;
            Clock.logException(e, null);
        }
    }
}
