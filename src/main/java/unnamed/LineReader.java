/*
 * Supplies non-blank lines one at a time, first from a queue of pending strings and then from a
 * BufferedReader. advance loads at most one line into pending without consuming it. next returns
 * that line and clears pending, so advance can be called any number of times before next.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayDeque;

import org.checkerframework.checker.nullness.qual.EnsuresNonNullIf;

public final class LineReader {
    public final BufferedReader reader;
    public final ArrayDeque queue;
    /**
     * Null means no line is loaded; otherwise it holds the line next will return.
     */
    public String pending = null;

    public LineReader(ArrayDeque arrayDeque, BufferedReader bufferedReader) {
        this.queue = arrayDeque;
        this.reader = bufferedReader;
    }

    @EnsuresNonNullIf(expression = "next", result = true)
    public final boolean advance() throws IOException {
        if (this.pending != null) {
            return true;
        }
        ArrayDeque arrayDeque = this.queue;
        if (!arrayDeque.isEmpty()) {
            // Queued strings are returned as they are, without the trimming or blank check applied
            // to lines read from the reader.
            Object poll = arrayDeque.poll();
            poll.getClass();
            this.pending = (String) poll;
            return true;
        }
        // Lines from the reader are trimmed and blank ones skipped; end of stream leaves pending
        // null and reports false.
        do {
            String readLine = this.reader.readLine();
            this.pending = readLine;
            if (readLine == null) {
                return false;
            }
            this.pending = readLine.trim();
        } while (this.pending.isEmpty());
        return true;
    }

    public final String next() throws IOException {
        if (advance()) {
            String str = this.pending;
            this.pending = null;
            return str;
        }
        // Reached only when no line is left in either the queue or the reader.
        Errors.noSuchElement();
        return null;
    }
}
