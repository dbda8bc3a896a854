package unnamed;

/**
 * Lost lambdas of two screens, by kind. Kind 1 (activity, recording server config, label, done
 * action) runs after a recording server's connection check failed and its message is shown
 * (DelayedActivityAction); kind 2 (callback, host, permission request, activity) is a permission
 * row's action, run at once or after the PIN. Their bodies are lost, so they throw.
 */
public final class ErrorHandler2 implements Function0 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final int kind;

    public ErrorHandler2(Object first, Object second, Object third, Object fourth, int kind) {
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        throw new IllegalStateException("kind " + this.kind);
    }
}
