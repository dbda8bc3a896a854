/*
 * Reduces elements into one string joined by ", ". kind is stored, but invoke ignores it.
 */
package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Folds elements into one string (kind 0: CombinedContext.toString), joined by ", ".
 */
public final class StringFolder implements Function2 {
    public final int kind;

    public StringFolder(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object acc, Object element) {
        String text = (String) acc;
        // An empty accumulator takes the element alone, so "" then "a" gives "a", and then "b"
        // gives "a, b".
        return text.length() == 0 ? String.valueOf(element) : text + ", " + element;
    }
}
