/*
 * Per-recording run state. job and finished are volatile because the running thread and
 * stopRecording each write one and read the other.
 */
package studio.daldefen.ottnavigator.recording;

import unnamed.SegmentLoader;

public final class Session {
    public final int id;
    public final boolean live;
    public final Thread thread;
    public volatile SegmentLoader job;
    public volatile boolean finished;

    public Session(int id, boolean live, Thread thread) {
        this.id = id;
        this.live = live;
        this.thread = thread;
    }
}
