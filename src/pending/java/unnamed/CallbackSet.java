package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.Map;

public final class CallbackSet {
    public final Function1<Map<CompositeCallback, String>, Unit> onStyleMap;
    public final Function1<Map<String, SourceEntry>, Unit> onSourceMap;
    public final Function2<Map<AbstractFieldElement, String>, String, Unit> onValueChanged;
    public final ChainedTask options;

    public CallbackSet(Function1 onStyleMap, AssignCallback onSourceMap, Function2 onValueChanged, ChainedTask options) {
        this.onStyleMap = onStyleMap;
        this.onSourceMap = onSourceMap;
        this.onValueChanged = onValueChanged;
        this.options = options;
    }

    // Bit 0 of defaultsMask drops the given ancestorAdder.
    public CallbackSet(AncestorAdder ancestorAdder, Function2 onValueChanged, int defaultsMask) {
        this((defaultsMask & 1) != 0 ? null : ancestorAdder, null, onValueChanged, null);
    }
}
