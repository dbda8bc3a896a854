/*
 * Adds no state or behaviour to DialogConfig; its constructor passes all sixteen arguments, ending
 * with the int flags, to the superclass unchanged and in the same order.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import java.util.List;

public final class ImageLoaderConfig extends DialogConfig {

    public ImageLoaderConfig(Function1 onSelected, Function1 onCancel, Function1 onCommit, Function1 onDismiss, SettingsOptionsFactory optionsFactory, Settings2 optionBuilder, CacheKeyInfo initialScrollPosition, Function1 onCreate, Function1 onAttach, Function1 onDetach, Function1 onCreateView, List extras, Function1 onViewCreated, Function1 onDestroyView, Function1 showDivider, int flags) {
        super(onSelected, onCancel, onCommit, onDismiss, optionsFactory, optionBuilder, initialScrollPosition, onCreate, onAttach, onDetach, onCreateView, extras, onViewCreated, onDestroyView, showDivider, flags);
    }
}
