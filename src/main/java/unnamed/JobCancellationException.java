/*
 * CancellationException that carries the Deferred job it refers to and compares by value: two
 * instances are equal when message, job and cause all match, and hashCode mixes the same three.
 * fillInStackTrace records an empty stack, so creating one never captures the caller's frames.
 */
package unnamed;

import kotlinx.coroutines.Deferred;

import java.util.concurrent.CancellationException;

public final class JobCancellationException extends CancellationException {
    public final transient Deferred job;

    public JobCancellationException(String message, Throwable cause, Deferred job) {
        super(message);
        this.job = job;
        // The cause is set only when one is given, so getCause() stays null otherwise.
        if (cause != null) {
            initCause(cause);
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj != this) {
            if (obj instanceof JobCancellationException) {
                JobCancellationException jobCancellationException = (JobCancellationException) obj;
                if (ObjectUtils.equal(jobCancellationException.getMessage(), getMessage()) && ObjectUtils.equal(jobCancellationException.job, this.job) && ObjectUtils.equal(jobCancellationException.getCause(), getCause())) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final Throwable fillInStackTrace() {
        setStackTrace(new StackTraceElement[0]);
        return this;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null job and message; the result is (message * 31 + job) * 31 + cause,
        // with 0 used for a missing cause.
        int hashCode = this.job.hashCode() + (getMessage().hashCode() * 31);
        Throwable cause = getCause();
        return (hashCode * 31) + (cause != null ? cause.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return super.toString() + "; job=" + this.job;
    }
}
