/*
 * Turns a value into its display name by delegating to NameIndex.getName; a non-String argument
 * fails the cast.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MappedNameFunction implements Function1 {
    public final NameIndex index;

    public MappedNameFunction(NameIndex index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {
        String value = (String) o;
        return index.getName(value);
    }
}
