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
                Settings.companion.getClass();
                AnalyticsLogger.refresh();
                SharedPreferences.Editor editor = AnalyticsLogger.getPreferences().edit();
                editor.putString(DecodedStrings0.decode(4), filterId);
                Unit unit = Unit.INSTANCE;
                editor.commit();
                AnalyticsLogger.refresh();
            }
        }
    }
}
