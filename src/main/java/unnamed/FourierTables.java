package unnamed;

/** Precomputed tables and smoothing state for a 512-point FFT. */
public final class FourierTables {
    public static final float LN10 = (float) Math.log(10.0);

    /** Hann window: w[n] = 0.5 - 0.5*cos(2*pi*n/511). */
    public final float[] hannWindow;
    /** cos(2*pi*k/512) for k in [0, 256). */
    public final float[] cosTable;
    /** -sin(2*pi*k/512) for k in [0, 256). */
    public final float[] sinTable;
    /** Smoothed values per index. */
    public final float[] window = new float[16];
    public final float[] real = new float[512];
    public final float[] imag = new float[512];
    public final float[] magnitudes = new float[512];
    /** 9-bit bit-reversal indices for the 512-point FFT. */
    public final int[] bitReverse;
    public final int[] indexBuffer1;
    public final int[] indexBuffer2;
    /** Smoothed value used for negative indices. */
    public volatile float globalSmoothed;
    public int position;

    public FourierTables() {
        float[] hann = new float[512];
        int i = 0;
        for (int n = 0; n < 512; n++) {
            // Dividing by 511 rather than 512 makes the window symmetric: w[0] and w[511] are both
            // 0.
            hann[n] = (float) (0.5 - Math.cos(n * 6.283185307179586 / 511.0) * 0.5);
        }
        this.hannWindow = hann;
        float[] cos = new float[256];
        // Only k below 256, half of 512, is tabulated; the FFT twiddle factors need no more.
        for (int n = 0; n < 256; n++) {
            cos[n] = (float) Math.cos(n * 6.283185307179586 / 512.0);
        }
        this.cosTable = cos;
        float[] sin = new float[256];
        for (int n = 0; n < 256; n++) {
            sin[n] = -(float) Math.sin(n * 6.283185307179586 / 512.0);
        }
        this.sinTable = sin;
        int[] reversed = new int[512];
        for (; i < 512; i++) {
            // Integer.reverse moves bit 0 to bit 31, and the shift by 23 keeps the top 9 bits. For
            // example, 1 maps to 256 and 3 maps to 384.
            reversed[i] = Integer.reverse(i) >>> 23;
        }
        this.bitReverse = reversed;
        this.indexBuffer1 = new int[16];
        this.indexBuffer2 = new int[16];
    }

    /**
     * Updates the smoothed value at the index, or the global one for a negative index.
     * Rising inputs are blended in with factor 0.55; otherwise the value decays to
     * the larger of the input and 0.88 of the previous value.
     */
    public final void updateSmoothedValue(int index, float value) {
        // A non-negative index must be below 16, the size of window.
        float smoothed = index < 0 ? this.globalSmoothed : this.window[index];
        // Decay example: with previous 1.0 and input 0.5, the result is max(0.5, 0.88) = 0.88.
        smoothed = value > smoothed ? DispatchingAction.lerp(value, smoothed, 0.55f, smoothed) : Math.max(value, smoothed * 0.88f);

        if (index < 0) {
            this.globalSmoothed = smoothed;
        } else {
            this.window[index] = smoothed;
        }
    }

}
