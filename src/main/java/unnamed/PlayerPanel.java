package unnamed;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import studio.daldefen.ottnavigator.PlayerActivity;

/**
 * The control panel under the video in portrait (made by TaskRunnable kind 0 into the screen's
 * top layer): the programme's progress track and the actions of the playing channel. The HUD
 * leaves its own placement to the panel once the panel is ready.
 */
public final class PlayerPanel {
    /** The panel's view. An action left for it (a panel row to restore) runs once it is laid out. */
    public static final class PanelView extends LinearLayout {
        public kotlin.jvm.functions.Function0<?> pendingAction;

        public PanelView(Context context) {
            super(context);
            setOrientation(VERTICAL);
        }

        @Override
        protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
            super.onLayout(changed, left, top, right, bottom);
            kotlin.jvm.functions.Function0<?> action = pendingAction;
            if (action != null) {
                pendingAction = null;
                action.invoke();
            }
        }
    }

    public final PlayerActivity activity;
    public final FrameLayout parent;
    public final ActionHandler actions;
    /** The group the panel's channel was opened from. */
    public final ChannelGroup scope;
    public final Channel2 channel;
    public final View zoomButton;
    public final PanelView panelView;
    public final PlayerTrackView timer;

    public PlayerPanel(PlayerActivity activity, FrameLayout parent, ActionHandler actions, ChannelGroup scope,
                       Channel2 channel, View zoomButton) {
        this.activity = activity;
        this.parent = parent;
        this.actions = actions;
        this.scope = scope;
        this.channel = channel;
        this.zoomButton = zoomButton;
        this.panelView = new PanelView(activity);
        this.timer = new PlayerTrackView(activity);
        float density = activity.getResources().getDisplayMetrics().density;
        panelView.addView(timer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                (int) (24 * density)));
        panelView.setVisibility(activity.playerController.isActive() ? View.VISIBLE : View.GONE);
        if (parent != null) {
            parent.addView(panelView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                    FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        }
    }

    /** The panel is on screen and laid out. */
    public final boolean isReady() {
        return panelView.isAttachedToWindow() && panelView.isLaidOut() && panelView.isShown();
    }
}
