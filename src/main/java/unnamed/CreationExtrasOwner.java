package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * Owner of the extras a view model is created with (the copy of
 * HasDefaultViewModelProviderFactory, as far as FragmentOwner implements it).
 */
public interface CreationExtrasOwner {
    CreationExtras getDefaultViewModelCreationExtras();
}
