/*
 * A DialogConfig subtype with no behavior of its own: its constructor forwards all sixteen
 * arguments, fifteen objects and a trailing int, unchanged and in the same order to DialogConfig.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class PlaybackSourceConfig extends DialogConfig {
    public PlaybackSourceConfig(Function1 blockTransform, Function1 function1, Function1 invokingComparator, Function1 action3, SettingsOptionsFactory settingsOptionsFactory, Settings2 settings2, CacheKeyInfo cacheKeyInfo, Function1 dpadKeyListener, Function1 settingsMessage, Function1 action6, Function1 action7, List list, Function1 action8, Function1 action9, Function1 action10, int i) {
        super(blockTransform, function1, invokingComparator, action3, settingsOptionsFactory, settings2, cacheKeyInfo, dpadKeyListener, settingsMessage, action6, action7, list, action8, action9, action10, i);
    }
}
