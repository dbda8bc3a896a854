/*
 * Wraps another DataSource3 and shifts its timeline by offset. Time queries subtract offset before
 * reaching the delegate, and returned times add it back, so with offset 5000 a query at 12000
 * reaches the delegate as 7000. clear drops the delegate, which must be set again before further
 * calls.
 */
package unnamed;

import com.google.android.exoplayer2.text.Cue;

import java.util.List;

public abstract class OffsetDelegate extends OutputBufferBase implements DataSource3 {
    public DataSource3 delegate;
    public long offset;

    @Override
    public final int findIndex(long timeUs) {
        return this.delegate.findIndex(timeUs - offset);
    }

    @Override
    public final List<Cue> getItems(long timeUs) {
        return this.delegate.getItems(timeUs - offset);
    }

    @Override
    public final void clear() {
        flags = 0;
        this.delegate = null;
    }

    @Override
    public final long getOffset(int index) {
        return this.delegate.getOffset(index) + offset;
    }

    @Override
    public final int size2() {
        return this.delegate.size2();
    }
}
