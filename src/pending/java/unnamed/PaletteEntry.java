package unnamed;

import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;

// One colour palette of the theme list: its style, the key it is chosen and stored by, its kind
// (-1 plain, 0 glass, 1 transparent, as the style name ends) and the key of its accent colours.
public final class PaletteEntry {
    // every palette, in the order the list shows them
    public static final Lazy<List<PaletteEntry>> ALL = LazyKt.lazy(new InitValueProvider(19));
    // the text colour sets (normal and highlight styles, sample colour) by key
    public static final Lazy<Map<String, ParamsHolder>> PALETTES = LazyKt.lazy(new SwitchTask4(21));
    public static final Lazy<Map<String, ParamsHolder>> BY_KEY = PALETTES;
    // key and style of the palette used when none is chosen
    public static final Lazy<Object> DEFAULT_STYLE = LazyKt.lazy(new ValueSupplier(20));

    public final int styleRes;
    public final String key;
    public final int kind;
    public final String accentKey;

    public PaletteEntry(final int styleRes, final String key, final int kind, final String accentKey) {
        this.styleRes = styleRes;
        this.key = key;
        this.kind = kind;
        this.accentKey = accentKey;
    }
}
