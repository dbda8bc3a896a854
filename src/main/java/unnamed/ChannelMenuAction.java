/*
 * A no-argument callback that, by kind, opens the channel host, shows a dialog listing every
 * channel category, or passes the hidden categories to the host's manage dialog. Categories come
 * from ChannelRepository.getAllGroups on the shared AppState2 repository, and each path ends by
 * showing UI on the stored activity.
 */
package unnamed;

import kotlin.Unit;
import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ChannelMenuAction implements Function0 {
    public final int kind;
    public final Activity activity;
    public final ChannelHost host;

    /**
     * Defaults to kind 1, the category list dialog.
     */
    public ChannelMenuAction(ChannelHost channelHost, Activity activity) {
        this.kind = 1;
        this.activity = activity;
        this.host = channelHost;
    }

    public ChannelMenuAction(ChannelHost channelHost, Activity activity, int kind) {
        this.kind = kind;
        this.host = channelHost;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        Context context = null;
        switch (this.kind) {
            case 0:
                this.host.open(this.activity);
                return Unit.INSTANCE;
            case 1:
                Context appContext = App.appContext;
                if (appContext != null) {
                    context = appContext;
                }
                String title = context.getString(R.string.cfg_channel_manager_categories);
                Activity activity = this.activity;
                ChannelHost channelHost = this.host;
                // The builder gets the title and a ChannelManagerMenu of kind 2 for this host and
                // activity.
                DialogBuilder dialogBuilder = new DialogBuilder(12, new ChannelManagerMenu(channelHost, activity, 2), title, false);
                AppState2.instance.getClass();
                for (ChannelGroup channelGroup : (List<ChannelGroup>) ChannelRepository.getAllGroups(AppState2.repository, 5)) {
                    // Each category becomes a row with its name and its type's icon. Choosing it
                    // runs DeferredAction7 for that group.
                    DialogBuilder.addItem(dialogBuilder, channelGroup.name, null, null, false, false, null, channelGroup.type.icon, null, null, null, null, false, null, null,
                            false, null, null, null, new DeferredAction7(channelHost, activity, channelGroup, 3), 524190);
                }
                dialogBuilder.show(activity);
                return Unit.INSTANCE;
            default:
                Context categoriesContext = App.appContext;
                if (categoriesContext == null) {
                    categoriesContext = null;
                }
                String categoriesTitle = categoriesContext.getString(R.string.cfg_channel_manager_categories);
                Context hiddenContext = App.appContext;
                if (hiddenContext != null) {
                    context = hiddenContext;
                }
                // The title is the categories string and the hidden-status string joined by a
                // slash.
                String hiddenTitle = StringJoin.concat(categoriesTitle, "/", context.getString(R.string.ch_manage_status_hidden));
                AppState2.instance.getClass();
                Iterable categories = (Iterable) ChannelRepository.getAllGroups(AppState2.repository, 5);
                ArrayList hiddenGroups = new ArrayList();
                for (Object next : categories) {
                    // Only groups whose hidden setting is exactly TRUE pass; a null setting counts
                    // as visible.
                    if (kotlin.jvm.internal.Intrinsics.areEqual(((ChannelGroup) next).getSettings().hidden, Boolean.TRUE)) {
                        hiddenGroups.add(next);
                    }
                }
                // Hidden groups are sorted with the host's GroupComparator before they reach the
                // dialog.
                this.host.showManageDialog(this.activity, hiddenTitle, kotlin.collections.CollectionsKt.sortedWith(hiddenGroups, new GroupComparator(this.host)));
                return Unit.INSTANCE;
        }
    }
}
