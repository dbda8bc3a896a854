/*
 * Factory contract: create builds a CloseableHolder from a class and CreationExtras, and
 * newInstance builds one from a class alone, typed to that class.
 */
package unnamed;

public interface ViewModelFactory {
    CloseableHolder create(Class cls, androidx.lifecycle.viewmodel.CreationExtras extras);

    <T extends CloseableHolder> T newInstance(Class<T> cls);
}
