/*
 * A deferred callback with two behaviors, chosen by kind, which the constructor used fixes. Kind
 * 0, built from a dialog builder, reports a toggled check state: it passes the inverted flag first
 * to the builder's group listener, when there is a group and a listener, and then to onChecked
 * with the item list. Kind 1, built from a channel, looks up the channel's account and builds a
 * title either from the provider's URL or from its title formatter, depending on flag. It then
 * records a startup or shutdown report and posts a ShowErrorDialogTask to the main handler.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.os.Handler;

import java.util.ArrayList;

public final class DeferredAction11 implements Function0 {
    public final int kind;
    /**
     * Holds the group name for kind 0 or the MediaTrack2 for kind 1; both share this Comparable
     * slot, and invoke casts it back according to kind.
     */
    public final Comparable first;
    public final Object second;
    public final boolean flag;
    public final Object third;

    public DeferredAction11(MediaTrack2 track, Channel2 channel, boolean flag, Activity activity) {
        this.kind = 1;
        this.first = track;
        this.second = channel;
        this.flag = flag;
        this.third = activity;
    }

    public DeferredAction11(String group, SelectionDialogBuilder builder, ArrayList items, boolean flag) {
        this.kind = 0;
        this.first = group;
        this.second = builder;
        this.third = items;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        Object third = this.third;
        Object second = this.second;
        Comparable first = this.first;
        int kind = this.kind;
        // Every kind other than 0 takes the channel branch, so the value 1 set by the channel
        // constructor lands in default.
        switch (kind) {
            case 0: {
                String group = (String) first;
                SelectionDialogBuilder builder = (SelectionDialogBuilder) second;
                ArrayList items = (ArrayList) third;
                boolean flag = this.flag;
                if (group != null) {
                    kotlin.jvm.functions.Function2 onGroupChanged = builder.onGroupChanged;
                    if (onGroupChanged != null) {
                        // Both listeners receive !flag; for example, a builder action created with
                        // flag true reports false to each of them.
                        onGroupChanged.invoke(group, Boolean.valueOf(!flag));
                    }
                }
                builder.onChecked.invoke(items, Boolean.valueOf(!flag));
                return Unit.INSTANCE;
            }
            default: {
                MediaTrack2 track = (MediaTrack2) first;
                Channel2 channel = (Channel2) second;
                Activity activity = (Activity) third;
                AccountManager accountManager = AccountManager.INSTANCE;
                Account2 account = AccountManager.findAccountById(channel.providerId, false);
                boolean flag = this.flag;
                String title = null;
                if (flag) {
                    // When no track was supplied, the channel's current program is fetched from
                    // the repository, so the dialog can still take a display name from it.
                    if (track == null) {
                        AppState2.instance.getClass();
                        track = ChannelRepository.getCurrentProgram(AppState2.repository, channel, false, 0L, 4);
                    }
                    StreamProvider provider = AccountManager.providerOf(channel);
                    if (provider != null) {
                        // With flag set, title holds the provider's built URL for the channel
                        // rather than a formatted title; it stays null when the channel has no
                        // provider.
                        title = provider.buildUrl(channel);
                    }
                    ErrorReporter.reportShutdown();
                } else {
                    // The account looked up by providerId is used only on this branch, so a
                    // missing account or provider leaves title null.
                    if (account != null) {
                        StreamProvider provider = account.provider;
                        if (provider != null) {
                            title = provider.formatTitle(channel, track, 0);
                        }
                    }
                    ErrorReporter.reportStartup();
                }
                // Prefers the track's display name and falls back to the channel's own name when
                // there is no track or the track has no name.
                String displayName = track != null ? track.getDisplayName() : null;
                if (displayName == null) {
                    displayName = channel.displayName();
                }
                Logger5 handler = Clock.mainHandler;
                // delay is always -1, so the check below always picks post and the task runs as
                // soon as the main handler gets to it.
                long delay = Integer.valueOf(-1).longValue();
                ShowErrorDialogTask task = new ShowErrorDialogTask(channel, title, activity, displayName, flag);
                if (delay <= 0L) {
                    ((Handler) Clock.mainHandler.getValue()).post(task);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(task, delay);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
