package unnamed;

import java.io.File;

/** Deletes the own file of a value that left the preference store. */
public final class StoreFileRemover implements Runnable {
    public final PreferenceStore store;
    public final Object name;

    public StoreFileRemover(PreferenceStore store, Object name) {
        this.store = store;
        this.name = name;
    }

    @Override
    public final void run() {
        Preconditions2.removeFile(new File(store.baseDir + store.subDir, (String) name));
    }
}
