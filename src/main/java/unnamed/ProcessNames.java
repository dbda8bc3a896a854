/*
 * Finds the current process name, using the platform API where it exists and the kernel's cmdline
 * file otherwise.
 */
package unnamed;

import android.app.Application;
import android.os.Build;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

/** The name of this process. */
public final class ProcessNames {
    private ProcessNames() {
    }

    public static String current() {
        // Application.getProcessName exists only from API 28.
        if (Build.VERSION.SDK_INT >= 28) {
            return Application.getProcessName();
        }
        // Older systems expose the command line as NUL-separated arguments, and the process name
        // is the first of them.
        try (FileInputStream in = new FileInputStream("/proc/self/cmdline")) {
            byte[] buffer = new byte[256];
            int length = 0;
            int read;
            // Stops when the buffer fills at 256 bytes or the stream ends, so a longer name comes
            // back cut short.
            while (length < buffer.length && (read = in.read(buffer, length, buffer.length - length)) > 0) {
                length += read;
            }
            int end = 0;
            while (end < length && buffer[end] != 0) {
                end++;
            }
            return new String(buffer, 0, end, StandardCharsets.UTF_8);
        } catch (IOException e) {
            // A read failure yields null, so callers must handle a missing name.
            return null;
        }
    }
}
