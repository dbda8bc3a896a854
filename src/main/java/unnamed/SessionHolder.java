/*
 * Wraps one value and serves three roles depending on how it is used. As a Provider it returns the
 * value. As a subtitle it has one event at time 0 whose cues are the value. As a position listener
 * it treats the value as a MediaSession2 and completes or fails that session's completion.
 */
package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.Collections;
import java.util.List;

public final class SessionHolder
        implements com.google.android.exoplayer2.text.Subtitle, javax.inject.Provider, PositionListener {
    public final Object value;

    public SessionHolder() {
        this.value = new SparseArray<>();
    }

    public SessionHolder(Object object) {
        this.value = object;
    }

    @Override
    public Object get() {
        return this.value;
    }

    @Override
    public int getNextEventTimeIndex(long position) {
        // Returns index 0 only for negative positions, and -1 once the single event at time 0 has
        // been reached.
        return position >= 0L ? -1 : 0;
    }

    @Override
    public void onPosition(long j) {
        ((MediaSession2)this.value).completion.setResult(null);
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    @Override
    public long getEventTime(int n) {
        Assertions.checkArgument(n == 0);
        return 0L;
    }

    @Override
    public void onSeek(Object layout, long l, int status) {
        // Only a non-zero status fails the completion with a timeout IOException; status 0 leaves
        // it untouched.
        if (status != 0) {
            ((MediaSession2)this.value).completion.setException(new IOException("storing session is timeout"));
        }
    }

    @Override
    public List getCues(long position) {
        // For any non-negative position the cues are the wrapped value cast to List; a value that
        // is not a List fails that cast.
        return position >= 0L ? (List)this.value : Collections.emptyList();
    }
}
