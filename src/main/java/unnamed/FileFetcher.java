/*
 * Coil fetcher for local files. fetchLatest wraps the file's okio Path on the system file system
 * as an ImageSource. It looks up the MIME type from the file extension and returns a SourceResult
 * marked as coming from disk, without suspending or using the continuation. FileFetcherFactory
 * creates one per file.
 */
package unnamed;

import coil.decode.DataSource;
import coil.decode.ImageSource;
import coil.decode.ImageSources;
import coil.fetch.FetchResult;
import coil.fetch.SourceResult;
import kotlin.io.FilesKt;
import okio.FileSystem;
import okio.Path;

import android.webkit.MimeTypeMap;

import java.io.File;

public final class FileFetcher implements SuspendFetcher {
    public final File file;

    public FileFetcher(File file) {
        this.file = file;
    }

    @Override
    public final Object fetchLatest(Continuation2<? super FetchResult> continuation) {
        String separator = Path.DIRECTORY_SEPARATOR;
        Path uri = Path.get(file);
        ImageSource fileFetchSource = ImageSources.create(uri, FileSystem.SYSTEM, null, null);
        MimeTypeMap mimeTypeMap = MimeTypeMap.getSingleton();
        String extension = FilesKt.getExtension(file);
        // For "photo.png" the extension "png" maps to "image/png"; an extension MimeTypeMap does
        // not know yields null.
        return new SourceResult(fileFetchSource, mimeTypeMap.getMimeTypeFromExtension(extension), DataSource.DISK);

    }

}
