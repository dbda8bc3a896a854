/*
 * Holds the paints, path and three black shades used for drawing shadows: black with alpha 68, 20
 * and 0 for the start, middle and end colors. The static color arrays start zero-filled, which
 * means fully transparent. They are sized to match their stop arrays and are shared by every
 * instance.
 */
package unnamed;

import androidx.core.graphics.ColorUtils;

import android.graphics.Paint;
import android.graphics.Path;

public final class ShadowRenderer {


	public static final int[] cornerColors;


	public static final float[] cornerStops;


	public static final int[] shadowColors;


	public static final float[] shadowStops;


	public final int endShadowColor;

	public final Paint edgePaint;


	public final Paint fillPaint;


	public final Path path_;


	public final int midShadowColor;


	public final int startShadowColor;


	public final Paint transparentPaint;

	public ShadowRenderer() {

		path_ = new Path();
		transparentPaint = new Paint();
		shadowPaint = new Paint();
		startShadowColor = ColorUtils.setAlphaComponent(-16777216, 68);
		midShadowColor = ColorUtils.setAlphaComponent(-16777216, 20);
		endShadowColor = ColorUtils.setAlphaComponent(-16777216, 0);
		shadowPaint.setColor(startShadowColor);
		transparentPaint.setColor(0);
		// Flag 4 is DITHER_FLAG; edgePaint is copied from fillPaint after setStyle, so it also
		// gets FILL and dithering.
		fillPaint = new Paint(4);
		fillPaint.setStyle(Paint.Style.FILL);
		edgePaint = new Paint(fillPaint);
	}

	public final Paint shadowPaint;


	static {
		shadowColors = new int[3];
		shadowStops = new float[] { 0.0f, 0.5f, 1.0f };
		cornerColors = new int[4];
		cornerStops = new float[] { 0.0f, 0.0f, 0.5f, 1.0f };
	}
}
