package unnamed;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Forwards every operation to delegate. Only the listing, the metadata lookup and the sink opened
 * by j add behaviour of their own.
 */
public final class ForwardingFileSystem extends vm1 {
    public final vm1 delegate;

    public ForwardingFileSystem(vm1 fileSystem) {
        this.delegate = fileSystem;
    }

    @Override
    public final n14 a(vz2 path) throws IOException {
        return this.delegate.a(path);
    }

    @Override
    public final void b(vz2 path, vz2 path2) throws IOException {
        this.delegate.b(path, path2);
    }

    @Override
    public final void c(vz2 path) throws IOException {
        this.delegate.c(path);
    }

    @Override
    public final void d(vz2 path) throws IOException {
        this.delegate.d(path);
    }

    @Override
    public final List f(vz2 path) throws IOException {
        // Entries are copied into a new list, so the returned list is never the delegate's own.
        // The copy then goes through f40.v0.
        List list = this.delegate.f(path);
        Iterable iterable = list;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            arrayList.add((vz2) obj);
        }
        f40.v0(arrayList);
        return arrayList;
    }

    @Override
    public final sm1 h(vz2 path) throws IOException {
        sm1 fileMetadata = this.delegate.h(path);
        if (fileMetadata == null) {
            return null;
        }
        // Metadata whose c is null is returned as is; otherwise a new instance with the same field
        // values is returned.
        vz2 path2 = fileMetadata.c;
        if (path2 == null) {
            return fileMetadata;
        }
        return new sm1(fileMetadata.a, fileMetadata.b, path2, fileMetadata.d, fileMetadata.e, fileMetadata.f, fileMetadata.g, fileMetadata.h);
    }

    @Override
    public final om1 i(vz2 path) throws IOException {
        return this.delegate.i(path);
    }

    @Override
    public final n14 j(vz2 path) {
        try {
            // Create the missing parent directories, outermost first
            eh missingParents = new eh();
            // The walk stops at the first existing ancestor or at the root. With only /a existing,
            // writing /a/b/c/f creates /a/b and then /a/b/c.
            for (vz2 path2 = path.b(); path2 != null && !e(path2); path2 = path2.b()) {
                missingParents.addFirst(path2);
            }
            Iterator it = missingParents.iterator();
            while (it.hasNext()) {
                c((vz2) it.next());
            }
            return this.delegate.j(path);
        } catch (Throwable thrown) {
            // Checked exceptions, such as an IOException from c, reach the caller unwrapped even
            // though j declares none.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final o24 k(vz2 path) throws IOException {
        return this.delegate.k(path);
    }

    @Override
    public final String toString() {
        return tj3.a(getClass()).d() + "(" + this.delegate + ')';
    }

    /**
     * The unchecked generic cast lets a checked Throwable leave without a throws clause. The
     * RuntimeException return type only lets callers write "throw".
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
