package unnamed;

import android.app.Dialog;
import android.os.SystemClock;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;
import java.util.List;

import studio.daldefen.ottnavigator.integration.cast.CastManager;
import studio.daldefen.ottnavigator.ui.views.PlayerHud;

public final class ViewClickListener implements View.OnClickListener {
    /**
     * Chooses the branch in onClick. Any value outside 0 to 8 falls to the default branch.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * The parameter order differs from the field order: kind is passed last.
     */
    public ViewClickListener(Object obj, Object obj2, int i) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // Both stay null and appear only as the alternative when a field read below returns null.
        PlayerHud hud = null;
        ItemAdapter adapter = null;
        Object argument = this.argument;
        Object target = this.target;
        // kind selects which bound click handler runs
        switch (kind) {
            case 0:
                {
                    ChannelBrowserFragment fragment = (ChannelBrowserFragment) target;
                    ChannelBrowserFragment.Entry entry = (ChannelBrowserFragment.Entry) argument;
                    List entries = ChannelBrowserFragment.sectionEntries;
                    boolean isItem = entry.isItem();
                    int position = entry.position;
                    // Item entries are selected directly and type 2 entries open a section. Any
                    // other entry is treated as a group.
                    if (isItem) {
                        fragment.selectItem(position);
                    } else if (entry.type == 2) {
                        fragment.openSection(position);
                    } else {
                        ChannelBrowserFragment.State state = fragment.state;
                        if (state != null) {
                            GroupedSource source = state.source;
                            // Outside Channels mode the state is dropped, so selected becomes -1
                            // and the current selection is ignored.
                            if (fragment.mode != BrowseMode.Channels) {
                                state = null;
                            }
                            int found = -1;
                            int selected;
                            if (state != null) {
                                selected = state.selectedIndex;
                            } else {
                                selected = -1;
                            }
                            // With a selection, the group expands only if it has children for that
                            // selection. Otherwise the empty view is shown.
                            if (selected >= 0) {
                                if (GroupedSource.childrenOf(source, position, selected).length == 0) {
                                    fragment.showEmpty(null);
                                } else {
                                    fragment.expandGroup(position);
                                }
                            } else if (source.countInGroup(position) > 1) {
                                fragment.expandGroup(position);
                            } else {
                                ChannelBrowserFragment.State current = fragment.state;
                                if (current != null) {
                                    found = fragment.findFirstItem(current, position);
                                }
                                if (found < 0) {
                                    fragment.showEmpty(null);
                                } else {
                                    fragment.selectItem(found);
                                }
                            }
                        }
                    }
                    return;
                }
            case 1:
                {
                    Dialog dialog = (Dialog) target;
                    PlayerDialogHolder holder = (PlayerDialogHolder) argument;
                    // The dialog is dismissed before the close command is dispatched to the owner.
                    dialog.dismiss();
                    CommandDispatcher dispatcher = holder.owner.dispatcher;
                    (dispatcher == null ? null : dispatcher).dispatch(PlayerCommand.DIALOG_CLOSED, null);
                    return;
                }
            case 2:
                {
                    HudDialogController controller = (HudDialogController) target;
                    TouchEvent event = (TouchEvent) argument;
                    Dialog dialog = controller.dialog;
                    PlayerScreen screen = controller.screen;
                    (dialog == null ? null : dialog).dismiss();
                    // Cast discovery starts only if the recorded touch point lies within the cast
                    // button's on-screen bounds.
                    PlayerHud currentHud = screen.activity.hud;
                    View castButton = (currentHud != null ? currentHud : hud).getCastButton();
                    if (castButton != null) {
                        Pair3 point = (Pair3) event.position;
                        // With no recorded position, no hit test is made and the click only closes
                        // the dialog.
                        if (point != null) {
                            float x = ((Number) point.first).floatValue();
                            float y = ((Number) point.second).floatValue();
                            int[] location = new int[2];
                            castButton.getLocationOnScreen(location);
                            int left = location[0];
                            // Bounds are half-open. Example: with left at 100 and width 48, x is
                            // accepted from 100 up to, but not including, 148. The same rule
                            // applies to y with top and height.
                            if (x >= left && x < castButton.getWidth() + left) {
                                int top = location[1];
                                if (y >= top && y < castButton.getHeight() + top) {
                                    WeakReference activityRef = CastManager.activityRef;
                                    CastManager.startDiscovery(screen.activity);
                                }
                            }
                        }
                    }
                    return;
                }
            case 3:
                {
                    RadioListFragment fragment = (RadioListFragment) target;
                    ListViewHolder holder = (RadioListFragment.StationHolder) argument;
                    ItemAdapter<RadioStation> stationAdapter = fragment.adapter;
                    ItemAdapter currentAdapter = stationAdapter == null ? null : stationAdapter;
                    // getOrNull yields null for a holder position outside the adapter's items, and
                    // then the click is ignored.
                    RadioStation station = (RadioStation) CollectionUtils.getOrNull(holder.getBindingAdapterPosition(), currentAdapter.items);
                    if (station != null) {
                        FragmentActivity activity = fragment.getHostActivity();
                        if (activity != null) {
                            // The click time is recorded only when a station and a host activity
                            // exist, before playback is touched.
                            fragment.lastClickTime = SystemClock.elapsedRealtime();
                            String url = station.url;
                            int[] switchMap = RadioPlayer.switchMap;
                            RadioStation current = RadioPlayer.current;
                            // For the station that is already current, playback resumes only when
                            // it is failed, paused or idle, and the queue is refreshed from the
                            // visible list. A different station starts playing with that list as
                            // its queue.
                            if (Equality.areEqual(url, current != null ? current.url : null)) {
                                RadioPlaybackState state = RadioPlayer.state;
                                if (state == RadioPlaybackState.FAILED || state == RadioPlaybackState.PAUSED || state == RadioPlaybackState.IDLE) {
                                    RadioPlayer.resume(activity);
                                }
                                ItemAdapter<RadioStation> latest = fragment.adapter;
                                RadioPlayer.queue = (latest != null ? latest : adapter).currentItems();
                            } else {
                                ItemAdapter<RadioStation> latest = fragment.adapter;
                                RadioPlayer.play(activity, station, (latest != null ? latest : adapter).currentItems());
                            }
                        }
                    }
                    return;
                }
            case 4:
                // A plain click is routed to the group's long-click handler, so both gestures
                // behave the same.
                new RecordingGroupLongClick((RecordingFragment) target, (RecordingGroup) argument).onLongClick(view);
                return;
            case 5:
                {
                    SearchPanel viewState = (SearchPanel) target;
                    SearchController controller = (SearchController) argument;
                    // The counter is bumped before the query is cleared and an empty result list
                    // is pushed, then focus returns to the query field.
                    viewState.requestCounter.incrementAndGet();
                    controller.setQuery("");
                    controller.search(java.util.Collections.emptyList(), false);
                    viewState.queryField.requestFocus();
                    return;
                }
            case 6:
                Holder2.openItem((Holder2) target, argument, null, null, null, 30);
                return;
            case 7:
                {
                    SettingOptionsController controller = (SettingOptionsController) target;
                    Pair3 option = (Pair3) argument;
                    // Read-only settings ignore the click.
                    if (!controller.settings.readOnly) {
                        controller.applyOption(option);
                    }
                    return;
                }
            case 8:
                {
                    HostFragment panel = (HostFragment) target;
                    // A new action handler bound to this panel is created on each click.
                    HostFragment.showItemMenu(panel, (ItemState) argument, new ScreenActionHandler(panel, 0));
                    return;
                }
            // Kind 9 and any other value not covered above open the tile's options.
            default:
                ((VodHomeFragment) target).showItemOptions((TileItem) argument);
                return;
        }
    }
}
