package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Lambdas picked by kind. Kind 1 is the error listener of the remote playlist's host loop (ArgTask
 * 4): when a host answered with an HTTP code, the flag is set so that the other hosts are not
 * tried. Kind 9 is the filter of ChannelMatchTask: the VOD items titled with the name. Kind 7 is
 * the item loader of a catalog source (SortableCatalogScreen's ItemCache): the items of the asked
 * ranks are the source's loaded entries (CatalogSource.extraItem; null for a rank of the stored
 * blocks, whose reading is not in this copy), handed to done in the same order. Kind 3 is not in
 * this copy and throws.
 */
public final class EventFlusher implements Function1, Function2 {
    public final int kind;
    public final Object target;

    public EventFlusher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        if (this.kind == 9) {
            ChapterNode node = (ChapterNode) arg;
            return Boolean.valueOf(((String) this.target).equals(node.metadata.prefix));
        }
        throw new IllegalStateException("kind " + this.kind);
    }

    @Override
    public final Object invoke(Object first, Object second) {
        if (this.kind == 7) {
            CatalogSource source = (CatalogSource) this.target;
            int[] ranks = (int[]) first;
            java.util.ArrayList<ChapterNode> items = new java.util.ArrayList<>(ranks.length);
            for (int rank : ranks) {
                items.add(source.extraItem(rank));
            }
            ((Function1) second).invoke(items);
            return Unit.INSTANCE;
        }
        if (this.kind == 1) {
            if (first != null) {
                ((boolean[]) this.target)[0] = true;
            }
            return Unit.INSTANCE;
        }
        throw new IllegalStateException("kind " + this.kind);
    }
}
