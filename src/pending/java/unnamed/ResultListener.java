package unnamed;

import androidx.annotation.RecentlyNonNull;

public interface ResultListener
{
    void onResult(@RecentlyNonNull final Result p0);
}
