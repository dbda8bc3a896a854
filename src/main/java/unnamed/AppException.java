/*
 * Exception type whose two constructors hand a message, or nothing, to RuntimeFailure.
 */
package unnamed;

public class AppException extends RuntimeFailure {
    public AppException(final String msg) {
        super(msg);
    }
    public AppException() {}
}
