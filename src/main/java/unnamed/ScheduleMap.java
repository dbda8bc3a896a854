package unnamed;

import java.util.LinkedHashMap;

/**
 * A map whose values ErrorMessageSupplier (default kind) lists. Nothing in this copy makes one; only
 * the member it uses is here.
 */
public final class ScheduleMap {
    public final LinkedHashMap entries = new LinkedHashMap();
}
