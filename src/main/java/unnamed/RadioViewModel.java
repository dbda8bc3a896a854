package unnamed;

import androidx.lifecycle.ViewModel;

/** The radio screen's view model, which the radio card is built with and keeps. */
public final class RadioViewModel extends ViewModel {
}
