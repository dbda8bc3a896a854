/*
 * Final subclass of DialogConfig that adds no fields or methods. Its one constructor passes all
 * sixteen arguments, including the trailing int mask, unchanged to the superclass constructor, so
 * all behaviour comes from DialogConfig.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class ExtendedFetcher extends DialogConfig {
    public ExtendedFetcher(Function1 data, Function1 isEnabled, Function1 itemBuilder, Function1 isChecked, SettingsOptionsFactory optionsFactory, Settings2 callback, CacheKeyInfo selected, Function1 defaultValue, Function1 position, Function1 layoutRes, Function1 itemDecoration, List onDismiss, Function1 exitAnim, Function1 onKeyClick, Function1 messageResolver, int mask) {
        super(data, isEnabled, itemBuilder, isChecked, optionsFactory, callback, selected, defaultValue, position, layoutRes, itemDecoration, onDismiss, exitAnim, onKeyClick, messageResolver, mask);
    }
}
