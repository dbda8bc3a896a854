/*
 * Moves one value from this cleaner's preferences map into the analytics settings store. prepare
 * queues a decoded key in keysToRemove, then reads a second decoded key from preferences. A
 * non-null value that differs from a decoded sentinel is written under a third decoded key with a
 * synchronous commit, and the store is refreshed before and after the write.
 */
package unnamed;

import kotlin.Unit;
import android.content.SharedPreferences;

public final class PreferenceSaver extends PreferenceCleaner {
    @Override
    public final void prepare() {
        String key = StringDecoder.decode(3);
        this.keysToRemove.add(key);
        String decoded = EncodedTextTable.decode(2);
        Object value = this.preferences.get(decoded);
        if (value != null) {
            String filterId = value.toString();
            if (filterId != null && !filterId.equals(StringDecoderB3.decode(0))) {
                Settings2.companion.getClass();
                Settings2.AnalyticsLogger.refresh();
                SharedPreferences.Editor editor = Settings2.AnalyticsLogger.getPreferences().edit();
                editor.putString(DecodedStrings0.decode(4), filterId);
                Unit unit = Unit.INSTANCE;
                editor.commit();
                Settings2.AnalyticsLogger.refresh();
            }
        }
    }
}
