/*
 * Logging contract with a name, three level checks, and many entry points that take messages,
 * exceptions, object pairs or varargs.
 */
package unnamed;

import java.io.IOException;

public interface Logger4 {

    void logDebug(Object message);

    void logError(String message);

    void logException(Exception exception, String message);

    void logExceptionAlt(Exception exception, String message);

    void logIoException(String message, IOException exception);

    void logInfo(String message);

    void logNotice(String message);

    void logPair(Object first, Object second);

    void logPairAlt(Object first, Object second);

    void logStringException(String message, Exception exception);

    void logThrowable(String message, Throwable throwable);

    void logTrace(String message);

    void logVarargs(Object... args);

    void logWarning(String message);

    /**
     * Lets callers skip building costly debug messages when that level is off.
     */
    boolean isDebugEnabled();

    boolean isErrorEnabled();

    boolean isWarnEnabled();

    String getName();
}
