/*
 * Releasable callback that is offered a Throwable and answers with a boolean from handleError.
 */
package unnamed;

public interface ErrorHandler extends Releasable {
    boolean handleError(Throwable error);
}
