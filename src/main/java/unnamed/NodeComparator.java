package unnamed;

import java.util.Comparator;

/** Orders catalogue items by their rating, best first (the "top rated" discover list). */
public final class NodeComparator implements Comparator {
    public final int kind;

    public NodeComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        return Double.compare(((ChapterNode) b).metadata.ratingValue, ((ChapterNode) a).metadata.ratingValue);
    }
}
