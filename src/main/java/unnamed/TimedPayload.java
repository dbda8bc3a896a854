/*
 * Timestamped byte payload that writeTo renders as one text line: '#', the index, a space, the
 * formatted time with a colon inserted before its last two characters, ' | ', the payload and a
 * newline. toString produces the same line with index 0. Equality compares the time and the
 * payload contents, not the array reference.
 */
package unnamed;

import kotlin.text.Charsets;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Date;

public final class TimedPayload {
    public final long time;
    public final byte[] payload;
    public final int length;

    public TimedPayload(long time, byte[] data) {
        this.time = time;
        this.payload = data;
        this.length = data.length + 36;
    }

    public final void writeTo(OutputStream out, int index) {
        try {
            out.write(35);
            // Each digit char is written as one byte, which is exact because digits and the minus
            // sign are ASCII.
            for (char c : String.valueOf(index).toCharArray()) {
                out.write(c);
            }
            out.write(32);
            byte[] timeBytes = TimedLog.dateFormat.format(new Date(this.time)).getBytes(Charsets.UTF_8);
            // Needs a formatted time of at least two bytes, or the offsets here and below go out
            // of range.
            out.write(timeBytes, 0, timeBytes.length - 2);
            out.write(58);
            out.write(timeBytes, timeBytes.length - 2, 2);
            for (char c : " | ".toCharArray()) {
                out.write(c);
            }
            out.write(this.payload);
            out.write(10);
        } catch (Throwable thrown) {
            // Rethrows the checked exception unchanged, so writeTo needs no throws clause.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public final boolean equals(Object other) {
        if (other instanceof TimedPayload) {
            TimedPayload that = (TimedPayload) other;
            if (this.time == that.time && Arrays.equals(this.payload, that.payload)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Equal objects share time and payload contents, so they always produce the same hash.
        return Arrays.hashCode(this.payload) | ((int) (this.time ^ (this.time >>> 32)));
    }

    @Override
    public final String toString() {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        writeTo(buffer, 0);
        return buffer.toString();
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
