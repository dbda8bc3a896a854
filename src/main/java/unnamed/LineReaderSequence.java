/*
 * Reads the lines of a reader lazily: each iterator reads at most one line ahead, keeps it in
 * nextLine until next hands it out, and stops for good at end of stream. Every iterator reads from
 * the same reader, so two iterators share and consume one stream.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Iterator;
import java.util.NoSuchElementException;

/** The lines of a reader, read as the sequence is walked (without line terminators). */
public final class LineReaderSequence implements ElementIterable<String> {
    public final BufferedReader reader;

    public LineReaderSequence(BufferedReader reader) {
        this.reader = reader;
    }

    @Override
    public final Iterator<String> iterator() {
        return new Iterator<String>() {
            private String nextLine;
            // Set once readLine returns null, so later hasNext calls answer false without reading
            // past the end again.
            private boolean done;

            @Override
            public boolean hasNext() {
                if (this.nextLine == null && !this.done) {
                    try {
                        this.nextLine = LineReaderSequence.this.reader.readLine();
                    } catch (IOException e) {
                        // Iterator methods cannot throw the checked IOException, so it is wrapped
                        // unchecked.
                        throw new UncheckedIOException(e);
                    }
                    if (this.nextLine == null) {
                        this.done = true;
                    }
                }
                return this.nextLine != null;
            }

            @Override
            public String next() {
                // Calling hasNext here lets next work without a prior hasNext call and fills
                // nextLine when it is empty.
                if (!hasNext()) {
                    throw new NoSuchElementException();
                }
                String line = this.nextLine;
                // Clearing the cached line makes the next hasNext read a fresh one.
                this.nextLine = null;
                return line;
            }
        };
    }
}
