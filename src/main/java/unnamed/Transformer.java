package unnamed;

import coil.request.Options;

/**
 * Converts obj using the given Options.
 */
public interface Transformer {
    Object transform(Object obj, Options conversionContext);
}
