package unnamed;

/**
 * The app's authorization answer as its reports carry it (RequestSender.sendReport writes its code byte).
 * Nothing in this copy obtains one, so App.authToken stays null and the reports carry 0.
 */
public final class AuthToken {
    public final int code;

    public AuthToken(int code) {
        this.code = code;
    }

    public int getCode() {
        return this.code;
    }
}
