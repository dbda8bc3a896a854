/*
 * Callback contract for a cast Session. Each method gets the session, and all but onBegin and
 * onEnd also get one int, boolean or String value. An implementer must write all nine methods,
 * since none has a default body.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.cast.framework.Session;

public interface ValueWriter {
    void onBegin(@RecentlyNonNull Session item);

    void onIntValue(@RecentlyNonNull Session item, int value);

    void onBoolValue(@RecentlyNonNull Session item, boolean value);

    void onStringValue(@RecentlyNonNull Session item, @RecentlyNonNull String value);

    void onIntResult(@RecentlyNonNull Session item, int value);

    void onIntStatus(@RecentlyNonNull Session item, int value);

    void onIntUpdate(@RecentlyNonNull Session item, int value);

    void onEnd(@RecentlyNonNull Session item);

    void onStringUpdate(@RecentlyNonNull Session item, @RecentlyNonNull String value);
}
