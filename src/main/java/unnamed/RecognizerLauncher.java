package unnamed;

import android.content.Intent;

/**
 * Hands the recognition intent to the recognizer, unless the overlay was closed meanwhile (its
 * recognizer is then destroyed). A failure is logged, not thrown.
 */
public final class RecognizerLauncher implements Runnable {
    public final VoiceInputDialog voiceDialog;
    public final Intent intent;

    public RecognizerLauncher(VoiceInputDialog voiceDialog, Intent intent) {
        this.voiceDialog = voiceDialog;
        this.intent = intent;
    }

    @Override
    public final void run() {
        try {
            if (!this.voiceDialog.listening) {
                this.voiceDialog.getRecognizer().startListening(this.intent);
            }
        } catch (Exception e) {
            Clock.logException(e, null);
        }
    }
}
