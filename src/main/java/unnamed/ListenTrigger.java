package unnamed;

/** Starts speech recognition once the voice overlay is shown. A failure is logged, not thrown. */
public final class ListenTrigger implements Runnable {
    public final VoiceInputDialog voiceDialog;

    public ListenTrigger(VoiceInputDialog voiceDialog) {
        this.voiceDialog = voiceDialog;
    }

    @Override
    public final void run() {
        try {
            VoiceInputDialog.startListening(this.voiceDialog);
        } catch (Exception e) {
            Clock.logException(e, null);
        }
    }
}
