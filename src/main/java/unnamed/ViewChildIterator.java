package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.Iterator;
import java.util.NoSuchElementException;

/** The direct children of a view group, in order; remove() takes the last returned child out of the group. */
public final class ViewChildIterator implements Iterator<View> {
    public final ViewGroup group;
    public int index;

    public ViewChildIterator(ViewGroup group) {
        this.group = group;
    }

    @Override
    public boolean hasNext() {
        return this.index < this.group.getChildCount();
    }

    @Override
    public View next() {
        View child = this.group.getChildAt(this.index++);
        if (child == null) {
            throw new IndexOutOfBoundsException();
        }
        return child;
    }

    @Override
    public void remove() {
        if (this.index <= 0) {
            throw new NoSuchElementException();
        }
        this.group.removeViewAt(--this.index);
    }
}
