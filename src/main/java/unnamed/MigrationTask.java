/*
 * Describes one preference migration: the version it starts from, the version it brings the data
 * to, whether it runs in the startup phase, and a condition checked before it is chosen.
 */
package unnamed;

public final class MigrationTask {
    public final int fromVersion;
    public final int toVersion;
    public final boolean runOnStartup;
    public final Function0<Boolean> condition;

    public MigrationTask(int from, int to, int mode) {
        // The 4 bit of mode clears runOnStartup: mode 12 has it set, so false; mode 8 lacks it, so
        // true.
        this(from, to, (4 & mode) == 0, new ProviderFactory(16));
    }

    public MigrationTask(int from, int to, boolean runOnStartup, Function0<Boolean> condition) {
        this.fromVersion = from;
        this.toVersion = to;
        this.runOnStartup = runOnStartup;
        this.condition = condition;
    }
}
