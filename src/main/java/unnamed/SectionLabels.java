package unnamed;

import java.util.List;

/** Collects the labels of the archive sections: one (id, title) pair per section. */
public final class SectionLabels {
    private SectionLabels() {
    }

    public static void collect(String id, String title, List out) {
        out.add(new Pair3(id, title));
    }
}
