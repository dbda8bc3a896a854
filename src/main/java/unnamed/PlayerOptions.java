/*
 * Returns the options from ProxyCheck.optionsProvider, cast unchecked to a list of strings. When
 * no provider is set or it returns null, the result is an empty list.
 */
package unnamed;

import java.util.Collections;
import java.util.List;

/**
 * The extra options the VLC engine is started with.
 */
public final class PlayerOptions {
    public static final PlayerOptions INSTANCE = new PlayerOptions();

    private PlayerOptions() {
    }

    @SuppressWarnings("unchecked")
    public final List<String> options() {
        kotlin.jvm.functions.Function0 provider = ProxyCheck.optionsProvider;
        Object options = provider != null ? provider.invoke() : null;
        return options != null ? (List<String>) options : Collections.<String>emptyList();
    }
}
