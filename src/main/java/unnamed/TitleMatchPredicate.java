package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Kind 3: whether a library node's title (metadata.prefix) contains every search term, ignoring
 * case, as Companion.search matches a server's results. Any other kind is not in this copy.
 */
public final class TitleMatchPredicate implements Function1 {
    public final int kind;
    public final List terms;

    public TitleMatchPredicate(int kind, List terms) {
        this.kind = kind;
        this.terms = terms;
    }

    @Override
    public final Object invoke(Object obj) {
        if (this.kind == 3) {
            ChapterNode node = (ChapterNode) obj;
            EpgProgram metadata = node.metadata;
            String title = metadata != null ? metadata.prefix : null;
            if (title == null) {
                return Boolean.FALSE;
            }
            for (Object term : this.terms) {
                if (!StringExt.contains(title, (String) term, true)) {
                    return Boolean.FALSE;
                }
            }
            return Boolean.TRUE;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
