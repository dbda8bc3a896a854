/*
 * Watch-next program built on PreviewProgram, adding two extra columns. Below API 26,
 * getContentValues removes those columns from the values map. Equality and toString use only the
 * values map.
 */
package unnamed;

import android.content.ContentValues;
import android.os.Build;

public final class WatchNextProgram extends PreviewProgram {

    static {
        String[][] extraColumns = {{"watch_next_type", "last_engagement_time_utc_millis"}};
        // The combined column array is built in a local variable only.
        String[] columns = (String[]) CollectionUtils.concatAll(PreviewProgram.COLUMNS, extraColumns);
    }

    public final ContentValues getContentValues() {
        ContentValues values = super.toContentValues();
        if (Build.VERSION.SDK_INT < 26) {
            values.remove("watch_next_type");
            values.remove("last_engagement_time_utc_millis");
        }
        return values;
    }

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof WatchNextProgram)) {
            return false;
        }
        // Any other type fails, including a plain PreviewProgram with identical values.
        return this.values.equals(((WatchNextProgram) other).values);
    }

    @Override
    public final String toString() {
        return "WatchNextProgram{" + this.values.toString() + '}';
    }
}
