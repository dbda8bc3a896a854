/*
 * Runnable that applies loaded content to a HostFragment, but only while the referenced Activity
 * exists and is not finishing and the host's dialog is showing. When resultData and errorData both
 * hold values, it copies the ContentGroup, GroupItem, item list and selected node from the four
 * ChannelInfo holders into the host. Otherwise it only picks currentNode as the selection, when
 * none is set and its kind is Show. On both paths it then refreshes the views, notifies data
 * changes and clears the loading state. Any exception is passed to Clock.logException rather than
 * thrown.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;

import java.lang.ref.WeakReference;
import java.util.List;

public final class DialogUpdateTask implements Runnable {
    public DialogUpdateTask(WeakReference<Activity> activity, HostFragment state, ChannelInfo resultData, ChannelInfo errorData, ChannelInfo listData, ChannelInfo selectedData, boolean reset) {
        this.activityRef = activity;
        this.state = state;
        this.resultData = resultData;
        this.errorData = errorData;
        this.listData = listData;
        this.selectedData = selectedData;
        this.reset = reset;
    }

    /**
     * A weak reference does not keep the Activity from being collected, so run must treat a null
     * result as gone.
     */
    public final WeakReference activityRef;
    public final HostFragment state;
    public final ChannelInfo resultData;
    public final ChannelInfo errorData;
    public final ChannelInfo listData;
    public final ChannelInfo selectedData;
    public final boolean reset;

    @Override
    public final void run() {
        ChannelInfo info = this.resultData;
        HostFragment host = this.state;
        try {
            Activity act = (Activity) this.activityRef.get();
            if (act != null && !act.isFinishing()) {
                Dialog d = host.dialog;
                if (((d == null) ? null : d).isShowing()) {
                    // Cleared before branching so both the full and the fallback path end a
                    // refresh.
                    host.refreshing = false;
                    Object obj = info.value;
                    // If either value is missing, no new content is applied; only a missing
                    // selection may be filled in.
                    if (obj == null || this.errorData.value == null) {
                        if (host.selectedNode == null) {
                            ChapterNode o = host.currentNode;
                            if (o.kind == EntryKind.Show) {
                                host.selectedNode = o;
                            }
                        }
                    } else {
                        host.routeSession = (ContentGroup) obj;
                        Object obj3 = this.errorData.value;
                        host.groupItem = (GroupItem) obj3;
                        Object obj4 = this.listData.value;
                        List list = (List) obj4;
                        host.listItems = list;
                        Object obj5 = this.selectedData.value;
                        ChapterNode o2 = (ChapterNode) obj5;
                        // With no explicit selection the list's first item is used, or null when
                        // the list is empty.
                        if (o2 == null) {
                            o2 = (ChapterNode) CollectionUtils.firstOrNull(list);
                        }

                        host.selectedNode = o2;
                        host.selectionChanged = this.reset;
                        Object obj6 = this.resultData.value;
                        ContentGroup target = (ContentGroup) obj6;
                        Object obj7 = target.root;
                        // A root with an entry always replaces contentRoot; a root without one is
                        // used only if the host is not yet initialized, so an initialized host
                        // keeps its existing root.
                        boolean b = ((ChapterNode) obj7).entry != null;
                        if (!b) {
                            if (!host.initialized) {
                                Object obj8 = this.resultData.value;
                                ContentGroup data = (ContentGroup) obj8;
                                Object obj9 = data.root;
                                host.contentRoot = (ChapterNode) obj9;
                            }
                        } else {
                            Object obj8 = this.resultData.value;
                            ContentGroup data = (ContentGroup) obj8;
                            Object obj9 = data.root;
                            host.contentRoot = (ChapterNode) obj9;
                        }
                    }

                    // Views are refreshed and listeners notified only after all host fields are
                    // set, and loading is cleared last.
                    host.refreshViews();
                    host.notifyDataChanged();
                    host.setLoading(false);
                }
            }
        } catch (Exception exception) {
            Clock.logException(exception, null);
        }
    }
}
