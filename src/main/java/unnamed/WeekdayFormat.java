/*
 * Supplies each thread its own SimpleDateFormat for abbreviated weekday names in the default
 * locale.
 */
package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public final class WeekdayFormat extends ThreadLocal {
    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        return new SimpleDateFormat("EEE", Locale.getDefault());
    }
}
