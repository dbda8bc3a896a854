package unnamed;

import kotlin.jvm.functions.Function1;

/** Item keys of the catalog lists, by kind. Kind 10: a category is known by its id. */
public final class CategoryDiff implements Function1 {
    public final int kind;

    public CategoryDiff(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 10:
                return ((VodCategory) obj).id;
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
