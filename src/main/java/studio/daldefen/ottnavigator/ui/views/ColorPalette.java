package studio.daldefen.ottnavigator.ui.views;

import android.graphics.Color;

/**
 * The colours of a generated channel label: the two ends of its gradient (dark, light) and an
 * accent. A name is given one of a fixed set of palettes by colorOf; paletteOf returns it.
 */
public final class ColorPalette {
    /** Hues of the fixed palettes, 30 degrees apart. */
    public static final int COUNT = 12;
    public static final ColorPalette[] palettes = new ColorPalette[COUNT];

    static {
        for (int i = 0; i < COUNT; i++) {
            float hue = i * 360f / COUNT;
            palettes[i] = new ColorPalette(Color.HSVToColor(new float[]{hue, 0.6f, 0.5f}),
                    Color.HSVToColor(new float[]{hue, 0.4f, 0.9f}), Color.HSVToColor(new float[]{hue, 0.8f, 0.8f}));
        }
    }

    public final int dark;
    public final int light;
    public final int accent;

    public ColorPalette(int dark, int light, int accent) {
        this.dark = dark;
        this.light = light;
        this.accent = accent;
    }

    /** The palette index of a name: the same name always gets the same palette. */
    public static int colorOf(String name) {
        return (name.hashCode() & 0x7fffffff) % COUNT;
    }

    public static ColorPalette paletteOf(int index) {
        return palettes[(index & 0x7fffffff) % COUNT];
    }
}
