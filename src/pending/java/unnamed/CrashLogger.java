/*
 * Turns throwables into stack trace bytes and appends timestamped log lines to a size-bounded
 * in-memory queue, then hands each line to a background task. Logging needs logWriter to be set
 * and LogFlags.disabled to be false; otherwise lines are silently dropped.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.Unit;

import java.io.BufferedWriter;
import java.io.ByteArrayOutputStream;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.IdentityHashMap;

public final class CrashLogger {

    /**
     * Active session; while null, logLine discards every line.
     */
    public static LogSession logWriter;

    public static final CrashLogger INSTANCE = new CrashLogger();

    public static final byte[] toStackTraceBytes(Throwable th) {
        try {
            final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            final OutputStreamWriter writer = new OutputStreamWriter(byteArrayOutputStream, TextCharsets.DEFAULT);
            final BufferedWriter buffered = new BufferedWriter(writer, 8192);
            try {
                // The writer is closed in the failure path with the failure attached, then the
                // error propagates.
                Bits64.writeThrowable(th, buffered, 0, "", th.getStackTrace(), 0, new IdentityHashMap<>());
                Unit unit = Unit.INSTANCE;
            } catch (Throwable failure) {
                try {
                    throw failure;
                } finally {
                    CloseableKt.closeFinally(buffered, failure);
                }
            }
            // Closing flushes the buffered writer, so it must come before toByteArray or the tail
            // of the trace would be missing.
            buffered.close();
            return byteArrayOutputStream.toByteArray();
        } catch (Throwable undeclared) {
            // Rethrows checked throwables unchanged without declaring them.
            throw sneakyThrow(undeclared);
        }
    }

    public static final void logLine(String str) {
        LogSession it;
        if (LogFlags.disabled) {
            return;
        }
        try {
            it = logWriter;
            if (it == null) {
                throw new IllegalStateException("Required value was null.");
            }
        } catch (IllegalStateException e) {
            return;
        }
        LineLogger logger = it.logger;
        // 36 bytes of the line limit are held back; a limit of 36 or less drops every line.
        int remaining = logger.lineLimit - 36;
        if (remaining <= 0) {
            FileLogger fileLogger = FileLogger.INSTANCE;
            return;
        }
        long now = System.currentTimeMillis();
        byte[] bytes = str.getBytes(TextCharsets.DEFAULT);
        if (bytes.length > remaining) {
            // Cut back to the start of a UTF-8 character.
            if ((bytes[remaining] & 0xc0) == 128) {
                // Example: remaining 4 and "aéé" (5 bytes); byte 4 continues the second é, so the
                // scan stops at its lead byte, index 3, keeping "aé".
                while (--remaining >= 0 && (bytes[remaining] & 0xc0) == 128) {
                }
            }

            Bounds.checkRange(remaining, bytes.length);
            bytes = Arrays.copyOfRange(bytes, 0, remaining);
        }
        TimedPayload instance = new TimedPayload(now, bytes);
        BoundedQueue boundedQueue = logger.queue;

        synchronized (boundedQueue.items) {

            boundedQueue.items.addLast(instance);
            boundedQueue.currentSize += instance.length;

            // Oldest entries are evicted until the total fits, so a single entry larger than
            // capacity evicts itself too; an empty queue resets the size to 0.
            while (boundedQueue.currentSize > boundedQueue.capacity) {
                ArrayDeque<TimedPayload> array = boundedQueue.items;
                TimedPayload first = (TimedPayload) (array.isEmpty() ? null : array.removeFirst());
                if (first == null) {
                    boundedQueue.currentSize = 0;
                    continue;
                }
                boundedQueue.currentSize -= first.length;
            }
            Unit unit = Unit.INSTANCE;
        }

        // The line is dispatched even if it was just evicted from the queue.
        BackgroundTasks.run(new DispatchRunnable7(logger, instance, 3));
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
