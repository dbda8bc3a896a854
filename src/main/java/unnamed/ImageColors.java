package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * The colours taken from a picture: the average of its opaque pixels, used as the backdrop behind
 * the picture, and whether that backdrop is dark.
 */
public final class ImageColors {
    public final int background;
    public final boolean dark;

    public ImageColors(int background) {
        this.background = background;
        // Perceived brightness with the 299/587/114 weights, on a 0..255 scale.
        int brightness = (Color.red(background) * 299 + Color.green(background) * 587 + Color.blue(background) * 114) / 1000;
        this.dark = brightness < 128;
    }

    /** Averages the pixels that are at least half opaque, sampled on a grid of at most 32 x 32; null when there are none. */
    public static ImageColors of(Bitmap bitmap) {
        if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int stepX = Math.max(1, width / 32);
        int stepY = Math.max(1, height / 32);
        long red = 0;
        long green = 0;
        long blue = 0;
        int count = 0;
        for (int y = 0; y < height; y += stepY) {
            for (int x = 0; x < width; x += stepX) {
                int pixel = bitmap.getPixel(x, y);
                if (Color.alpha(pixel) >= 128) {
                    red += Color.red(pixel);
                    green += Color.green(pixel);
                    blue += Color.blue(pixel);
                    count++;
                }
            }
        }
        if (count == 0) {
            return null;
        }
        return new ImageColors(Color.rgb((int) (red / count), (int) (green / count), (int) (blue / count)));
    }
}
