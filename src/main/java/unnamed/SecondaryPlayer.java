package unnamed;

import android.view.Gravity;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * A second channel in a small box in a corner of the player screen (the intent's "channel2").
 * The box is a third of the window wide, 16:9, and follows the window on relayout.
 */
public final class SecondaryPlayer {
    public final PlayerActivity activity;
    public Channel2 channel;
    /** The channel last opened, which toggle opens again. */
    public Channel2 lastChannel;
    public MiniPlayback playback;
    public FrameLayout box;
    /** Its stream plays. */
    public boolean active;

    public SecondaryPlayer(PlayerActivity activity) {
        this.activity = activity;
    }

    public final void open(Channel2 channel) {
        close();
        this.channel = channel;
        this.lastChannel = channel;
        box = new FrameLayout(activity);
        SurfaceView surface = new SurfaceView(activity);
        surface.setZOrderMediaOverlay(true);
        box.addView(surface, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(box);
        relayout();
        playback = new MiniPlayback(activity, surface, channel.url);
        playback.resume();
        active = true;
    }

    public final boolean isActive() {
        return playback != null;
    }

    public final boolean isShown() {
        return box != null;
    }

    public final Channel2 secondChannel() {
        return channel;
    }

    /** Stops the stream; the box stays. */
    public final void stop() {
        MiniPlayback current = playback;
        if (current != null) {
            current.stop();
            playback = null;
        }
        active = false;
    }

    /** Closes the box, or opens the last channel again. */
    public final void toggle() {
        if (isShown()) {
            close();
        } else if (lastChannel != null) {
            open(lastChannel);
        }
    }

    public final void hide() {
        close();
    }

    public final void relayout() {
        FrameLayout current = box;
        if (current == null) {
            return;
        }
        int width = activity.getResources().getDisplayMetrics().widthPixels / 3;
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(width, width * 9 / 16,
                Gravity.BOTTOM | Gravity.END);
        current.setLayoutParams(params);
    }

    public final void close() {
        stop();
        if (box != null) {
            ((ViewGroup) box.getParent()).removeView(box);
            box = null;
        }
        channel = null;
    }
}
