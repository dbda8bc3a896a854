/*
 * Inserts a hidden radio bar between an anchor view and whatever sat below it in the anchor's
 * ConstraintLayout, then shows or hides it from playback state. The constructor builds the bar
 * once and rewires constraints; refresh must be called whenever that state changes, reading static
 * state from RetryController and the hideCondition supplied by the caller. Loading the logo and
 * name is skipped while the channel id stays the same.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

import net.steamcrafted.materialiconlib.MaterialIconView;

import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.views.ChannelIconView;

public final class RadioBarController {
    public final View anchorView;
    public final View barView;
    public final RadioCallbacks callbacks;
    public final Function0 hideCondition;
    public String channelId;
    public final ChannelIconView logoView;
    public final TextView nameView;
    public final MaterialIconView playButton;
    public final TextView trackView;

    public RadioBarController(View anchorView, Function0 hideCondition, RadioCallbacks callbacks) {
        this.anchorView = anchorView;
        this.hideCondition = hideCondition;
        this.callbacks = callbacks;
        // The anchor's parent must be a ConstraintLayout or this cast throws.
        ConstraintLayout constraintLayout = (ConstraintLayout) anchorView.getParent();
        View inflate = LayoutInflater.from(anchorView.getContext()).inflate(R.layout.radio_bar, constraintLayout, false);
        this.barView = inflate;
        this.logoView = (ChannelIconView) inflate.findViewById(R.id.radio_bar_logo);
        this.nameView = (TextView) inflate.findViewById(R.id.radio_bar_name);
        this.trackView = (TextView) inflate.findViewById(R.id.radio_bar_track);
        this.playButton = (MaterialIconView) inflate.findViewById(R.id.radio_bar_play);
        // Gives the bar a fixed id so the ConstraintSet below can address it.
        inflate.setId(R.id.radio_bar);
        // 8 is GONE; the bar stays hidden until refresh decides it should show.
        inflate.setVisibility(8);
        constraintLayout.addView(inflate);
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(constraintLayout);
        // Reads the anchor's original bottom target before the set rewrites it; -1 means the
        // anchor's bottom was not tied to another view's top.
        int bottomToTop = ((ConstraintLayout.LayoutParams) anchorView.getLayoutParams()).bottomToTop;
        // Sides 6 and 7 are start and end, so the bar takes the anchor's horizontal span.
        constraintSet.connect(R.id.radio_bar, 6, anchorView.getId(), 6);
        constraintSet.connect(R.id.radio_bar, 7, anchorView.getId(), 7);
        // the bar takes the anchor's bottom constraint, or sticks to the parent's bottom
        if (bottomToTop != -1) {
            // Bar bottom (4) goes to the top (3) of the view that the anchor previously sat on.
            constraintSet.connect(R.id.radio_bar, 4, bottomToTop, 3);
        } else {
            // Target 0 is the parent, so the bar pins to the parent's bottom.
            constraintSet.connect(R.id.radio_bar, 4, 0, 4);
        }
        // The anchor's bottom now meets the bar's top, which stacks the anchor above the bar.
        constraintSet.connect(anchorView.getId(), 4, R.id.radio_bar, 3);
        constraintSet.applyTo(constraintLayout);
        // Clears the stored set after applying it so later layouts use the views' own params.
        constraintLayout.setConstraintSet(null);
        constraintLayout.requestLayout();
        inflate.setOnClickListener(new ClickLambda(8, this));
        this.playButton.setOnClickListener(new PlayClickListener());
        inflate.findViewById(R.id.radio_bar_stop).setOnClickListener(new StopClickListener());
    }

    public final void refresh() {
        int[] stateIndex = RetryController.stateIndex;
        Channel2 channel = RetryController.currentChannel;
        // All four conditions must hold; a null channel or a true hideCondition hides the bar even
        // when radio is active.
        boolean visible = SettingsDefaults.radioBar.isEnabled() && RetryController.isActive() && channel != null && !((Boolean) this.hideCondition.invoke()).booleanValue();
        int visibility = visible ? 0 : 8;
        this.barView.setVisibility(visibility);
        if (visible && channel != null) {
            // Only a channel change reloads the picture and name, which avoids reloading on every
            // refresh.
            if (!ObjectUtils.equal(this.channelId, channel.id)) {
                this.channelId = channel.id;
                this.logoView.loadChannelPicture(channel);
                this.nameView.setText(channel.displayName());
            }
            String track = RetryController.currentTrack;
            TextView textView = this.trackView;
            textView.setText(track != null ? track : "");
            // An empty or null track hides the line, so the bar shrinks to name and logo.
            textView.setVisibility((track == null || track.length() == 0) ? 8 : 0);
            RadioState state = RetryController.playbackState;
            // One icon id is used while playing, connecting or retrying and another for every
            // other state.
            this.playButton.setIcon((state == RadioState.PLAYING || state == RadioState.CONNECTING || state == RadioState.RETRYING) ? 995 : 1033);
        }
    }
}
