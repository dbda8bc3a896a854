package unnamed;

/** Keeps the episodes of one show (LambdaTask kind 14 compares each episode's show title with it). */
public final class EpisodeFilter {
    public final Show show;

    public EpisodeFilter(Show show) {
        this.show = show;
    }

    public static final class Show {
        public final String title;

        public Show(String title) {
            this.title = title;
        }
    }
}
