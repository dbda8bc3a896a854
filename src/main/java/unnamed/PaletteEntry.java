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

    // the palette last drawn for each random key, by kind
    public static final Map<Integer, PaletteEntry> DRAWN = new java.util.HashMap<>();

    // A random palette of a kind (-1 plain, 0 glass, 1 transparent; MIN_VALUE: any kind), as the
    // four "random choice" theme keys give it. With redraw a new palette is drawn (each screen start
    // applies one); without, the one last drawn for that kind (the theme list shows it).
    public static synchronized PaletteEntry pickPalette(final int kind, final boolean redraw) {
        PaletteEntry entry = DRAWN.get(kind);
        if (entry == null || redraw) {
            final List<PaletteEntry> candidates = new java.util.ArrayList<>();
            for (final PaletteEntry it : ALL.getValue()) {
                if (kind == Integer.MIN_VALUE || it.kind == kind) {
                    candidates.add(it);
                }
            }
            entry = candidates.get(new java.util.Random().nextInt(candidates.size()));
            DRAWN.put(kind, entry);
        }
        return entry;
    }

    // The key and style (Pair3.second) of pickPalette's palette.
    public static Pair3<String, Integer> styleFor(final int kind, final boolean redraw) {
        final PaletteEntry entry = pickPalette(kind, redraw);
        return new Pair3<>(entry.key, Integer.valueOf(entry.styleRes));
    }
}
