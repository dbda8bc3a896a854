package unnamed;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileFetcher implements SuspendFetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetchLatest(Continuation<? super FetchResult> continuation) {
        String separator = Uri.separator;
        Uri uri = UriFactory.fromFile(file);
        FileFetchSource fileFetchSource = new FileFetchSource(uri, FileSystems.system, null, null);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String extension = FileUtils.getExtension(file);
        return new LatestResult(fileFetchSource, mimeTypeMap.getMimeTypeFromExtension(extension), LoadSource.DISK);

    }

}
