package unnamed;

import java.util.List;

/** Receives the nodes a media library search found (Companion.search). */
public interface ResultSink {
    void accept(List results);
}
