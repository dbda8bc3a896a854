package unnamed;

import android.app.Activity;
import android.view.View;

import com.google.android.exoplayer2.Player;

import java.lang.ref.WeakReference;

/**
 * Runs 1.5 s after a digit: when no later digit came, the typed number picks that channel of the
 * playing list, and the input is cleared.
 */
public final class NumberInputCommitTask implements Runnable {
    public final WeakReference<View> layoutRef;
    public final PlayerOverlayFragment overlay;
    public final String label;
    public final Activity activity;

    public NumberInputCommitTask(WeakReference<View> layoutRef, PlayerOverlayFragment overlay, String label, Activity activity) {
        this.layoutRef = layoutRef;
        this.overlay = overlay;
        this.label = label;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (!label.equals(overlay.numberInput)) {
            return;
        }
        overlay.numberInput = "";
        View layout = layoutRef.get();
        if (layout != null) {
            layout.setVisibility(View.GONE);
        }
        Player player = Playback.player;
        if (player == null || activity.isFinishing()) {
            return;
        }
        int number = Integer.parseInt(label);
        if (number >= 1 && number <= player.getMediaItemCount()) {
            player.seekToDefaultPosition(number - 1);
        }
    }
}
