/*
 * Passes its sixteen constructor arguments unchanged and in order to DialogConfig, adding no state
 * or behavior of its own.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class ImageLoaderBuilderDefaults extends DialogConfig {
    public ImageLoaderBuilderDefaults(Function1 function1, Function1 function2, Function1 function3, Function1 function4, SettingsOptionsFactory settingsOptionsFactory, Settings2 logger, CacheKeyInfo cacheKeyInfo, Function1 function5, Function1 function6, Function1 function7, Function1 function8, List policy, Function1 function9, Function1 function10, Function1 function11, int mainDispatcher) {
        super(function1, function2, function3, function4, settingsOptionsFactory, logger, cacheKeyInfo, function5, function6, function7, function8, policy, function9, function10, function11, mainDispatcher);
    }
}
