/*
 * Reduces an ARGB pixel array to at most maxColors Palette swatches by median cut. Pixels are
 * quantized to 15-bit colors and counted in a histogram, and colors rejected by any filter are
 * zeroed out. The remaining colors are listed in ascending order in distinctColors. If few enough
 * remain, each one becomes a swatch; otherwise ColorBox ranges over distinctColors are split,
 * largest volume first, and each final box yields one averaged swatch. Splitting reorders slices
 * of distinctColors in place.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;
import androidx.palette.graphics.Palette;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.PriorityQueue;

public final class MedianCutQuantizer {
    public final Palette.Filter[] filters;
    public final int[] histogram;
    public final float[] hsl = new float[3];
    public final int[] distinctColors;
    public final ArrayList swatches;

    public MedianCutQuantizer(int[] pixels, int maxColors, Palette.Filter[] colorFilters) {
        this.filters = colorFilters;
        // One bucket per 15-bit color (5 bits per channel)
        this.histogram = new int[32768];
        for (int pixelIndex = 0; pixelIndex < pixels.length; pixelIndex++) {
            int pixel = pixels[pixelIndex];
            // The caller's array is overwritten with the packed value red << 10 | green << 5 |
            // blue; e.g. an 8-bit red of 200 becomes 200 >> 3 = 25.
            int red = scaleChannel(Color.red(pixel), 8, 5);
            int green = scaleChannel(Color.green(pixel), 8, 5);
            int quantized = scaleChannel(Color.blue(pixel), 8, 5) | (red << 10 | green << 5);
            pixels[pixelIndex] = quantized;
            this.histogram[quantized] = this.histogram[quantized] + 1;
        }
        int distinctCount = 0;
        for (int color = 0; color < 32768; color++) {
            if (this.histogram[color] > 0) {
                int rgb = Color.rgb(scaleChannel(color >> 10 & 0x1f, 5, 8), scaleChannel(color >> 5 & 0x1f, 5, 8), scaleChannel(color & 0x1f, 5, 8));
                float[] colorHsl = this.hsl;
                ColorUtils.colorToHSL(rgb, colorHsl);
                Palette.Filter[] activeFilters = this.filters;
                // A rejected color's count is set to 0, so the next check and the distinct list
                // both skip it; with no filters, every counted color stays.
                if (activeFilters != null && activeFilters.length > 0) {
                    for (Palette.Filter filter : activeFilters) {
                        if (!filter.isAllowed(rgb, colorHsl)) {
                            this.histogram[color] = 0;
                            break;
                        }
                    }
                }
            }
            if (this.histogram[color] > 0) {
                distinctCount++;
            }
        }
        this.distinctColors = new int[distinctCount];
        int next = 0;
        for (int color = 0; color < 32768; color++) {
            if (this.histogram[color] > 0) {
                this.distinctColors[next] = color;
                next++;
            }
        }
        // With few enough colors, each distinct color becomes its own swatch, widened back to 8
        // bits, with its pixel count as population.
        if (distinctCount <= maxColors) {
            this.swatches = new ArrayList();
            for (int index = 0; index < distinctCount; index++) {
                int color = this.distinctColors[index];
                this.swatches.add(new Palette.Swatch(Color.rgb(scaleChannel(color >> 10 & 0x1f, 5, 8), scaleChannel(color >> 5 & 0x1f, 5, 8), scaleChannel(color & 0x1f, 5, 8)), this.histogram[color]));
            }
            return;
        }
        PriorityQueue<ColorBox> priorityQueue = new PriorityQueue<>(maxColors, volumeComparator);
        priorityQueue.offer(new ColorBox(this, 0, this.distinctColors.length - 1));
        while (priorityQueue.size() < maxColors) {
            ColorBox colorBox = priorityQueue.poll();
            if (colorBox == null) {
                break;
            }
            int end = colorBox.end;
            int start = colorBox.start;
            // A one-color box has volume 1, the minimum, so when such a box is at the head, no box
            // left can be split and the loop ends.
            if (end + 1 - start <= 1) {
                break;
            }
            MedianCutQuantizer owner = colorBox.quantizer;
            if (end + 1 - start <= 1) {
                Errors.fail("Can not split a box with only 1 color");
                throw null;
            }
            int redRange = colorBox.maxR - colorBox.minR;
            int greenRange = colorBox.maxG - colorBox.minG;
            int blueRange = colorBox.maxB - colorBox.minB;
            int dimension;
            if (redRange >= greenRange && redRange >= blueRange) {
                dimension = -3;
            } else if (greenRange >= redRange && greenRange >= blueRange) {
                dimension = -2;
            } else {
                dimension = -1;
            }
            int[] colors = owner.distinctColors;
            int[] counts = owner.histogram;
            // Sort by the widest channel, then restore the channel order
            rotateChannelInterleaved(colors, dimension, start, end);
            // Arrays.sort takes an exclusive end, hence end + 1; with the widest channel in the
            // top bits, sorting the packed ints orders the slice by that channel first.
            Arrays.sort(colors, start, colorBox.end + 1);
            rotateChannelInterleaved(colors, dimension, start, colorBox.end);
            // The split index is the first color at which the running pixel count reaches half the
            // population, capped at end - 1 so the upper box keeps at least one color. For
            // example, counts 1, 1, 1, 10 give population 13 and half 6, which is reached only at
            // index 3, so the split falls at index 2.
            int midPoint = colorBox.population / 2;
            int splitPoint = start;
            int index = start;
            int count = 0;
            while (true) {
                int upper = colorBox.end;
                if (index > upper) {
                    break;
                }
                count += counts[colors[index]];
                if (count >= midPoint) {
                    upper--;
                    splitPoint = Math.min(upper, index);
                    break;
                }
                index++;
            }
            // The new box takes the upper part and the polled box is cut to the lower part; both
            // go back into the queue so they are ranked by their new volumes.
            ColorBox splitBox = new ColorBox(owner, splitPoint + 1, colorBox.end);
            colorBox.end = splitPoint;
            colorBox.fitBounds();
            priorityQueue.offer(splitBox);
            priorityQueue.offer(colorBox);
        }
        ArrayList arrayList = new ArrayList(priorityQueue.size());
        boxes:
        for (ColorBox colorBox : priorityQueue) {
            MedianCutQuantizer owner = colorBox.quantizer;
            int[] colors = owner.distinctColors;
            int[] counts = owner.histogram;
            int redSum = 0;
            int population = 0;
            int greenSum = 0;
            int blueSum = 0;
            // Averages each 5-bit channel weighted by pixel count; the population is above zero
            // because each listed color has a positive count.
            for (int index = colorBox.start; index <= colorBox.end; index++) {
                int color = colors[index];
                int colorCount = counts[color];
                population += colorCount;
                redSum = (color >> 10 & 0x1f) * colorCount + redSum;
                greenSum = (color >> 5 & 0x1f) * colorCount + greenSum;
                blueSum += colorCount * (color & 0x1f);
            }
            float total = population;
            int red = Math.round(redSum / total);
            int green = Math.round(greenSum / total);
            int blue = Math.round(blueSum / total);
            Palette.Swatch swatch = new Palette.Swatch(Color.rgb(scaleChannel(red, 5, 8), scaleChannel(green, 5, 8), scaleChannel(blue, 5, 8)), population);
            float[] swatchHsl = swatch.getHsl();
            Palette.Filter[] activeFilters = this.filters;
            // Filters run again on the averaged color, which may match no member, and a rejected
            // box yields no swatch, so fewer than maxColors swatches can result.
            if (activeFilters != null && activeFilters.length > 0) {
                for (Palette.Filter filter : activeFilters) {
                    if (!filter.isAllowed(swatch.getRgb(), swatchHsl)) {
                        continue boxes;
                    }
                }
            }
            arrayList.add(swatch);
        }
        this.swatches = arrayList;
    }

    /**
     * Moves the chosen channel into the top bits of colors[lower..upper]: -2 maps (r, g, b) to (g,
     * r, b) and -1 maps it to (b, g, r). Each mapping is its own inverse, so a second call
     * restores the order. -3 and any other value leave the array unchanged.
     */
    public static void rotateChannelInterleaved(int[] colors, int dimension, int lower, int upper) {
        if (dimension != -2) {
            if (dimension == -1) {
                for (; lower <= upper; lower++) {
                    int color = colors[lower];
                    colors[lower] = color >> 10 & 0x1f | ((color & 0x1f) << 10 | (color >> 5 & 0x1f) << 5);
                }
            }
        } else {
            for (; lower <= upper; lower++) {
                int color = colors[lower];
                colors[lower] = color & 0x1f | ((color >> 5 & 0x1f) << 10 | (color >> 10 & 0x1f) << 5);
            }
        }
    }

    /**
     * Shifts between channel widths and masks to toBits; e.g. 255 from 8 to 5 bits gives 31, and
     * 31 back to 8 bits gives 248, so the dropped low bits are not restored.
     */
    public static int scaleChannel(int value, int fromBits, int toBits) {
        int shifted;
        if (toBits > fromBits) {
            shifted = value << (toBits - fromBits);
        } else {
            shifted = value >> (fromBits - toBits);
        }
        return shifted & ((1 << toBits) - 1);
    }

    public static final Comparator volumeComparator = new Comparator() {
        @Override
        public final int compare(Object obj, Object obj2) {
            // Reversed subtraction puts larger volumes first; volumes are at most 32768, so the
            // difference cannot overflow.
            return ((ColorBox) obj2).volume() - ((ColorBox) obj).volume();
        }
    };
}
