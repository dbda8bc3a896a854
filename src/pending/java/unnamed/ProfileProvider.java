package unnamed;

import androidx.lifecycle.LifecycleOwner;

public interface ProfileProvider extends LifecycleOwner {
	Holder getProfile();
}
