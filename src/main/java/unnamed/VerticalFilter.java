/*
 * Predicate over an ActionContext. It returns true only when the context is not consumed,
 * DeviceProfiles.resolveMode() is not enabled, the skip flag is false and the ORIENTATION setting
 * is in a fixed two-value list.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class VerticalFilter implements Function1 {
    public final boolean skipVerticalCheck;

    public VerticalFilter(boolean skipVerticalCheck) {
        this.skipVerticalCheck = skipVerticalCheck;
    }

    @Override
    public final Object invoke(Object actCtx) {
        boolean result = false;
        if (!((ActionContext) actCtx).consumed && !DeviceProfiles.resolveMode().enabled && !skipVerticalCheck) {
            result = SequenceOps.contains(Lists.x(new String[]{"", "vert"}), Settings2.ORIENTATION.getValue(true));
        }
        return result;
    }
}
