package unnamed;

import com.google.android.exoplayer2.Timeline;

public abstract class ForwardingTimeline extends Timeline {
    public final Timeline timeline;

    public ForwardingTimeline(Timeline timeline) {
        this.timeline = timeline;
    }

    @Override // unnamed.Timeline
    public final int a(boolean shuffleModeEnabled) {
        return this.timeline.a(shuffleModeEnabled);
    }

    @Override // unnamed.Timeline
    public int b(Object uid) {
        return this.timeline.b(uid);
    }

    @Override // unnamed.Timeline
    public final int c(boolean shuffleModeEnabled) {
        return this.timeline.c(shuffleModeEnabled);
    }

    @Override // unnamed.Timeline
    public final int e(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.e(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override // unnamed.Timeline
    public Timeline.Period f(int periodIndex, Timeline.Period period, boolean setIds) {
        return this.timeline.f(periodIndex, period, setIds);
    }

    @Override // unnamed.Timeline
    public final int h() {
        return this.timeline.h();
    }

    @Override // unnamed.Timeline
    public final int k(int windowIndex, int repeatMode, boolean shuffleModeEnabled) {
        return this.timeline.k(windowIndex, repeatMode, shuffleModeEnabled);
    }

    @Override // unnamed.Timeline
    public Object l(int periodIndex) {
        return this.timeline.l(periodIndex);
    }

    @Override // unnamed.Timeline
    public Timeline.Window m(int windowIndex, Timeline.Window window, long defaultPositionProjectionUs) {
        return this.timeline.m(windowIndex, window, defaultPositionProjectionUs);
    }

    @Override // unnamed.Timeline
    public final int o() {
        return this.timeline.o();
    }
}
