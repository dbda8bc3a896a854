/*
 * Bundles three deferred actions chosen by kind, each casting first and second to the operands it
 * needs. Kind 0 opens a channel management dialog, kind 1 loads the EPG and afterwards always
 * resets epgStatus and the thread holder, and any other kind applies a subtitle choice and posts a
 * track menu task to the main handler. The second constructor fixes kind 0.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.Unit;

import android.app.Activity;
import android.os.Handler;

import java.util.concurrent.CopyOnWriteArrayList;

import studio.daldefen.ottnavigator.App;
import unnamed.AppState;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.VodPlayMenu;

public final class MultiActionRunnable implements Function0 {
    public final int kind;
    public final boolean flag;
    public final Object first;
    public final Object second;

    public MultiActionRunnable(int kind, Object first, Object second, boolean flag) {
        this.kind = kind;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }

    public MultiActionRunnable(TaskHost taskHost, ChannelStore.Item item, boolean flag) {
        this.kind = 0;
        this.first = taskHost;
        this.second = item;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                TaskHost taskHost = (TaskHost) this.first;
                String[] parts = new String[2];
                ChannelStore.Item item = (ChannelStore.Item) this.second;
                boolean z = this.flag;
                Activity activity = taskHost.activity;
                parts[0] = item.name;
                parts[1] = item.id;
                // Name and id are joined after nulls are filtered out, so a missing id leaves just
                // the name as the title.
                String title = CollectionUtils.joinToString(ArrayUtils.filterNotNull(parts), null, null, null, null, 63);
                DialogBuilder dialogBuilder = new DialogBuilder(14, null, title, false);
                dialogBuilder.autoDismiss = true;
                dialogBuilder.onClose = new TaskHost.CloseAction(taskHost);
                // Rename is offered only when flag is set; the hide item is always added.
                if (z) {
                    DialogBuilder.addItem(dialogBuilder, App.instance.getString(R.string.ch_manage_rename), null, null, false, false,
                            null, 1108, null, null, null, null, false, null, null, false, null, null, null,
                            new TaskHost.RenameAction(taskHost, item), 524222);
                }
                DialogBuilder.addItem(dialogBuilder, App.instance.getString(R.string.channel_more_hide_desc), null, null, false,
                        false, null, 2533, null, null, null, null, false, null, null, false, null, null, null,
                        new TaskHost.HideAction(taskHost, item), 524222);
                dialogBuilder.show(activity);
                return Unit.INSTANCE;
            }
            case 1: {
                boolean z2 = this.flag;
                EpgManager epgManager = (EpgManager) this.first;
                EpgLoader2 epgLoader2 = (EpgLoader2) this.second;
                try {
                    if (z2) {
                        // Sets bit 0x20 and notifies listeners only when the bit was not already
                        // set, so repeated flagged reloads send no duplicate events.
                        int flags = LoadState.flags | 0x20;
                        if (flags != LoadState.flags) {
                            LoadState.flags = flags;
                            PlaybackListeners.notifyEvent(new ChangeEvent(0));
                        }
                    }
                    // Only the construction happens here; the instance is not kept.
                    new EpgLoader(epgManager);
                } finally {
                    // Runs even when loading throws, so flagged runs always clear the fetch times
                    // and every run resets epgStatus and threadHolder to null.
                    if (z2) {
                        PageFetchScheduler.clearLastFetchTimes();
                    }
                    studio.daldefen.ottnavigator.AppState.epgStatus.setValue(null);
                    epgLoader2.threadHolder.set(null);
                }
                return Unit.INSTANCE;
            }
            default: {
                boolean z3 = this.flag;
                VodPlayMenu vodPlayMenu = (VodPlayMenu) this.first;
                PlaylistSubtitle playlistSubtitle = (PlaylistSubtitle) this.second;
                // When flag is set the current subtitle is left as is, but the track menu task is
                // still posted.
                if (!z3) {
                    vodPlayMenu.subtitleState.setValue(playlistSubtitle);
                }
                Logger5 handler = Clock.mainHandler;
                // -1 is not positive, so the task is posted at once.
                long delay = Integer.valueOf(-1).longValue();
                studio.daldefen.ottnavigator.TrackMenuTask task = new studio.daldefen.ottnavigator.TrackMenuTask(vodPlayMenu);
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
