package unnamed;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.android.exoplayer2.Player;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The player shown over the main screen. MainActivity routes media, channel and digit keys to it.
 */
public class PlayerOverlayFragment extends Fragment {
    /**
     * Keys that still act on the player after they close an open popup.
     */
    public static final Set<Integer> PASS_THROUGH_KEYS = new HashSet<>(Arrays.asList(
            KeyEvent.KEYCODE_CHANNEL_UP, KeyEvent.KEYCODE_CHANNEL_DOWN,
            KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS,
            KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_HEADSETHOOK,
            KeyEvent.KEYCODE_MEDIA_PLAY, KeyEvent.KEYCODE_MEDIA_PAUSE, KeyEvent.KEYCODE_MEDIA_STOP));
    /**
     * Keys whose up and repeat events are consumed too: the player keys and the digits.
     */
    public static final Set<Integer> CONSUMED_KEYS = new HashSet<>(PASS_THROUGH_KEYS);

    static {
        for (int key = KeyEvent.KEYCODE_0; key <= KeyEvent.KEYCODE_9; key++) {
            CONSUMED_KEYS.add(key);
        }
    }

    /**
     * Elapsed-realtime ms of the last key or touch on the player.
     */
    public long lastInteractionTime;
    public View popup;
    /**
     * Digits typed so far, and the view that shows them.
     */
    public String numberInput = "";
    public TextView numberLayout;

    /**
     * Digits pick a channel only in an activity that is still running.
     */
    public static boolean acceptsNumberInput(Activity activity) {
        return !activity.isFinishing();
    }

    public void hidePopup() {
        View current = popup;
        popup = null;
        if (current != null) {
            current.setVisibility(View.GONE);
        }
    }

    /**
     * Moves to the next (up) or previous channel of the playing list.
     */
    public void switchChannel(boolean up, boolean fromKey) {
        Player player = Playback.player;
        if (player == null) {
            return;
        }
        if (up) {
            if (player.hasNext()) {
                player.next();
            }
        } else if (player.hasPrevious()) {
            player.previous();
        }
    }

    /**
     * Shows the typed digits; a null or empty label hides them.
     */
    public void showNumberInput(View anchor, String label) {
        TextView view = numberLayout;
        if (view == null) {
            return;
        }
        if (label == null || label.isEmpty()) {
            view.setVisibility(View.GONE);
        } else {
            view.setText(label);
            view.setVisibility(View.VISIBLE);
        }
    }
}
