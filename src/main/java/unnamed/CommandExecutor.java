package unnamed;

/**
 * The lazy value of LambdaDispatcher 2 (which nothing in this copy builds): a value resolved
 * against the updater's skipped-version setting. How is not in this copy: resolve throws.
 */
public final class CommandExecutor {
    private CommandExecutor() {
    }

    public static Object resolve(String value, Object skippedVersion) {
        throw new IllegalStateException("CommandExecutor.resolve is lost in this copy");
    }
}
