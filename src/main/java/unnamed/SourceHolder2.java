/*
 * Lifecycle owner that also exposes a SavedStateRegistry through getSource.
 */
package unnamed;

import androidx.lifecycle.LifecycleOwner;
import androidx.savedstate.SavedStateRegistry;

public interface SourceHolder2 extends LifecycleOwner {

    public SavedStateRegistry getSource();
}
