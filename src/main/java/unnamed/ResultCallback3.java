/*
 * Callback that receives a Google Play services Task as its result.
 */
package unnamed;

import com.google.android.gms.tasks.Task;

public interface ResultCallback3 {
    void onResult(Task result);
}
