/*
 * Callback interface that receives a non-null Play services Result.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

import androidx.annotation.RecentlyNonNull;

public interface ResultListener
{
    void onResult(@RecentlyNonNull final Result p0);
}
