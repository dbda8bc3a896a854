/*
 * Logger4 that discards everything. Each log method has an empty body, isDebugEnabled,
 * isErrorEnabled and isWarnEnabled all report false, and getName returns "NOP".
 */
package unnamed;

import java.io.IOException;
import java.io.Serializable;

public final class NopLogger implements Logger4, Serializable {
    /**
     * Shared instance. The implicit public constructor still allows other instances, and
     * deserializing yields a new object rather than INSTANCE, so identity checks against it can
     * fail.
     */
    public static final NopLogger INSTANCE = new NopLogger();

    @Override
    public final void logInfo(String msg) {
    }

    @Override
    public final void logPair(Object p0, Object p1) {
    }

    @Override
    public final void logException(Exception e, String msg) {
    }

    @Override
    public final void logVarargs(Object... arguments) {
    }

    @Override
    public final void logIoException(String msg, IOException e) {
    }

    @Override
    public final void logDebug(Object msg) {
    }

    @Override
    public final boolean isDebugEnabled() {
        return false;
    }

    @Override
    public final void logWarning(String msg) {
    }

    @Override
    public final String getName() {
        return "NOP";
    }

    @Override
    public final boolean isErrorEnabled() {
        return false;
    }

    @Override
    public final boolean isWarnEnabled() {
        return false;
    }

    @Override
    public final void logPairAlt(Object p0, Object p1) {
    }

    /**
     * Gives the fully qualified class name followed by "(NOP)".
     */
    @Override // java.lang.Object
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(NopLogger.class.getName());
        sb.append("(NOP)");
        return sb.toString();
    }

    @Override
    public final void logStringException(String p0, Exception p1) {
    }

    @Override
    public final void logError(String msg) {
    }

    @Override
    public final void logThrowable(String msg, Throwable t) {
    }

    @Override
    public final void logTrace(String msg) {
    }

    @Override
    public final void logNotice(String msg) {
    }

    @Override
    public final void logExceptionAlt(Exception e, String msg) {
    }
}
