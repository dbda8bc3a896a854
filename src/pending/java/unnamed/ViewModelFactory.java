package unnamed;

public interface ViewModelFactory {
    CloseableHolder create(Class cls, Extras extras);

    <T extends CloseableHolder> T newInstance(Class<T> cls);
}
