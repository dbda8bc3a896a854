package unnamed;

import androidx.lifecycle.LifecycleObserver;

import androidx.lifecycle.LifecycleOwner;

public interface ResultHandler extends LifecycleObserver {
    void deliver(LifecycleOwner descriptor, Base64Codec requestResult);
}
