/*
 * Owns a fixed-size ARGB_8888 bitmap with a Canvas that draws into it. It fills the whole bitmap
 * with a color, using one Paint cached per color in an insertion-ordered map. The static
 * initializer builds an array of the Bitmap.CompressFormat names when the class loads.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;

public final class PaintCanvas {
    static {
        Bitmap.CompressFormat[] values = Bitmap.CompressFormat.values();
        ArrayList arrayList = new ArrayList(values.length);
        for (Bitmap.CompressFormat compressFormat : values) {
            arrayList.add(compressFormat.name());
        }
        Object[] array = arrayList.toArray(new String[0]);
    }

    public final int width;
    public final int height;
    public final android.graphics.Bitmap bitmap;
    public final Canvas canvas;
    public final LinkedHashMap paints;

    public PaintCanvas(int i, int i2) {
        this.width = i;
        this.height = i2;
        // Bitmap.createBitmap throws IllegalArgumentException when the width or height is not
        // positive, so construction fails for a zero size.
        android.graphics.Bitmap createBitmap = android.graphics.Bitmap.createBitmap(i, i2, android.graphics.Bitmap.Config.ARGB_8888);
        this.bitmap = createBitmap;
        this.canvas = new Canvas(createBitmap);
        this.paints = new LinkedHashMap();
    }

    public final void fillWithColor(int i) {
        Rect rect = new Rect(0, 0, this.width, this.height);
        Paint.Style style = Paint.Style.FILL;
        LinkedHashMap linkedHashMap = this.paints;
        Integer valueOf = i;
        // The first use of a color creates and caches its Paint, and later calls reuse it, so the
        // map grows by one entry per distinct color.
        if (!linkedHashMap.containsKey(valueOf)) {
            Paint paint = new Paint();
            paint.setColor(i);
            linkedHashMap.put(valueOf, paint);
        }
        Object obj = linkedHashMap.get(Integer.valueOf(i));
        Paint paint2 = (Paint) obj;
        // The style is forced to FILL before drawing because the cached Paint objects sit in a
        // public map, where their style can be changed.
        if (paint2.getStyle() != style) {
            paint2.setStyle(style);
        }
        // Covers the full rect, for example 0,0 to 320,240 on a 320 by 240 canvas, so every pixel
        // takes the color.
        this.canvas.drawRect(rect, paint2);
    }
}
