/*
 * Builds a FileFetcher by casting data to File; options are ignored, and non-File data throws
 * ClassCastException.
 */
package unnamed;

import java.io.File;

public final class FileFetcherFactory implements FetcherFactory<File> {

    @Override
    public final SuspendFetcher create(Object data, ConversionContext options) {
        return new FileFetcher((File) data);
    }
}
