package unnamed;

import android.view.View;

/** The radio bar's stop button: the radio stops, and its channel stays the last one. */
public final class StopClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        RetryController.ensureStarted();
    }
}
