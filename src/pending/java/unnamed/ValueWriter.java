package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface ValueWriter {
    void onBegin(@RecentlyNonNull CastableItem item);

    void onIntValue(@RecentlyNonNull CastableItem item, int value);

    void onBoolValue(@RecentlyNonNull CastableItem item, boolean value);

    void onStringValue(@RecentlyNonNull CastableItem item, @RecentlyNonNull String value);

    void onIntResult(@RecentlyNonNull CastableItem item, int value);

    void onIntStatus(@RecentlyNonNull CastableItem item, int value);

    void onIntUpdate(@RecentlyNonNull CastableItem item, int value);

    void onEnd(@RecentlyNonNull CastableItem item);

    void onStringUpdate(@RecentlyNonNull CastableItem item, @RecentlyNonNull String value);
}
