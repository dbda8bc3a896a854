/*
 * Maps uids both ways: lookups by MASKED_UID are redirected to the real period uid, and real uids
 * in returned periods and windows are rewritten to the placeholder ones.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;

/**
 * Forwards to a wrapped timeline but reports the replaced window uid as Window.SINGLE_WINDOW_UID and the
 * replaced period uid as MASKED_UID. This way ids made against the placeholder keep resolving.
 */
public final class MaskingTimeline extends ForwardingTimeline {
    /**
     * A private identity object, compared with == in getIndexOfPeriod and PlaceholderTimeline, so
     * no real uid can ever equal it.
     */
    public static final Object MASKED_UID = new Object();

    public final Object replacedWindowUid;
    public final Object replacedPeriodUid;

    public MaskingTimeline(Timeline timeline, Object obj, Object obj2) {
        super(timeline);
        this.replacedWindowUid = obj;
        this.replacedPeriodUid = obj2;
    }

    @Override
    public final int getIndexOfPeriod(Object obj) {
        // Without a replaced period uid, MASKED_UID is passed through unchanged, and
        // PlaceholderTimeline resolves it to index 0.
        if (MASKED_UID == obj) {
            Object replaced = this.replacedPeriodUid;
            if (replaced != null) {
                obj = replaced;
            }
        }
        return this.timeline.getIndexOfPeriod(obj);
    }

    @Override
    public final Period getPeriod(int i, Period period, boolean z) {
        this.timeline.getPeriod(i, period, z);
        // The uid is rewritten only when ids were requested (z). Without them, the period's uid is
        // not asked for.
        if (Defaults.areEqual(period.uid, this.replacedPeriodUid) && z) {
            period.uid = MASKED_UID;
        }
        return period;
    }

    @Override
    public final Object getUidOfPeriod(int i) {
        Object uid = this.timeline.getUidOfPeriod(i);
        return Defaults.areEqual(uid, this.replacedPeriodUid) ? MASKED_UID : uid;
    }

    @Override
    public final Window getWindow(int i, Window window, long j) {
        this.timeline.getWindow(i, window, j);
        // The window uid is rewritten regardless of the position projection j.
        if (Defaults.areEqual(window.uid, this.replacedWindowUid)) {
            window.uid = Window.SINGLE_WINDOW_UID;
        }
        return window;
    }
}
