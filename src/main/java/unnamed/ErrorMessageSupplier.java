/*
 * Lazily builds a value for a message or report, chosen by kind. Kind 0 prefixes an invoke error
 * to a MenuAction's string form, and kind 1 prefixes "retry" to an IOException message. Any other
 * kind turns a ScheduleMap's entry values into a list.
 */
package unnamed;

import kotlin.jvm.internal.Lambda;

import java.io.IOException;

public final class ErrorMessageSupplier extends Lambda implements Function0 {
    public final int kind;
    public final Object payload;

    public ErrorMessageSupplier(int i, Object obj) {
        super(0);
        this.kind = i;
        this.payload = obj;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Object obj = this.payload;
        switch (i) {
            case 0:
                return "action invoke error\n" + ((MenuAction) obj);
            case 1:
                // If getMessage returns null, string concatenation renders it as the word null
                // after the prefix.
                return "retry:\n" + ((IOException) obj).getMessage();
            default:
                ScheduleMap scheduleMap = (ScheduleMap) obj;
                return CollectionUtils.toList((Iterable) scheduleMap.entries.values());
        }
    }
}
