/*
 * Describes one box of the median-cut quantizer: an inclusive index range into the owner's
 * distinctColors, plus the per-channel bounds and total pixel count of the 15-bit colors in that
 * range. The constructor computes these at once. The quantizer shrinks end and calls fitBounds
 * again after each split, and uses volume to rank boxes for splitting.
 */
package unnamed;

public final class ColorBox {
    public final int start;
    /**
     * Not final, because a split moves it down to the split point, after which fitBounds must run
     * again.
     */
    public int end;
    public int minR;
    public int maxR;
    public int minG;
    public int maxG;
    public int minB;
    public int maxB;
    public int population;
    public final MedianCutQuantizer quantizer;

    public ColorBox(MedianCutQuantizer medianCutQuantizer, int start, int end) {
        this.quantizer = medianCutQuantizer;
        this.start = start;
        this.end = end;
        fitBounds();
    }

    public final void fitBounds() {
        MedianCutQuantizer owner = this.quantizer;
        int[] colors = owner.distinctColors;
        int[] counts = owner.histogram;
        int minRed = Integer.MAX_VALUE;
        int index = this.start;
        int minGreen = Integer.MAX_VALUE;
        int minBlue = Integer.MAX_VALUE;
        int maxRed = Integer.MIN_VALUE;
        int maxGreen = Integer.MIN_VALUE;
        int maxBlue = Integer.MIN_VALUE;
        int total = 0;
        for (; index <= this.end; index++) {
            int color = colors[index];
            // Population sums the histogram counts, so it counts pixels rather than distinct
            // colors.
            total += counts[color];
            int red = color >> 10 & 0x1f;
            int green = color >> 5 & 0x1f;
            int blue = color & 0x1f;
            if (red > maxRed) {
                maxRed = red;
            }
            if (red < minRed) {
                minRed = red;
            }
            if (green > maxGreen) {
                maxGreen = green;
            }
            if (green < minGreen) {
                minGreen = green;
            }
            if (blue > maxBlue) {
                maxBlue = blue;
            }
            if (blue < minBlue) {
                minBlue = blue;
            }
        }
        this.minR = minRed;
        this.maxR = maxRed;
        this.minG = minGreen;
        this.maxG = maxGreen;
        this.minB = minBlue;
        this.maxB = maxBlue;
        this.population = total;
    }

    /**
     * Multiplies the inclusive channel spans; e.g. red 3..7, green 4..4 and blue 10..12 give 5 * 1
     * * 3 = 15.
     */
    public final int volume() {
        int redSpan = this.maxR - this.minR + 1;
        int redGreenSpan = (this.maxG - this.minG + 1) * redSpan;
        return (this.maxB - this.minB + 1) * redGreenSpan;
    }
}
