package unnamed;

/** A release of the app as the update check reads it. */
public final class AppRelease {
    private AppRelease() {
    }

    /** Its name, version code, release time (epoch seconds, 0 when unknown) and whether this build is outdated. */
    public static final class Info {
        public final String name;
        public final int code;
        public final int time;
        public final boolean outdated;

        public Info(String name, int code, int time, boolean outdated) {
            this.name = name;
            this.code = code;
            this.time = time;
            this.outdated = outdated;
        }
    }
}
