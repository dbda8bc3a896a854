package unnamed;

import com.google.android.exoplayer2.Timeline;

/**
 * One child of a concatenated timeline: its uid and its current timeline.
 */
public interface ChildEntry {
    Object getUid();

    Timeline getTimeline();
}
