package unnamed;

import android.view.View;

/**
 * The radio bar's play button: while the radio plays (or is being started) it stops the sound and
 * keeps the channel as the last one; otherwise it plays the last channel again.
 */
public final class PlayClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        if (RetryController.isActive()) {
            RetryController.ensureStarted();
        } else {
            RetryController.retry();
        }
    }
}
