package unnamed;

/**
 * Owner of a view-model store (the copy of ViewModelStoreOwner over the copy's own
 * ViewModelStore).
 */
public interface ResultProvider {
    ViewModelStore getResult();
}
