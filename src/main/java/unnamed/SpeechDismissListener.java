/*
 * On dialog dismissal, shuts down the voice dialog's speech recognizer: stop, cancel, detach the
 * listener, then destroy. The listening flag is checked first and set to true afterwards, so a
 * later dismissal leaves the destroyed recognizer untouched.
 */
package unnamed;

import android.content.DialogInterface;

public final class SpeechDismissListener implements DialogInterface.OnDismissListener {
    public final VoiceInputDialog voiceDialog;

    public SpeechDismissListener(VoiceInputDialog voiceDialog) {
        this.voiceDialog = voiceDialog;
    }

    @Override 
    public final void onDismiss(DialogInterface dialog) {
        if ((this.voiceDialog.listening)) {
            return;
        }
        this.voiceDialog.getRecognizer().stopListening();
        this.voiceDialog.getRecognizer().cancel();
        this.voiceDialog.getRecognizer().setRecognitionListener(null);
        this.voiceDialog.getRecognizer().destroy();
        this.voiceDialog.listening = true;
    }
}
