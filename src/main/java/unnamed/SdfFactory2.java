package unnamed;

import java.util.LinkedHashMap;

/**
 * Lazy values. Kind 18: the channel settings' extra fields by name (Channel.writers; no field
 * definition survives in this copy, so the map starts empty and every unknown name is skipped on
 * reading). Kind 24: the label of the player menu style "edgeb3" (lost).
 */
public final class SdfFactory2 implements Function0 {
    public final int kind;

    public SdfFactory2(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 18:
                return new LinkedHashMap<String, JsonFieldWriter>();
            default:
                throw new IllegalStateException("kind " + this.kind);
        }
    }
}
