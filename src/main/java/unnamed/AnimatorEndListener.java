/*
 * Restarts the animator that just finished whenever the host dialog's animator field is non-null,
 * so the animation keeps looping until that field is cleared.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimatorEndListener extends AnimatorListenerAdapter {

    public final VoiceInputDialog host;

    public AnimatorEndListener(VoiceInputDialog voiceInputDialog) {
        this.host = voiceInputDialog;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        VoiceInputDialog voiceInputDialog = this.host;
        if (voiceInputDialog.animator != null) {
            animator.start();
        }
    }
}
