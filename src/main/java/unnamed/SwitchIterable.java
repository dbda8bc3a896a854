/*
 * Iterable over one of two sources chosen by kind: 0 returns the wrapped Iterable's own iterator,
 * and any other kind builds a Kotlin sequence iterator from the source, which must then be a
 * Function22.
 */
package unnamed;

import java.util.Iterator;

public final class SwitchIterable implements ElementIterable {
    public final int kind;
    public final Object source;

    public SwitchIterable(int i, Object obj) {
        this.kind = i;
        this.source = obj;
    }

    @Override
    public final Iterator iterator() {
        int i = this.kind;
        Object obj = this.source;
        switch (i) {
            case 0:
                return ((Iterable) obj).iterator();
            default:
                return kotlin.sequences.SequencesKt.iterator((Function22) obj);
        }
    }
}
