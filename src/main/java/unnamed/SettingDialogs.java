package unnamed;

import android.app.Activity;

import java.util.Map;

import kotlin.Unit;

/** The dialogs that edit a single setting from its row in the settings screens. */
public final class SettingDialogs {
    public static final SettingDialogs instance = new SettingDialogs();

    /** Lets the user edit a text setting, prefilled with its value. */
    public static void show(Activity activity, Settings2 setting) {
        Analytics2.open(activity, setting);
    }

    /**
     * Lists the named colours (PaletteEntry.PALETTES, the table the colour settings are read
     * through) with the stored one checked; the chosen one's key is stored, then onDone runs.
     */
    public static void showColorDialog(Function0 onDone, CacheKeyInfo setting, Activity activity, String title) {
        DialogBuilder dialog = new DialogBuilder(12, null, title, false);
        String current = setting.getString();
        for (Map.Entry<String, ParamsHolder> entry : PaletteEntry.PALETTES.getValue().entrySet()) {
            String key = entry.getKey();
            Function0<Unit> choose = () -> {
                setting.setValue(key);
                if (onDone != null) {
                    onDone.invoke();
                }
                return Unit.INSTANCE;
            };
            DialogBuilder.addItem(dialog, entry.getValue().label, null, null, false, false, null, null, null, null, null,
                    key.equals(current), false, null, null, false, null, null, null, choose, 0);
        }
        dialog.show(activity);
    }
}
