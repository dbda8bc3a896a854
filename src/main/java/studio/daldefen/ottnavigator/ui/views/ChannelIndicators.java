package studio.daldefen.ottnavigator.ui.views;

import android.app.Activity;

import unnamed.Channel2;
import unnamed.UiHelper;

/** The small status icons beside a channel's name in the guide rows: a lock on PIN-locked channels. */
public final class ChannelIndicators {
    private ChannelIndicators() {
    }

    /** Sizes a fresh row's icon stack: icons of 16 dp with 2 dp around them. */
    public static void prepare(StackedIconView view) {
        view.setItemSizePx(UiHelper.dpToPx(16));
        view.setItemMarginPx(UiHelper.dpToPx(2));
        view.setItemPaddingPx(0);
    }

    /** Shows the lock icon when the channel is locked by the PIN, hides it otherwise. */
    public static void bind(StackedIconView view, Channel2 channel, Activity activity) {
        StackedIconView.addIcon(view, "lock", 831, null, null, null, channel.isAdultLocked() ? 60 : 56);
    }
}
