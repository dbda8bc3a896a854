package unnamed;

import java.util.Map;

/** The named colours a subtitle colour setting stores, looked up in the palette table. */
public final class ColorPresets {

    /** The colour set stored under this key, or null for an unknown or empty key. */
    public static ParamsHolder parse(String key) {
        if (key == null) return null;
        return ((Map<String, ParamsHolder>) PaletteEntry.PALETTES.getValue()).get(key);
    }
}
