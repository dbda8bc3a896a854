package unnamed;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The list of texts that SettingsLambda2 kind 19 picks by a decimal index (no caller builds that
 * case). Its entries are lost in this copy, so reading it throws.
 */
public final class Randomizer {
    public static final Lazy<List<String>> values = LazyKt.lazy(() -> {
        throw new IllegalStateException("Randomizer.values is lost in this copy");
    });

    private Randomizer() {
    }
}
