/*
 * Joins several child Timelines into one, numbering windows and periods consecutively across the
 * children. Every lookup casts this to ConcatenatedTimelineImpl to reach its per-child arrays: the
 * child timelines, their uids, a uid-to-index map, and the first global window and period index of
 * each child. A global index is mapped to a child through those offsets, the child answers with a
 * local index, and the child's offset is added back. Period uids become Pairs of the child uid and
 * the child's own uid, and getIndexOfPeriod, getPeriodByUid and getUidOfPeriod all rely on that
 * shape. Child order follows index order, or the ShuffleOrder when shuffle mode is on.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

import android.util.Pair;

import java.util.Objects;

public abstract class ConcatenatedTimeline extends Timeline {

  /**
   * childCount is taken from this order's length, and the child loops index the impl's arrays with
   * its values, so both must describe the same children.
   */
  public final ShuffleOrder shuffleOrder;
  public final int childCount;
  public static final int UNSET;

  static {
    UNSET = 0;
  }

  /**
   * In order mode with 3 children this gives 0→1, 1→2 and 2→-1; in shuffle mode the ShuffleOrder
   * decides, and the callers' loops stop when it gives -1.
   */
  public final int getNextChildIndex(int childIndex, boolean shuffleModeEnabled) {
    if (shuffleModeEnabled) {
      return shuffleOrder.next(childIndex);
    } else {
      return childIndex < childCount - 1 ? childIndex + 1 : -1;
    }
  }

  @Override
  public final int getIndexOfPeriod(final Object uid) {
    // A uid that is not a Pair, an unknown child uid, or a period the child does not know all fall
    // through to -1.
    if (uid instanceof Pair) {
      final Pair pair = (Pair) uid;
      final Object childUid = pair.first;
      final Object childPeriodUid = pair.second;
      final ConcatenatedTimelineImpl timeline = (ConcatenatedTimelineImpl) this;
      final Integer index = timeline.uidToIndex.get(childUid);
      int childIndex;
      if (index == null) {
        childIndex = -1;
      } else {
        childIndex = index;
      }
      if (childIndex != -1) {
        final int periodIndexInChild = timeline.timelines[childIndex].getIndexOfPeriod(childPeriodUid);
        if (periodIndexInChild != -1) {
          // For example, a child whose periods start at global index 4 and which finds the period
          // at local index 1 gives 5.
          return timeline.firstPeriodIndices[childIndex] + periodIndexInChild;
        }
      }
    }
    return -1;
  }

  @Override
  public final int getFirstWindowIndex(final boolean shuffleModeEnabled) {
    // Starts at the shuffle order's first child or at child 0 and skips empty children; returns -1
    // when there are no children or all of them are empty.
    if (this.childCount != 0) {
      int childIndex = shuffleModeEnabled ? this.shuffleOrder.first() : 0;
      do {
        final ConcatenatedTimelineImpl timeline = (ConcatenatedTimelineImpl) this;
        final Timeline[] children = timeline.timelines;
        if (!children[childIndex].isEmpty()) {
          final int firstWindowIndexInChild = timeline.firstWindowIndices[childIndex];
          // The child's first window index is local, so the child's global start is added to it.
          return children[childIndex].getFirstWindowIndex(shuffleModeEnabled) + firstWindowIndexInChild;
        }
        childIndex = getNextChildIndex(childIndex, shuffleModeEnabled);
      } while (childIndex != -1);
    }
    return -1;
  }

  @Override
  public final int getLastWindowIndex(final boolean shuffleModeEnabled) {
    // The count is reused as the start: it becomes childCount - 1 in order mode, or the shuffle
    // order's last child.
    int lastChildIndex = this.childCount;
    if (lastChildIndex != 0) {
      final ShuffleOrder shuffleOrder = this.shuffleOrder;
      if (shuffleModeEnabled) {
        lastChildIndex = shuffleOrder.last();
      } else {
        lastChildIndex--;
      }
      do {
        final ConcatenatedTimelineImpl timeline = (ConcatenatedTimelineImpl) this;
        final Timeline[] children = timeline.timelines;
        if (!children[lastChildIndex].isEmpty()) {
          final int firstWindowIndexInChild = timeline.firstWindowIndices[lastChildIndex];
          return children[lastChildIndex].getLastWindowIndex(shuffleModeEnabled) + firstWindowIndexInChild;
        }
        // Walks backwards through the children; in order mode the walk ends with -1 after child 0.
        if (shuffleModeEnabled) {
          lastChildIndex = shuffleOrder.previous(lastChildIndex);
        } else if (lastChildIndex > 0) {
          --lastChildIndex;
        } else {
          lastChildIndex = -1;
        }
      } while (lastChildIndex != -1);
    }
    return -1;
  }

  // Ctor.
  public ConcatenatedTimeline(final ShuffleOrder shuffleOrder) {
    this.shuffleOrder = shuffleOrder;
    this.childCount = shuffleOrder.getLength();
  }

  @Override
  public final int getNextWindowIndex(final int windowIndex, final int repeatMode, final boolean shuffleModeEnabled) {
    final ConcatenatedTimelineImpl timeline = (ConcatenatedTimelineImpl) this;
    final int[] indexOffsets = timeline.firstWindowIndices;
    // The search result is used as the child that holds windowIndex, and the local index is
    // windowIndex minus that child's first window index (for example, 3 - 2 = 1 for a child
    // starting at 2).
    final int childIndex = Defaults.binarySearchFloor(windowIndex + 1, indexOffsets);
    final int firstWindowIndexInChild = indexOffsets[childIndex];
    final Timeline[] children = timeline.timelines;
    // Repeat mode 2 is handled here, so the child is queried with 0.
    final int newRepeatMode = repeatMode == 2 ? 0 : repeatMode;
    final int nextWindowIndexInChild = children[childIndex].getNextWindowIndex(windowIndex - firstWindowIndexInChild, newRepeatMode, shuffleModeEnabled);
    // The child has a next window of its own, so that window is only shifted into global
    // numbering.
    if (nextWindowIndexInChild != -1) {
      return firstWindowIndexInChild + nextWindowIndexInChild;
    }
    int nextChildIndex;
    // Skips empty children; the first non-empty child supplies its first window.
    for (nextChildIndex = this.getNextChildIndex(childIndex, shuffleModeEnabled); nextChildIndex != -1 && children[nextChildIndex].isEmpty(); nextChildIndex = this.getNextChildIndex(nextChildIndex, shuffleModeEnabled)) {
    }
    if (nextChildIndex != -1) {
      final int n = indexOffsets[nextChildIndex];
      return children[nextChildIndex].getFirstWindowIndex(shuffleModeEnabled) + n;
    }
    // Past the last child, only repeat mode 2 wraps around to the first window overall; any other
    // mode ends with -1.
    return repeatMode == 2 ? this.getFirstWindowIndex(shuffleModeEnabled) : -1;
  }

  @Override
  public final int getPreviousWindowIndex(final int windowIndex, final int repeatMode, final boolean shuffleModeEnabled) {
    final ConcatenatedTimelineImpl timeline = (ConcatenatedTimelineImpl) this;
    final int[] indexOffsets = timeline.firstWindowIndices;
    final int childIndex = Defaults.binarySearchFloor(windowIndex + 1, indexOffsets);
    final int firstWindowIndexInChild = indexOffsets[childIndex];
    final Timeline[] children = timeline.timelines;
    final int newRepeatMode = repeatMode == 2 ? 0 : repeatMode;
    final int previousWindowIndexInChild = children[childIndex].getPreviousWindowIndex(windowIndex - firstWindowIndexInChild, newRepeatMode, shuffleModeEnabled);
    if (previousWindowIndexInChild != -1) {
      return firstWindowIndexInChild + previousWindowIndexInChild;
    }
    // Mirrors getNextWindowIndex: steps back to the previous non-empty child and takes its last
    // window.
    final ShuffleOrder shuffleOrder = this.shuffleOrder;
    int previousChildIndex;
    if (shuffleModeEnabled) {
      previousChildIndex = shuffleOrder.previous(childIndex);
    } else if (childIndex > 0) {
      previousChildIndex = childIndex - 1;
    } else {
      previousChildIndex = -1;
    }
    while (previousChildIndex != -1 && children[previousChildIndex].isEmpty()) {
      if (shuffleModeEnabled) {
        previousChildIndex = shuffleOrder.previous(previousChildIndex);
      } else if (previousChildIndex > 0) {
        --previousChildIndex;
      } else {
        previousChildIndex = -1;
      }
    }
    if (previousChildIndex != -1) {
      final int firstWindowIndex = indexOffsets[previousChildIndex];
      return children[previousChildIndex].getLastWindowIndex(shuffleModeEnabled) + firstWindowIndex;
    }
    // Before the first child, only mode 2 wraps around to the overall last window.
    return repeatMode == 2 ? this.getLastWindowIndex(shuffleModeEnabled) : -1;
  }

  @Override
  public final Timeline.Window getWindow(
      final int windowIndex,
      final Timeline.Window window,
      final long defaultPositionMs) {
    final ConcatenatedTimelineImpl timeline = (ConcatenatedTimelineImpl) this;
    final int[] indexOffsets = timeline.firstWindowIndices;
    final int childIndex = Defaults.binarySearchFloor(windowIndex + 1, indexOffsets);
    final int firstWindowIndexInChild = indexOffsets[childIndex];
    final int firstPeriodIndexInChild = timeline.firstPeriodIndices[childIndex];
    // The caller's window object is filled by the child, edited in place, and then returned.
    timeline.timelines[childIndex].getWindow(windowIndex - firstWindowIndexInChild, window, defaultPositionMs);
    final Object childUid = timeline.uids[childIndex];
    final Object singleWindowUid = Timeline.Window.SINGLE_WINDOW_UID;
    final Object windowUid = window.uid;
    // The child's SINGLE_WINDOW_UID, compared by identity, is replaced by the child's own uid; any
    // other uid is paired with the child uid, which keeps window uids distinct across children.
    window.uid = singleWindowUid != windowUid ? Pair.create(childUid, windowUid) : childUid;
    // The window's period bounds are local to the child and are shifted by the child's first
    // period index.
    window.firstPeriodIndex += firstPeriodIndexInChild;
    window.lastPeriodIndex += firstPeriodIndexInChild;
    return window;
  }

  @Override
  public final Timeline.Period getPeriod(final int periodIndex, Timeline.Period period, final boolean setIds) {
    final ConcatenatedTimelineImpl timeline = (ConcatenatedTimelineImpl) this;
    final int[] dataOffsets = timeline.firstPeriodIndices;
    // Periods are mapped to a child the same way as windows, but over firstPeriodIndices.
    final int childIndex = Defaults.binarySearchFloor(periodIndex + 1, dataOffsets);
    final int firstWindowIndexInChild = timeline.firstWindowIndices[childIndex];
    final int firstPeriodIndexInChild = dataOffsets[childIndex];
    timeline.timelines[childIndex].getPeriod(periodIndex - firstPeriodIndexInChild, period, setIds);
    // windowIndex is moved into global numbering whether or not ids are requested.
    period.windowIndex += firstWindowIndexInChild;
    if (setIds) {
      final Object childUid = timeline.uids[childIndex];
      final Object periodUid = period.uid;
      // When setIds is true, the child must have filled a non-null uid; otherwise requireNonNull
      // throws NullPointerException.
      Objects.requireNonNull(periodUid);
      period.uid = Pair.create(childUid, periodUid);
    }
    return period;
  }

  @Override
  public final Timeline.Period getPeriodByUid(final Object periodUid, Timeline.Period period) {
    // Precondition: periodUid must be a Pair whose first element is a child uid of this timeline;
    // otherwise the cast fails, or the lookup with -1 throws.
    final Pair pair = (Pair) periodUid;
    final Object childUid = pair.first;
    final Object childPeriodUid = pair.second;
    final ConcatenatedTimelineImpl timeline = (ConcatenatedTimelineImpl) this;
    final Integer index = timeline.uidToIndex.get(childUid);
    int childIndex;
    if (index == null) {
      childIndex = -1;
    } else {
      childIndex = index;
    }
    final int firstWindowIndexInChild = timeline.firstWindowIndices[childIndex];
    timeline.timelines[childIndex].getPeriodByUid(childPeriodUid, period);
    period.windowIndex += firstWindowIndexInChild;
    // The combined uid that was passed in is stored, not the child's own uid.
    period.uid = periodUid;
    return period;
  }

  @Override
  public final Object getUidOfPeriod(final int periodIndex) {
    final ConcatenatedTimelineImpl timeline = (ConcatenatedTimelineImpl) this;
    final int[] dataOffsets = timeline.firstPeriodIndices;
    final int childIndex = Defaults.binarySearchFloor(periodIndex + 1, dataOffsets);
    final int firstPeriodIndexInChild = dataOffsets[childIndex];
    final Object childPeriodUid = timeline.timelines[childIndex].getUidOfPeriod(periodIndex - firstPeriodIndexInChild);
    // Returns the same Pair shape that getIndexOfPeriod and getPeriodByUid take apart.
    return Pair.create(timeline.uids[childIndex], childPeriodUid);
  }
}
