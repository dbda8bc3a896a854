/*
 * Immutable load parameters built from arguments plus a bit mask. The constructor uses each set
 * bit to replace the matching argument with a fixed default before assigning the fields, so
 * callers can pass placeholders for the values they omit.
 */
package unnamed;

import java.util.List;

public final class LoadOptions {

    public final long sequence;
    public final long startOffset;
    public final boolean live;
    public final long durationUs;
    public final long maxBytes;
    public final int priority;
    public final List<String> tags;
    public final long timeoutMs;
    public final long maxWaitMs;

    public LoadOptions(long sequence,
                       long startOffset,
                       boolean live,
                       long durationUs,
                       long maxBytes,
                       int priority,
                       List tags,
                       long maxWaitMs,
                       int mask) {
        // live is resolved first because the 0x100 default for maxWaitMs below reads it.
        live = (mask & 0x4) != 0 ? false : live;
        tags = (mask & 0x40) != 0 ? EmptyListHolder.INSTANCE : tags;

        startOffset = (mask & 0x2) != 0 ? 0L : startOffset;
        maxBytes = (mask & 0x10) != 0 ? 209_715_200L : maxBytes;
        priority = (mask & 0x20) != 0 ? 0 : priority;
        // timeoutMs is not an argument: bit 0x80 gives 180 000 ms and otherwise it is 45 000 ms.
        this.timeoutMs = (mask & 0x80) != 0 ? 180_000L : 45_000L;
        // With bit 0x100 a live load waits 120 000 ms and a non-live one has no limit; mask 0x104
        // forces live to false and so gives Long.MAX_VALUE.
        maxWaitMs = (mask & 0x100) != 0 ?
                (live ? 120_000L /* 120 секунд */ : Long.MAX_VALUE) :
                (maxWaitMs);

        // sequence and durationUs have no mask bit and are always taken as passed.
        this.sequence = sequence;
        this.startOffset = startOffset;
        this.live = live;
        this.durationUs = durationUs;
        this.maxBytes = maxBytes;
        this.priority = priority;
        this.tags = tags;
        this.maxWaitMs = maxWaitMs;
    }
}
