package unnamed;

import java.util.List;

/**
 * A list of strings whose elements may still be held in their raw (undecoded) form, as the copied
 * lazy string list and its read-only view keep them: getRaw gives one element as held,
 * rawElements all of them, unmodifiableView a view that refuses changes.
 */
public interface RawStringList extends List {
    Object getRaw(int index);

    List<?> rawElements();

    RawStringList unmodifiableView();
}
