package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.App;

/**
 * The programme guide the screens read: the programmes of a channel in a time range, the ones
 * before a time, or the one running at a time. They come from the per-channel, per-day EPG store
 * (EpgCache), filed under the channel id. While inactive (a provider that cannot work offline is
 * switched), nothing is read and every lookup finds nothing.
 */
public final class ProgramGuide {
    public EpgCache cache;
    public volatile boolean active = true;

    public ProgramGuide() {
    }

    public ProgramGuide(EpgCache cache) {
        this.cache = cache;
    }

    /** The EPG store, made on first use. */
    public final synchronized EpgCache cache() {
        EpgCache current = this.cache;
        if (current == null) {
            current = new EpgCache(App.instance);
            this.cache = current;
        }
        return current;
    }

    public final void setActive(boolean active) {
        this.active = active;
    }

    /** The programmes of the channel that overlap [from, to), in start order. */
    public final List<EpgProgram> programsIn(Channel2 channel, long from, long to) {
        if (!active || channel == null || to <= from) {
            return Collections.emptyList();
        }
        List<EpgProgram> stored = cache().fetchRange(from, to, channel.id);
        ArrayList<EpgProgram> result = new ArrayList<>(stored.size());
        for (EpgProgram program : stored) {
            if (program.endTime > from && program.startTime < to) {
                result.add(program);
            }
        }
        Collections.sort(result, (a, b) -> Long.compare(a.startTime, b.startTime));
        return result;
    }

    /**
     * Adds to out a track for each programme of the channel that overlaps [from, to). With
     * fromCache the tracks are marked as read from the cache.
     */
    public final void loadPrograms(List out, Channel2 channel, long from, long to, boolean fromCache) {
        for (EpgProgram program : programsIn(channel, from, to)) {
            out.add(new MediaTrack2(program, fromCache));
        }
    }

    /** Up to count programmes of the channel that end by the given time, the latest last. */
    public final List<MediaTrack2> loadPrevious(Channel2 channel, int count, long before) {
        if (count < 1) {
            return Collections.emptyList();
        }
        // The programmes of the day before are enough for the few entries shown.
        List<EpgProgram> programs = programsIn(channel, before - 86400000L, before);
        ArrayList<MediaTrack2> result = new ArrayList<>();
        for (EpgProgram program : programs) {
            if (program.endTime <= before) {
                result.add(new MediaTrack2(program, false));
            }
        }
        int size = result.size();
        return size > count ? new ArrayList<>(result.subList(size - count, size)) : result;
    }

    /**
     * Up to count programmes of the channel that start in [from, to), marked as read from the
     * cache with fromCache. The mask holds the caller's default-argument bits.
     */
    public static List<MediaTrack2> loadRange(ProgramGuide guide, Channel2 channel, long from, long to, int count, boolean fromCache, int mask) {
        ArrayList<MediaTrack2> result = new ArrayList<>();
        for (EpgProgram program : guide.programsIn(channel, from, to)) {
            if (program.startTime >= from) {
                if (result.size() >= count) {
                    break;
                }
                result.add(new MediaTrack2(program, fromCache));
            }
        }
        return result;
    }

    /**
     * Up to count programmes of the channel from the time on: the one running at the time first,
     * then those after it (looked for within a day).
     */
    public final List<EpgProgram> findPrograms(Channel2 channel, int count, long time) {
        ArrayList<EpgProgram> result = new ArrayList<>();
        for (EpgProgram program : programsIn(channel, time, time + 86400000L)) {
            if (result.size() >= count) {
                break;
            }
            if (program.endTime > time) {
                result.add(program);
            }
        }
        return result;
    }

    /** The programme of the channel running at the time, or null. */
    public final EpgProgram findAt(Channel2 channel, long time) {
        for (EpgProgram program : programsIn(channel, time - 86400000L, time + 1)) {
            if (program.startTime <= time && time < program.endTime) {
                return program;
            }
        }
        return null;
    }
}
