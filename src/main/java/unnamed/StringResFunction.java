/*
 * A Function1 whose kind picks what invoke returns, and the argument is ignored. Only kind 11 is
 * handled, and it returns the vertical_gallery_view string from the app context.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

/**
 * Catalog view-option callbacks told apart by kind: 11 the vertical-gallery row title.
 */
public final class StringResFunction implements Function1 {
    public final int kind;

    public StringResFunction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 11:
                return App.appContext.getString(R.string.vertical_gallery_view);
            default:
                // Any other kind throws IllegalStateException naming it when invoked, not at
                // construction.
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
