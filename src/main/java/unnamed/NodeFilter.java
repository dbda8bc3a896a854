package unnamed;

import java.util.Set;

/** Which catalogue nodes a filter leaves out: by path, by id or by title. */
public final class NodeFilter {
    private NodeFilter() {
    }

    public static final class State {
        public final Set<String> paths;
        public final Set<String> ids;
        public final Set<String> titles;
        public final int flags;

        public State(Set<String> paths, Set<String> ids, Set<String> titles, int flags) {
            this.paths = paths;
            this.ids = ids;
            this.titles = titles;
            this.flags = flags;
        }

        /** A copy with the given values; each bit of keep (1 paths, 2 ids, 4 titles, 8 flags) keeps the state's own value instead. */
        public static State copy(State state, Set<String> paths, Set<String> ids, Set<String> titles, int flags, int keep) {
            return new State((keep & 1) != 0 ? state.paths : paths, (keep & 2) != 0 ? state.ids : ids,
                    (keep & 4) != 0 ? state.titles : titles, (keep & 8) != 0 ? state.flags : flags);
        }
    }
}
