/*
 * A lifecycle owner that also supplies an OnBackPressedDispatcher through getProfile.
 */
package unnamed;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface ProfileProvider extends LifecycleOwner {
	OnBackPressedDispatcher getProfile();
}
