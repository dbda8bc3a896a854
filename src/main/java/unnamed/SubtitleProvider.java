package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * Settings-row callbacks told apart by kind (backup section): 16 a row title, 17 a row icon, 15 a row's action.
 */
public final class SubtitleProvider implements Function1 {
    public final int kind;

    public SubtitleProvider(int kind) {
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
