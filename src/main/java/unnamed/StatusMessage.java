/*
 * Holds whether an operation succeeded and its message, both fixed when built.
 */
package unnamed;

public final class StatusMessage {
    public final boolean success;
    public final String message;

    public StatusMessage(boolean success, String message) {
        this.success = success;

        this.message = message;
    }
}
