package unnamed;

import java.io.File;

public final class FileFetcherFactory implements FetcherFactory<File> {

    @Override
    public final SuspendFetcher build(Object data, ConversionContext options) {
        return new FileFetcher((File) data);
    }
}
