package unnamed;

import java.time.ZonedDateTime;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Takes the stored EPG records of one channel (EpgCache.readRecords) into the sports schedule: a
 * record that overlaps the window from startSeconds to endSeconds becomes a pending event, not
 * exact, and counts for its channel in eventCounts.
 */
public final class EpgScheduleCallback implements Function1 {
    public final int endSeconds;
    public final ZonedDateTime localTime;
    public final HashMap eventCounts;
    public final Channel2 channel;
    public final int startSeconds;
    public final List pendingEvents;

    public EpgScheduleCallback(int endSeconds, ZonedDateTime localTime, HashMap eventCounts, Channel2 channel, int startSeconds, List pendingEvents) {
        this.endSeconds = endSeconds;
        this.localTime = localTime;
        this.eventCounts = eventCounts;
        this.channel = channel;
        this.startSeconds = startSeconds;
        this.pendingEvents = pendingEvents;
    }

    @Override
    public final Object invoke(Object obj) {
        ChannelOptions record = (ChannelOptions) obj;
        // A record holds its start in width and its end in height, both in seconds, and the
        // programme title in label.
        if (record.height > this.startSeconds && record.width < this.endSeconds) {
            ZonedDateTime localTime = this.localTime;
            MatchInfo matchInfo = MatchParser.parseMatch(localTime.getYear(), record.label, localTime.getMonthValue(), localTime.getDayOfMonth());
            this.pendingEvents.add(new PendingEvent(this.channel, record.width * 1000L, record.height * 1000L, matchInfo, record.label, false));
            Integer count = (Integer) this.eventCounts.get(this.channel);
            this.eventCounts.put(this.channel, Integer.valueOf(count != null ? count.intValue() + 1 : 1));
        }
        return Unit.INSTANCE;
    }
}
