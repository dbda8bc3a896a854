/*
 * Gathers channels from every ordered channel group into one de-duplicated list and hands it to
 * two SyncStepTask jobs. It stops early if a newer request has begun.
 */
package unnamed;

import kotlin.Unit;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;

public final class SyncTask2 implements Function0 {
    public final int requestId;


    public SyncTask2(int requestId) {
        this.requestId = requestId;
    }

    @Override
    public final Object invoke() {
        // The LinkedHashSet keeps first-seen order and drops a channel that appears in several
        // groups.
        Collection items = new LinkedHashSet<>();
        Iterator groups = ChannelRepository.getOrderedSingletons().iterator();

        while (groups.hasNext()) {
            ChannelGroup group = (ChannelGroup) groups.next();

            // The shared counter is checked before each group. If it no longer equals requestId,
            // the task returns without submitting any step.
            if (this.requestId != Analytics3.requestCounter.get()) {
                return Unit.INSTANCE;
            }

            items.addAll((Collection) ChannelRepository.collectChannels(
                    AppState2.channels,
                    group,
                    false,
                    false,
                    false,
                    false,
                    54
            ));
        }

        List channels = CollectionUtils.toList(items);


        // Submits steps 0 and 1, which share the same channel list and request id.
        for(int i = 0; i < 2; ++i) {
            Logger5 scheduler = Clock.scheduler;
            Clock.submit(new SyncStepTask(i, this.requestId, channels));
        }

        return Unit.INSTANCE;
    }
}
