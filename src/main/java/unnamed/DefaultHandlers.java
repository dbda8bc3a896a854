/*
 * Builds a fixed-size list of four Provider3 handlers, in a set order, once at class
 * initialization; the Arrays.asList result refuses add and remove.
 */
package unnamed;

import kotlin.Unit;
import java.util.Arrays;
import java.util.List;

public final class DefaultHandlers {
    public static final List<Provider3> handlers;

    static {
        ParamsBuilder paramsBuilder = new ParamsBuilder();
        Unit unit = Unit.INSTANCE;
        handlers = Arrays.asList(new Provider3[]{new TracerParams(
                    paramsBuilder), new RequestConfig(new Builder()), new SpecProvider(), new PipelineProvider()});
    }
}
