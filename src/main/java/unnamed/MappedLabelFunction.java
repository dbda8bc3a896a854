/*
 * Maps a category label to its entry in the NameIndex names map. It falls back to the label itself
 * when there is no entry or the entry is null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class MappedLabelFunction implements Function1 {
    public final NameIndex index;

    public MappedLabelFunction(NameIndex index) {
        this.index = index;
    }

    @Override
    public final Object invoke(Object o) {
        String label = (String) o;
        String mapped = (String) index.names.get(label);
        return mapped == null ? label : mapped;
    }
}
