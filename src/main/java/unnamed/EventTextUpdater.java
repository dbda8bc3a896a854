package unnamed;

import android.widget.TextView;

/** Shows the name of a channel's current programme in a text view, on the main thread. */
public final class EventTextUpdater implements Runnable {
    public final MediaTrack2 event;
    public final TextView textView;

    public EventTextUpdater(MediaTrack2 event, TextView textView) {
        this.event = event;
        this.textView = textView;
    }

    @Override
    public final void run() {
        this.textView.setText(this.event.getDisplayName());
    }
}
