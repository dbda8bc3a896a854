package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind (backup section): 14 the URL group title, 15 a row icon, 16 a row's action.
 */
public final class ColorProvider implements Function1 {
    public final int kind;

    public ColorProvider(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
