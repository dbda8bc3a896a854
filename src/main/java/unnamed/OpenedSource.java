package unnamed;

import java.io.Closeable;
import java.io.InputStream;

/** A source SourceOpener opened: its stream and its length (-1 when unknown). */
public interface OpenedSource extends Closeable {
    InputStream stream();

    long length();
}
