/*
 * Logger4 that records calls as LogEntry objects appended to a queue instead of writing them
 * anywhere. Every level reports itself as enabled. Each entry gets the logger's source and an
 * argument array. Methods that take only a message or an exception add an entry whose args are
 * null. deque must be assigned before any log call, because nothing here creates it.
 */
package unnamed;

import java.io.IOException;
import java.util.Queue;

public final class QueueLogger implements Logger4 {
    public Queue<LogEntry> deque;
    public LogSource logger;
    public String name;

    public final void enqueue(Object[] objArr) {
        LogEntry logEntry = new LogEntry();
        System.currentTimeMillis();
        logEntry.source = this.logger;
        Thread.currentThread().getName();
        logEntry.args = objArr;
        this.deque.add(logEntry);
    }

    @Override // Logger4
    public String getName() {
        return this.name;
    }

    @Override // Logger4
    public boolean isDebugEnabled() {
        return true;
    }

    @Override // Logger4
    public boolean isErrorEnabled() {
        return true;
    }

    @Override // Logger4
    public boolean isWarnEnabled() {
        return true;
    }

    @Override // Logger4
    public void logDebug(Object obj) {
        enqueue(new Object[]{obj});
    }

    @Override // Logger4
    public void logError(String str) {
        enqueue(null);
    }

    @Override // Logger4
    public void logException(Exception exc, String str) {
        enqueue(null);
    }

    @Override // Logger4
    public void logExceptionAlt(Exception exc, String str) {
        enqueue(null);
    }

    @Override // Logger4
    public void logInfo(String str) {
        enqueue(null);
    }

    @Override // Logger4
    public void logIoException(String str, IOException iOException) {
        enqueue(null);
    }

    @Override // Logger4
    public void logNotice(String str) {
        enqueue(null);
    }

    @Override // Logger4
    public void logPair(Object obj, Object obj2) {
        // When the second argument is a Throwable, only the first is kept in the entry.
        if (!(obj2 instanceof Throwable)) {
            enqueue(new Object[]{obj, obj2});
        } else {
            enqueue(new Object[]{obj});
        }
    }

    @Override // Logger4
    public void logPairAlt(Object obj, Object obj2) {
        if (!(obj2 instanceof Throwable)) {
            enqueue(new Object[]{obj, obj2});
        } else {
            enqueue(new Object[]{obj});
        }
    }

    @Override // Logger4
    public void logStringException(String str, Exception exc) {
        enqueue(null);
    }

    @Override // Logger4
    public void logThrowable(String str, Throwable th) {
        enqueue(null);
    }

    @Override // Logger4
    public void logTrace(String str) {
        enqueue(null);
    }

    @Override // Logger4
    public void logVarargs(Object... objArr) {
        // The last argument counts as an exception only when it is a Throwable, and an empty array
        // has none.
        Throwable th2 = objArr.length != 0 ? objArr[objArr.length - 1] instanceof Throwable ? (Throwable) objArr[objArr.length - 1] : null : null;
        if (th2 != null) {
            if (objArr.length != 0) {
                int length = objArr.length - 1;
                Object[] objArr2 = new Object[length];
                // For example, ("a", 5, ex) is stored as ["a", 5]. A lone Throwable leaves a
                // zero-length copy, so arraycopy is skipped and an empty array is queued.
                if (length > 0) {
                    System.arraycopy(objArr, 0, objArr2, 0, length);
                }
                enqueue(objArr2);
                return;
            }
            InternalLog.report("non-sensical empty or null argument array");
            return;
        }
        enqueue(objArr);
    }

    @Override // Logger4
    public void logWarning(String str) {
        enqueue(null);
    }
}
