package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface ResultHandler extends Handler2 {
    void deliver(LifecycleOwner descriptor, Base64Codec requestResult);
}
