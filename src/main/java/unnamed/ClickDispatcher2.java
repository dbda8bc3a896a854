/*
 * Dispatches clicks for eight unrelated screens: kind picks the branch, and target and payload are
 * cast to that branch's types, so each creator must pass a matching pair. The branches cover a
 * channel list's archive, a recording's menu, premium-gated voice search, the play, archive or
 * reminder choice for an EPG program, a description's line limit, a catalog row's sort action, a
 * VOD home tile and a player-settings option.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.util.LruCache;
import android.view.View;
import android.widget.TextView;

import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.recording.Recording;
import studio.daldefen.ottnavigator.recording.RecordingListAdapter;
import studio.daldefen.ottnavigator.recording.RecordingMenus;
import studio.daldefen.ottnavigator.ui.ArchiveHelper;
import studio.daldefen.ottnavigator.ui.views.ShowDescriptionView;

/** Click listener that runs one of several actions, chosen by {@code kind}. */
public final class ClickDispatcher2 implements View.OnClickListener {

    public final int kind;

    public final Object target;
    public final Object payload;

    public ClickDispatcher2(Object target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        Context context = null;
        switch (this.kind) {
            default:
                // The default branch (kind 7) casts target to the callback and payload to the VOD
                // controls (the next-episode prompt's cancel button).
                final kotlin.jvm.functions.Function0 callback = (kotlin.jvm.functions.Function0) this.target;
                studio.daldefen.ottnavigator.ChannelSettings.onOptionClicked((studio.daldefen.ottnavigator.ChannelSettings) this.payload, callback);
                break;
            case 6:
                VodHomeFragment.handleItemClick((VodHomeFragment) this.target, (TileItem) this.payload);
                break;
            case 5:
                final SortableCatalogScreen screen = (SortableCatalogScreen) this.target;
                final VodRow row = (VodRow) this.payload;
                final List sortOptions = SortableCatalogScreen.SORT_OPTIONS;
                // Hands the row to the screen's withItem, together with a DispatchLambda bound to
                // the screen.
                screen.withItem(row, new DispatchLambda(21, screen));
                break;
            case 4:
                final HostFragment fragment = (HostFragment) this.target;
                final TextView textView = (TextView) this.payload;
                // Flips the fragment's expanded flag and sizes the text from the old value: text
                // that was collapsed (false) gets unlimited lines, and text that was expanded
                // drops back to 5.
                final boolean expanded = fragment.expanded;
                fragment.expanded = !expanded;
                textView.setMaxLines(!expanded ? Integer.MAX_VALUE : 5);
                break;
            case 3:
                final Holder2 holder = (Holder2) this.target;
                final MediaTrack2 track = (MediaTrack2) this.payload;
                // Both direct plays below start at position 0.
                final Long startPosition = 0L;
                final LruCache<String, Pair3<Long, MediaTrack2>> cache = Holder2.cache;
                cache.getClass();
                final Channel2 channel = holder.pair.second;
                // Without a channel in the holder's pair, the click does nothing.
                if (channel != null) {
                    final long endTime = track.info.endTime;
                    Logger5 clock = Clock.instance;
                    // Times are compared with device time plus Clock.offset. An ended show
                    // opens its archive channel, a started one plays or opens the channel, and a
                    // future one gets a reminder.
                    if (endTime < System.currentTimeMillis() + Clock.offset) {
                        final ChannelGroups groups = ChannelGroups.INSTANCE;
                        final Activity holderActivity = holder.activity;
                        final EpgProgram epgProgram = track.info;
                        // openArchiveChannel returns the program and channel to play, or null, in
                        // which case nothing plays and the click ends.
                        final Pair3 pair = groups.openArchiveChannel(holderActivity, channel, epgProgram);
                        if (pair != null) {
                            final EpgProgram program = (EpgProgram) pair.first;
                            final Channel2 archiveChannel = (Channel2) pair.second;
                            ErrorReporter.sendSingle("archive_show", program.prefix);
                            // When present, the description view is hidden before each play or
                            // selection.
                            if (holder.descriptionView != null) {
                                holder.descriptionView.hide();
                            }
                            holder.player.combine(holder.pair.first, archiveChannel, new MediaTrack2(program, false), startPosition);
                        }
                        return;
                    } else if (track.info.startTime < System.currentTimeMillis() + Clock.offset) {
                        // A started show on a marked channel plays its own track on that channel;
                        // on an unmarked channel, onSelect selects the channel instead.
                        if (channel.isMarked) {
                            ErrorReporter.sendSingle("archive_show", track.info.prefix);
                            if (holder.descriptionView != null) {
                                holder.descriptionView.hide();
                            }
                            holder.player.combine(holder.pair.first, channel, track, startPosition);
                            return;
                        }
                        if (holder.descriptionView != null) {
                            holder.descriptionView.hide();
                        }
                        holder.onSelect.invoke(holder.pair.first, channel);
                        return;
                    } else {
                        // A show that has not started yet gets a reminder for its track.
                        new ShowReminder(track, holder.activity, null).show();
                    }
                }
                break;
            case 2:
                final SearchController searchController = (SearchController) this.target;
                final SearchPanel searchPanel = (SearchPanel) this.payload;
                final App app = App.appContext;
                // Voice search is premium-only: other users get the message and no dialog.
                if (!(app == null ? null : app).isPremium()) {
                    final UiHelper uiHelper = UiHelper.instance;
                    final Activity searchActivity = searchController.activity;
                    final Context appContext = App.appContext;
                    UiHelper.showMessageNoDuration(uiHelper, searchActivity, (appContext != null ? appContext : context).getString(R.string.feature_requires_premium));
                    return;
                }
                final SearchController owner;
                // The dialog opens on the activity of the panel's own controller, not the target
                // controller's, with a CallbackTask3 that carries both the panel and that
                // controller.
                new VoiceInputDialog((owner = searchPanel.controller).activity, new CallbackTask3(searchPanel, owner, 9));
                break;
            case 1:
                final RecordingListAdapter recordingListAdapter = (RecordingListAdapter) this.target;
                final Object item = this.payload;
                final Activity recordingActivity = recordingListAdapter.activity;
                final Recording recording = (Recording) item;
                // The recording is stored as selected before any menu shows.
                recordingListAdapter.selectedRecording = recording;
                // There are three outcomes: a RECORDING-state item gets the menu with a
                // TaskLambda, any other item with durationMs above 0 goes to showRecordingPremium,
                // and the rest get the menu with a DispatchingAction2.
                if (recording.state == Recording.State.RECORDING) {
                    RecordingMenus.showRecordingMenu(recordingActivity, recording, new TaskLambda(21, recordingListAdapter));
                    return;
                }
                if (recording.durationMs > 0L) {
                    RecordingMenus.showRecordingPremium(recordingActivity, recording);
                    return;
                }
                RecordingMenus.showRecordingMenu(recordingActivity, recording, new DispatchingAction2(23, recordingListAdapter));
                break;
            case 0:
                final ChannelListAdapter channelListAdapter = (ChannelListAdapter) this.target;
                final Object key = this.payload;
                final LoadResult loadResult = channelListAdapter.loadResult;
                if (loadResult != null) {
                    // The payload is looked up in the load result's position map; a missing key,
                    // or no load result at all, opens nothing. A found index opens the archive on
                    // the result's filter at that position, with callbacks bound to the adapter.
                    final Integer position = loadResult.positions.get(key);
                    if (position != null) {
                        final int index = position;
                        ArchiveHelper.openArchive(channelListAdapter.activity, loadResult.filter, index, new AliveCheck(0, channelListAdapter, ChannelListAdapter.class, "alive", "alive()Z", 0), new LambdaDispatcher(4, channelListAdapter), new MultiTask2(1, channelListAdapter));
                    }
                    return;
                }
                break;
        }
    }
}
