package unnamed;

import kotlin.collections.ArrayDeque;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import okio.FileHandle;
import okio.FileMetadata;
import okio.FileSystem;
import okio.Path;
import okio.Sink;
import okio.Source;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Forwards every operation to delegate. Only the listing, the metadata lookup and the sink
 * add behaviour of their own.
 */
public final class ForwardingFileSystem extends okio.ForwardingFileSystem {
    public final FileSystem delegate;

    public ForwardingFileSystem(FileSystem fileSystem) {
        super(fileSystem);
        this.delegate = fileSystem;
    }

    @Override
    public final Sink appendingSink(Path path, boolean mustExist) throws IOException {
        return this.delegate.appendingSink(path, mustExist);
    }

    @Override
    public final void atomicMove(Path path, Path path2) throws IOException {
        this.delegate.atomicMove(path, path2);
    }

    @Override
    public final void createDirectory(Path path, boolean mustCreate) throws IOException {
        this.delegate.createDirectory(path, mustCreate);
    }

    @Override
    public final void delete(Path path, boolean mustExist) throws IOException {
        this.delegate.delete(path, mustExist);
    }

    @Override
    public final List list(Path path) throws IOException {
        // Entries are copied into a new list, so the returned list is never the delegate's own.
        // The copy is then sorted.
        List list = this.delegate.list(path);
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            arrayList.add((Path) obj);
        }
        CollectionsKt.sort(arrayList);
        return arrayList;
    }

    @Override
    public final FileMetadata metadataOrNull(Path path) throws IOException {
        FileMetadata fileMetadata = this.delegate.metadataOrNull(path);
        if (fileMetadata == null) {
            return null;
        }
        // Metadata whose symlink target is null is returned as is; otherwise a new instance with the same field
        // values is returned.
        Path path2 = fileMetadata.getSymlinkTarget();
        if (path2 == null) {
            return fileMetadata;
        }
        return new FileMetadata(fileMetadata.isRegularFile(), fileMetadata.isDirectory(), path2, fileMetadata.getSize(), fileMetadata.getCreatedAtMillis(),
                fileMetadata.getLastModifiedAtMillis(), fileMetadata.getLastAccessedAtMillis(), fileMetadata.getExtras());
    }

    @Override
    public final FileHandle openReadOnly(Path path) throws IOException {
        return this.delegate.openReadOnly(path);
    }

    @Override
    public final Sink sink(Path path, boolean mustCreate) {
        try {
            // Create the missing parent directories, outermost first
            ArrayDeque missingParents = new ArrayDeque();
            // The walk stops at the first existing ancestor or at the root. With only /a existing,
            // writing /a/b/c/f creates /a/b and then /a/b/c.
            for (Path path2 = path.parent(); path2 != null && !exists(path2); path2 = path2.parent()) {
                missingParents.addFirst(path2);
            }
            Iterator it = missingParents.iterator();
            while (it.hasNext()) {
                createDirectory((Path) it.next(), false);
            }
            return this.delegate.sink(path, mustCreate);
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from createDirectory, reach the caller unwrapped even
            // though sink declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final Source source(Path path) throws IOException {
        return this.delegate.source(path);
    }

    @Override
    public final String toString() {
        return Reflection.getOrCreateKotlinClass(getClass()).getSimpleName() + "(" + this.delegate + ')';
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
