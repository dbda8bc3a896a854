/*
 * Creates the voice input dialog for the panel's activity with a callback tied to the panel and
 * controller, and logs any exception instead of throwing it.
 */
package unnamed;

public final class VoiceInputStart implements Runnable {
    public final SearchPanel panel;

    public VoiceInputStart(SearchPanel panel2) {
        this.panel = panel2;
    }

    @Override
    public final void run() {
        SearchPanel panel2 = this.panel;
        try {
            new VoiceInputDialog(panel2.controller.activity, new CallbackTask3(panel2, panel2.controller, 9));
        } catch (Exception e) {
            Clock.logException(e, null);
        }
    }
}
