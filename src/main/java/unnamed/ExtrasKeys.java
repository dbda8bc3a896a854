package unnamed;

import androidx.lifecycle.viewmodel.CreationExtras;

/**
 * The copy's own creation-extra keys (like EmptyCallback, its application key): the saved-state
 * owner, the view-model store owner and the default arguments of the owner the extras describe.
 */
public final class ExtrasKeys {
    public static final CreationExtras.Key SAVED_STATE_OWNER = new CreationExtras.Key() {
    };
    public static final CreationExtras.Key STORE_OWNER = new CreationExtras.Key() {
    };
    public static final CreationExtras.Key DEFAULT_ARGS = new CreationExtras.Key() {
    };

    private ExtrasKeys() {
    }
}
