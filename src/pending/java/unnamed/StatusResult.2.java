package unnamed;

public final class StatusResult {
    public final boolean success;
    public final String message;

    public StatusResult(boolean success, String message) {
        this.success = success;

        this.message = message;
    }
}
