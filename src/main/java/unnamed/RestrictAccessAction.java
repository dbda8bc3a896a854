/*
 * Runs one of two access actions chosen by kind. Kind 6 flips a channel group's PIN restriction
 * and saves the channel cache; every other kind treats the target as a Channel2 and builds a
 * DialogBuilder menu whose rows flip the channel's hidden flag and, only when PinManager reports a
 * PIN, its restricted flag, then shows that menu on the stored activity. Each flag is read once,
 * while the menu is built, and both the row's text and its action depend on that reading.
 */
package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Access to a channel or a category. For a channel (the channel menu's "restrict access" row): a
 * menu to hide or show it and, when a PIN is set, to put it behind the PIN; the channel menu opens
 * again when it closes. Kind 6 (a category's menu): switches the category's PIN restriction.
 */
public final class RestrictAccessAction implements Function0 {
    /**
     * Only 6 selects the group branch; the channel constructor fixes it at 0, and the group
     * constructor given any other kind would have invoke cast the group to Channel2.
     */
    public final int kind;
    public final Object target;
    public final Function0 onDismiss;
    public final Function1 onChannelChanged;
    public final Function1 onMenuBuilt;
    public final Activity activity;

    public RestrictAccessAction(Channel2 channel, Function0 onDismiss, Function1 onChannelChanged, Function1 onMenuBuilt, Activity activity) {
        this.kind = 0;
        this.target = channel;
        this.onDismiss = onDismiss;
        this.onChannelChanged = onChannelChanged;
        this.onMenuBuilt = onMenuBuilt;
        this.activity = activity;
    }

    public RestrictAccessAction(int kind, ChannelGroup group) {
        this.kind = kind;
        this.target = group;
        this.onDismiss = null;
        this.onChannelChanged = null;
        this.onMenuBuilt = null;
        this.activity = null;
    }

    @Override
    public final Object invoke() {
        if (this.kind == 6) {
            ChannelGroup group = (ChannelGroup) this.target;
            GroupSettings settings = group.getSettings();
            // A set restriction is cleared to null rather than FALSE, and null or FALSE becomes
            // TRUE, so a first call on an unset group turns it on and a second call clears it
            // again.
            settings.restricted = Boolean.TRUE.equals(settings.restricted) ? null : Boolean.TRUE;
            // Writes the changed group settings out through the shared channel cache.
            AppState2.channelCache.flushFast();
            return Unit.INSTANCE;
        }
        // Copied into finals so the anonymous functions below can capture them.
        final Channel2 channel = (Channel2) this.target;
        final Activity activity = this.activity;
        final Function0 onDismiss = this.onDismiss;
        final Function1 onChannelChanged = this.onChannelChanged;
        final Function1 onMenuBuilt = this.onMenuBuilt;
        Function0 reopen = new Function0() {
            @Override
            public Object invoke() {
                ChannelMenus.showChannelMenu(channel, onDismiss, onChannelChanged, onMenuBuilt, activity);
                return Unit.INSTANCE;
            }
        };
        DialogBuilder menu = new DialogBuilder(12, reopen, App.appContext.getString(R.string.ch_man_restrict_access), false);
        // Read once here: for a hidden channel the row says show and its action passes false,
        // otherwise it says hide and passes true.
        final boolean hidden = Boolean.TRUE.equals(channel.getEpgProgram().isHidden());
        DialogBuilder.addItem(menu, App.appContext.getString(hidden ? R.string.ch_manage_show : R.string.channel_more_hide_desc), null, null, false, false, null, 1742, null, null, null, null, false, null, null, false, null, null, null,
                new Function0() {
                    @Override
                    public Object invoke() {
                        ChannelRepository.setHidden(AppState2.channels, null, channel, !hidden, 1);
                        return Unit.INSTANCE;
                    }
                }, 524222);
        if (PinManager.isPinSet()) {
            final boolean restricted = Boolean.TRUE.equals(channel.getEpgProgram().isRestricted());
            DialogBuilder.addItem(menu, App.appContext.getString(R.string.ch_man_restrict_access), null, null, false, true, null, null, null, null, null, restricted, false, null, null, false, null, null, null,
                    new Function0() {
                        @Override
                        public Object invoke() {
                            // The same TRUE-or-null toggle as the group branch, based on the value
                            // read when the menu was built, followed by the same cache save.
                            channel.getEpgProgram().setRestricted(restricted ? null : Boolean.TRUE);
                            AppState2.channelCache.flushFast();
                            return Unit.INSTANCE;
                        }
                    }, 523246);
        }
        menu.show(activity);
        return Unit.INSTANCE;
    }
}
