/*
 * Joins list items into one string with a fixed separator, which it also reports as its name; the
 * SQLite bind callback does nothing.
 */
package unnamed;

import java.io.IOException;
import java.util.Iterator;
import java.util.List;

public final class TextJoiner implements Callback3 {
    public final String separator;

    public TextJoiner(String str, int i) {
        // Mode 1 stores the separator as given; any other mode dereferences it first, so a null
        // separator fails here instead of at join time.
        switch (i) {
            case 1:
                this.separator = str;
                return;
            default:
                str.getClass();
                this.separator = str;
                return;
        }
    }

    @Override
    public final String getName() {
        return this.separator;
    }

    @Override
    public final void onResult(androidx.sqlite.db.SupportSQLiteProgram callback) {
    }

    public final String join(List list) {
        Iterator it = list.iterator();
        StringBuilder sb = new StringBuilder();
        try {
            boolean hasNext = it.hasNext();
            CharSequence charSequence = this.separator;
            // An empty list yields an empty string, and the separator goes only between items, so
            // [a, b, c] joined with "," gives "a,b,c".
            if (hasNext) {
                Object next = it.next();
                // A null element throws NullPointerException; an element that is not text is
                // appended through toString.
                next.getClass();
                ((Appendable) sb).append(next instanceof CharSequence ? (CharSequence) next : next.toString());
                while (it.hasNext()) {
                    ((Appendable) sb).append(charSequence);
                    Object next2 = it.next();
                    next2.getClass();
                    ((Appendable) sb).append(next2 instanceof CharSequence ? (CharSequence) next2 : next2.toString());
                }
            }
            return sb.toString();
        } catch (IOException e) {
            ActionDispatcher4.throwAssertionError(e);
            return null;
        }
    }
}
