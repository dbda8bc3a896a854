/*
 * Two-argument function whose kind picks one of seven unrelated behaviours, each reading captured
 * as a different type. They cover updating the restricted flag on channels' programs, adding
 * strings to a list, matching a catalog title against a query, and flagging certain HTTP statuses.
 * The rest open the player for a channel, change a picker's selection, or call a one-argument
 * callback with null. Any kind other than 0 through 5 falls to the last behaviour. Each kind must
 * be paired with a captured object of the matching type, or the cast fails.
 */
package unnamed;

import kotlin.Unit;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Locale;

import studio.daldefen.ottnavigator.ui.Bread;

public final class DispatchFunction implements Function22 {
    public final int kind;
    public final Object captured;

    public DispatchFunction(int kind, Object captured) {
        this.kind = kind;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        int i = kind;
        if (i == 0) {
            // Kind 0: the first collection holds channels to mark restricted and the second holds
            // channels to unmark; captured is an optional Function0 run after both.
            Collection old = (Collection) arg0;
            Collection locked = (Collection) arg1;
            for (Channel2 ch : (Collection<Channel2>) old) {
                Channel program2 = ch.getEpgProgram();
                // Only channels whose flag actually changes touch the cache, so a list with no
                // changes schedules no refresh.
                if (!ObjectUtils.areEqual(program2.isRestricted(), Boolean.valueOf(true))) {
                    program2.setRestricted(true);
                    Unit unit = Unit.INSTANCE;
                    AppState2.instance.getClass();
                    ChannelCache channelCache = AppState2.channelCache;
                    channelCache.getClass();
                    Logger5 logger = Clock.LOGGER;
                    // Clearing the snapshot drops the stale cached view, and the throttle then
                    // schedules a rebuild when one is due.
                    channelCache.snapshot = null;
                    channelCache.slowThrottle.scheduleIfDue();
                }
            }
            for (Channel2 ch : (Collection<Channel2>) locked) {
                Channel program22 = ch.getEpgProgram();
                // A flag that is not already false becomes false or null depending on the
                // channel's extra lookup, so the flag has three states.
                if (!ObjectUtils.areEqual(program22.isRestricted(), Boolean.valueOf(false))) {
                    if (ch.getExtra("") != null) {
                        program22.setRestricted(false);
                    } else {
                        program22.setRestricted(null);
                    }
                    Unit unit2 = Unit.INSTANCE;
                    AppState2.instance.getClass();
                    ChannelCache channelCache2 = AppState2.channelCache;
                    channelCache2.getClass();
                    Logger5 logger2 = Clock.LOGGER;
                    channelCache2.snapshot = null;
                    channelCache2.slowThrottle.scheduleIfDue();
                }
            }
            if (((Function0) this.captured) != null) {
                ((Function0) this.captured).invoke();
            }
            return Unit.INSTANCE;
        } else if (i == 1) {
            String str = (String) arg0;
            ((ArrayList) captured).add(str);
            // Kind 1 appends the string to the captured list and always answers true.
            return true;
        } else if (i == 2) {
            String query = (String) captured;
            // Kind 2: the catalog title at the index given in arg1 is lowercased with Locale.ROOT
            // and checked for the captured query.
            String entry = ((Catalog) arg0).titles[((Integer) arg1).intValue()].toLowerCase(Locale.ROOT);
            return StringUtils.contains(entry, query, false);
        } else if (i == 3) {
            Integer status = (Integer) arg0;
            // Kind 3: a status of 403, 404 or 406 sets the captured flag, while a null or any
            // other status leaves it unchanged, so this branch never resets it to false.
            if (status != null && status.intValue() == 403) {
                ((BooleanHolder) captured).value = true;
            } else if (status != null && status.intValue() == 404) {
                ((BooleanHolder) captured).value = true;
            } else if (status != null && status.intValue() == 406) {
                ((BooleanHolder) captured).value = true;
            }
            return Unit.INSTANCE;
        } else if (i == 4) {
            ChannelGroup group = (ChannelGroup) arg1;
            Channel2 channel = (Channel2) arg0;
            // Kind 4: the group passed in takes precedence over the channel's own group, and with
            // neither the breadcrumb gets a null group name.
            String groupName = (String) null;
            if (group != null) {
                groupName = group.name;
            } else if (channel.group != null) {
                groupName = channel.group.name;
            }
            PlayerStarter.open((Activity) this.captured, 0, channel, null, new Bread(groupName, channel.id), 0, null, false, false, 992);
            return Unit.INSTANCE;
        } else if (i == 5) {
            ChannelPicker channelPicker = (ChannelPicker) this.captured;
            Collection channels = (Collection) arg0;
            // Kind 5: true adds the channels to the picker's selection, and false removes them.
            if (((Boolean) arg1).booleanValue()) {
                channelPicker.selected.addAll(channels);
            } else {
                channelPicker.selected.removeAll((Collection) CollectionUtils.toSet((Iterable) channels));
            }
            return Unit.INSTANCE;
        } else {
            // Any other kind treats captured as a one-argument callback and calls it with null.
            kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.captured;
            callback.invoke(null);
            return Unit.INSTANCE;
        }
    }
}
