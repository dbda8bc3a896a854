/*
 * Holds a parsed DASH manifest as timing fields plus an ordered list of periods, and derives
 * copies restricted to chosen stream keys. Each period's timestamp is its start offset in
 * milliseconds; period lengths come from consecutive starts, and from durationMs for the last
 * period. filter walks the periods in order against the sorted keys, rebuilds each kept period
 * with only the requested groups and tracks, and shifts later start times back by the length of
 * the dropped periods.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

import android.net.Uri;

import com.google.android.exoplayer2.offline.StreamKey;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.source.dash.manifest.ProgramInformation;
import com.google.android.exoplayer2.source.dash.manifest.Representation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public final class FilteredPeriodList implements StreamFilter2 {
   public final long startTimeMs;
   public final long durationMs;
   public final long bufferTimeMs;
   public final boolean dynamic;
   public final long updatePeriodMs;
   public final long timeShiftDepthMs;
   public final long presentationDelayMs;
   public final long publishTimeMs;
   public final ProgramInformation manifestSource;
   public final Timeline timeline;
   public final Uri uri;
   public final ManifestData manifestData;
   /**
    * CacheSnapshot periods ordered by start timestamp; the duration math assumes that order.
    */
   public final List periods;

   public FilteredPeriodList(long startTimeMs, long durationMs, long bufferTimeMs, boolean dynamic, long updatePeriodMs, long timeShiftDepthMs, long presentationDelayMs, long publishTimeMs, ProgramInformation manifestSource, Timeline timeline, ManifestData manifestData, Uri uri, ArrayList arrayList) {
      this.startTimeMs = startTimeMs;
      this.durationMs = durationMs;
      this.bufferTimeMs = bufferTimeMs;
      this.dynamic = dynamic;
      this.updatePeriodMs = updatePeriodMs;
      this.timeShiftDepthMs = timeShiftDepthMs;
      this.presentationDelayMs = presentationDelayMs;
      this.publishTimeMs = publishTimeMs;
      this.manifestSource = manifestSource;
      this.timeline = timeline;
      this.uri = uri;
      this.manifestData = manifestData;
      this.periods = arrayList;
   }

   public final CacheSnapshot getPeriod(int i) {
      return (CacheSnapshot) this.periods.get(i);
   }

   /**
    * Starts 0, 10000 and 25000 with durationMs 40000 give 10000, 15000 and 15000; the last period
    * returns the unset marker, the value of C.TIME_UNSET, when durationMs is unset.
    */
   public final long getPeriodDurationMs(int i) {
      List list = this.periods;
      return i == list.size() - 1 ? this.durationMs == -9223372036854775807L ? -9223372036854775807L : this.durationMs - ((CacheSnapshot) list.get(i)).timestamp : ((CacheSnapshot) list.get(i + 1)).timestamp - ((CacheSnapshot) list.get(i)).timestamp;
   }

   public final long getPeriodDurationUs(int i) {
      return C.msToUs(getPeriodDurationMs(i));
   }

   @Override
   public final Object filter(List streamKeys) {
      long nextPeriod;
      LinkedList<StreamKey> linkedList = new LinkedList(streamKeys);

      // Sorting by period, then group, then track makes each group's keys adjacent, which the
      // nested loops below rely on.
      Collections.sort(linkedList);
      // Sentinel key that ends the last group.
      linkedList.add(new StreamKey(-1, -1, -1));
      ArrayList arrayList = new ArrayList();
      long removedMs = 0L;
      for (int i = 0; i < this.periods.size(); i++) {
         // Each key's group and track indexes must exist in that period, or the list lookups
         // throw.
         if (((StreamKey) linkedList.peek()).periodIndex == i) {
            CacheSnapshot adaptationPeriod = getPeriod(i);
            List groups = adaptationPeriod.items;
            StreamKey streamKey = (StreamKey) linkedList.poll();
            int periodIndex = streamKey.periodIndex;
            ArrayList arrayList2 = new ArrayList();
            do {
               int groupIndex = streamKey.groupIndex;
               ResultLists adaptationSet = (ResultLists) groups.get(groupIndex);
               List representations = adaptationSet.items;
               ArrayList arrayList3 = new ArrayList();
               // The inner loop collects one group's tracks, and the outer loop collects the
               // groups of one period.
               do {
                  arrayList3.add((Representation) representations.get(streamKey.trackIndex));
                  streamKey = (StreamKey) linkedList.poll();
               } while (streamKey.periodIndex == periodIndex && streamKey.groupIndex == groupIndex);
               arrayList2.add(new ResultLists(adaptationSet.startIndex, adaptationSet.count, arrayList3, adaptationSet.headers, adaptationSet.footers, adaptationSet.footerItems));
               nextPeriod = streamKey.periodIndex;
            } while (nextPeriod == periodIndex);
            // The first key of the next period, or the sentinel, was already polled, so it is
            // pushed back for the next period check.
            linkedList.addFirst(streamKey);
            // In the example above, dropping period 0 (10000 ms) moves the next kept period's
            // start from 10000 back to 0.
            arrayList.add(new CacheSnapshot(adaptationPeriod.key, adaptationPeriod.timestamp - removedMs, arrayList2, adaptationPeriod.listeners));
         } else {
            long duration = getPeriodDurationMs(i);
            // Unset durations are not subtracted from later starts.
            if (duration != -9223372036854775807L) {
               removedMs += duration;
            }
         }
      }
      // Keeping only period 2 of the example gives removedMs 25000 and a new duration of 15000; an
      // empty key list leaves only the sentinel, so every period is dropped.
      long newDurationMs = this.durationMs != -9223372036854775807L ? this.durationMs - removedMs : -9223372036854775807L;
      ManifestData data = this.manifestData;
      Uri location = this.uri;
      return new FilteredPeriodList(this.startTimeMs, newDurationMs, this.bufferTimeMs, this.dynamic, this.updatePeriodMs, this.timeShiftDepthMs, this.presentationDelayMs, this.publishTimeMs, this.manifestSource, this.timeline, data, location, arrayList);
   }
}
