package unnamed;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * The first group of the MenuCatalog tree: a settings page like any DialogConfig; all sixteen
 * arguments go to DialogConfig unchanged and in the same order.
 */
public final class ConfigWallpaper extends DialogConfig {
    public ConfigWallpaper(Function1 title, Function1 subtitle, Function1 description, Function1 icon, SettingsOptionsFactory options, Settings2 setting, CacheKeyInfo key, Function1 extras, Function1 requiredPermissions, Function1 optionalPermissions, Function1 visibility, List children, Function1 onShow, Function1 onDismiss, Function1 onCancel, int mask) {
        super(title, subtitle, description, icon, options, setting, key, extras, requiredPermissions, optionalPermissions, visibility, children, onShow, onDismiss, onCancel, mask);
    }
}
