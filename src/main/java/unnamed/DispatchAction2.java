/*
 * Runs one of two actions, chosen by kind, on untyped values captured at construction. Kind 0
 * finds or builds an EpgProgram for a playlist, id and channel, then posts an
 * ArchiveRecordRunnable to the main handler. Any other kind builds a change-priority dialog with
 * one item per priority from the progression. The item equal to the current priority is marked,
 * and each other item carries a ViewUpdateTask2 for its priority.
 */
package unnamed;

import kotlin.collections.IntIterator;

import kotlin.Unit;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;

import java.util.Iterator;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;
import studio.daldefen.ottnavigator.ui.ArchiveHelper;
import studio.daldefen.ottnavigator.ui.ArchiveRecordRunnable;

public final class DispatchAction2 implements Function0 {
    public final int kind;
    public final Object first;
    public final int count;
    public final Object second;
    public final Object callback;
    public final Object third;

    /**
     * The last argument selects the branch in invoke. The other arguments are stored untyped and
     * cast there, so their runtime types must match what that branch expects.
     */
    public DispatchAction2(Object obj, int i, Object obj2, Object obj3, Object obj4, int i2) {
        this.kind = i2;
        this.first = obj;
        this.count = i;
        this.second = obj2;
        this.callback = obj3;
        this.third = obj4;
    }

    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                Playlist playlist = (Playlist) this.first;
                int id = this.count;
                Channel2 channel = (Channel2) this.second;
                Function0 callback = (Function0) this.callback;
                Function22 stopper = (Function22) this.third;

                // Reuses an existing record for this id when one is found, and builds one only
                // when the lookup returns null.
                EpgProgram epgProgram = ArchiveHelper.findRecord(playlist, id, channel);
                if (epgProgram == null) {
                    epgProgram = ArchiveHelper.buildRecord(playlist, id, channel);
                }

                Logger5 handlerLazy = Clock.mainHandler;
                // z is fixed at -1, so the runnable is posted to the main-thread handler without
                // delay.
                long z = -1;
                Runnable archiveRecordRunnable = new ArchiveRecordRunnable(callback, stopper, channel, epgProgram);
                if (z <= 0) {
                    ((Handler) Clock.mainHandler.getValue()).post(archiveRecordRunnable);
                } else {
                    ((Handler) Clock.mainHandler.getValue()).postDelayed(archiveRecordRunnable, z);
                }

                return Unit.INSTANCE;
            }

            // Every kind other than 0 takes this priority-picker path, with count setting how many
            // priorities are offered.
            default: {
                Activity activity = (Activity) this.first;
                String currentRaw = (String) this.second;
                CallbackDispatcher callback = (CallbackDispatcher) this.callback;
                Account2 account = (Account2) this.third;
                Context context = App.appContext;
                DialogBuilder builder = new DialogBuilder(14, null, context.getString(R.string.change_priority), false);

                // Each value the progression yields from 1 upward becomes one dialog item,
                // labelled with that number.
                Iterator iterator = new IntProgression(1, this.count + 1, 1).iterator();

                while (iterator.hasNext()) {
                    int priority = (Integer) iterator.next();
                    boolean isCurrent = false;
                    // The current priority arrives as text and is parsed on every pass. A null
                    // text, or a null parse result, leaves no item marked. Example: currentRaw "3"
                    // marks only item 3.
                    if (currentRaw != null) {
                        Integer currentInt = NumberParser.parseIntOrNull(10, currentRaw);
                        if (currentInt != null && currentInt == priority) {
                            isCurrent = true;
                        }
                    }

                    // The current item is added with its flag set to true and a DialogItemAction
                    // instead of an update task.
                    if (isCurrent) {
                        DialogBuilder.addItem(builder, String.valueOf(priority), null, null, false, false, null, null, null, null, null, null, true, null, null, false, null, null, null, new DialogItemAction(2), 522238);
                    } else {
                        // Every other item gets a ViewUpdateTask2 that carries its priority, the
                        // callback, the current text and the account.
                        DialogBuilder.addItem(builder, String.valueOf(priority), null, null, false, false, null, null, null, null, null, null, false, null, null, false, null, null, null, new ViewUpdateTask2(priority, 1, callback, currentRaw, account), 524286);
                    }
                }

                builder.show(activity);
                return Unit.INSTANCE;
            }
        }
    }
}
