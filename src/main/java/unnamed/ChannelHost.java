package unnamed;

import android.app.Activity;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The channel manager (settings: channel manager): its menu (categories, channels, clean-up,
 * restore), and the lists it opens from there, of categories and of channels; a channel opens the
 * channel menu. The last list shown is kept, so refresh shows it again after a change.
 */
public final class ChannelHost {
    public final Object source;
    public final Function0<Unit> onDismiss;
    public final Object options;
    public View view;
    public String searchQuery;
    /** The list the search filters; SwitchRunnable kind 0 selects its first row after a search. */
    public android.widget.AbsListView listView;
    private String lastTitle;
    private Function0 lastSupplier;

    public ChannelHost(Object source, Function0<Unit> onDismiss, Object options) {
        this.source = source;
        this.onDismiss = onDismiss;
        this.options = options;
    }

    /** Opens the manager's menu. */
    public final void show(Activity activity) {
        new ChannelManagerMenu(this, activity, 0).invoke();
    }

    public final void open(Activity activity) {
        show(activity);
    }

    /** Closing a list of the manager goes back to its menu. */
    public final void restoreDefaults(Activity activity) {
        show(activity);
    }

    /** Shows channels under title; each opens the channel menu, after which the list is shown again. */
    public final void show(final Activity activity, String title, List channels) {
        DialogBuilder dialog = new DialogBuilder(12, new ChannelManagerMenu(this, activity, 2), title, false);
        for (Object item : channels) {
            final Channel2 channel = (Channel2) item;
            DialogBuilder.addItem(dialog, channel.displayName(), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null,
                    new Function0() {
                        @Override
                        public Object invoke() {
                            ChannelMenus.showChannelMenu(channel, new ActivityActionLambda(ChannelHost.this, activity, 2), null, null, activity);
                            return Unit.INSTANCE;
                        }
                    }, 524286);
        }
        dialog.show(activity);
    }

    /** Shows the channels that supplier lists (an ArrayList of Channel2) and keeps it for refresh. */
    public final void runAction(Function0 supplier, Activity activity, String title) {
        this.lastSupplier = supplier;
        this.lastTitle = title;
        show(activity, title, (List) supplier.invoke());
    }

    /** Shows every channel that predicate accepts. */
    public final void showChannelList(final Function1 predicate, Activity activity, String title) {
        runAction(new Function0() {
            @Override
            public Object invoke() {
                final ArrayList list = new ArrayList();
                AppState2.repository.forEachChannel(null, new Function1<Channel2, Unit>() {
                    @Override
                    public Unit invoke(Channel2 channel) {
                        if (Boolean.TRUE.equals(predicate.invoke(channel))) {
                            list.add(channel);
                        }
                        return Unit.INSTANCE;
                    }
                });
                return list;
            }
        }, activity, title);
    }

    /** Shows categories under title; each lists its channels. */
    public final void showManageDialog(Activity activity, String title, List groups) {
        DialogBuilder dialog = new DialogBuilder(12, new ChannelManagerMenu(this, activity, 2), title, false);
        for (Object item : groups) {
            ChannelGroup group = (ChannelGroup) item;
            DialogBuilder.addItem(dialog, group.name, null, null, false, false, null, group.type.icon, null, null, null, null, false, null, null,
                    false, null, null, null, new DeferredAction7(this, activity, group, 3), 524190);
        }
        dialog.show(activity);
    }

    /** Shows the last list again (after a change in it), or the menu when none was shown. */
    public final void refresh(Activity activity) {
        if (this.lastSupplier != null) {
            runAction(this.lastSupplier, activity, this.lastTitle);
        } else {
            show(activity);
        }
    }

    /** Filters the list by the search query (LambdaDispatcher2 2, which nothing in this copy builds); lost in this copy. */
    public final void applyFilter(ChannelSearchFilter filter) {
        throw new IllegalStateException("ChannelHost.applyFilter is lost in this copy");
    }
}
