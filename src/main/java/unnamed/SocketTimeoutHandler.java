/*
 * Okio AsyncTimeout bound to one socket. When the deadline passes, it closes the socket so blocked
 * reads and writes fail. It reports timeouts as SocketTimeoutException with the message "timeout".
 */
package unnamed;

import kotlin.text.StringsKt;
import okio.AsyncTimeout;

import java.io.IOException;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

public final class SocketTimeoutHandler extends AsyncTimeout {
    public final Socket socket;

    @Override
    public final IOException newTimeoutException(IOException e) {
        SocketTimeoutException ste = new SocketTimeoutException("timeout");
        // The original exception is attached as the cause only when one is given.
        if (e != null) {
            ste.initCause(e);
        }
        return ste;
    }

    @Override
    public final void timedOut() {
        Socket it = this.socket;

        try {
            // Closing the socket is what interrupts any I/O still blocked on it.
            it.close();
        } catch (AssertionError error) {
            Logger logger = Logger.getLogger("okio.Okio");
            // Android may throw an AssertionError from getsockname while closing; only that case is logged.
            boolean getsocknameError = false;
            if (error.getCause() != null) {
                String message = error.getMessage();
                if (message != null ? StringsKt.contains(message, "getsockname failed", false) : false) {
                    getsocknameError = true;
                }
            }
            // Every AssertionError other than a getsockname failure with a cause is rethrown.
            if (!getsocknameError) {
                throw error;
            }
            Logger.getLogger("okio.Okio").log(Level.WARNING, "Failed to close timed out socket " + it, error);
        } catch (Exception e) {
            // Other close failures are only logged at WARNING, so timedOut returns normally.
            Logger.getLogger("okio.Okio").log(Level.WARNING, "Failed to close timed out socket " + it, e);
        }
    }

    public SocketTimeoutHandler(Socket socket) {
        this.socket = socket;
    }
}
