/*
 * Holds, in final fields, a callback for a tag-keyed string map, a callback for a string-keyed
 * SourceEntry map, a value-change callback, and a FilterChain of options. The short constructor
 * fills only two of these.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Map;

public final class CallbackSet {
    public final Function1<Map<M3uTag, String>, Unit> onStyleMap;
    public final Function1<Map<String, SourceEntry>, Unit> onSourceMap;
    public final Function2<Map<M3uTag, String>, String, Unit> onValueChanged;
    public final FilterChain options;

    public CallbackSet(Function1 onStyleMap, Function1 onSourceMap, Function2 onValueChanged, FilterChain options) {
        this.onStyleMap = onStyleMap;
        this.onSourceMap = onSourceMap;
        this.onValueChanged = onValueChanged;
        this.options = options;
    }

    // Bit 0 of defaultsMask drops the given ancestorAdder.
    public CallbackSet(Function1 ancestorAdder, Function2 onValueChanged, int defaultsMask) {
        // Example: a defaultsMask of 1 stores null for onStyleMap. This constructor always leaves
        // onSourceMap and options null.
        this((defaultsMask & 1) != 0 ? null : ancestorAdder, null, onValueChanged, null);
    }
}
