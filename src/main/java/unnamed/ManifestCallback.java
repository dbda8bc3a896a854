package unnamed;

import java.io.IOException;

/** Told the outcome of a manifest load (ManifestSource.loadOnce): the parsed manifest, or the error. */
public interface ManifestCallback {
    void onSuccess(Object result);

    void onError(IOException exception);
}
