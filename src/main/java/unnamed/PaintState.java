/*
 * Pair of fill and stroke paints plus style attributes and related flags. A new instance sets up
 * anti-aliased, unhinted text defaults; the second constructor copies another instance field by
 * field, rebuilding each paint through Paint's copy constructor.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class PaintState {

    public final Paint fillPaint;
    public final Paint strokePaint;
    public boolean fillSet;
    public boolean strokeSet;
    public Bounds fillServer;
    public Bounds strokeServer;
    public StyleAttributes state;
    public boolean hasAlpha;

    public PaintState()
    {
        fillPaint = new Paint();
        // Both paints get the same flags and hinting; only the paint style differs.
        fillPaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        fillPaint.setHinting(Paint.HINTING_OFF);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setTypeface(Typeface.DEFAULT); // default text typeface

        strokePaint = new Paint();
        strokePaint.setFlags(Paint.ANTI_ALIAS_FLAG | Paint.LINEAR_TEXT_FLAG | Paint.SUBPIXEL_TEXT_FLAG);
        strokePaint.setHinting(Paint.HINTING_OFF);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setTypeface(Typeface.DEFAULT); // default text typeface

        state = StyleAttributes.createDefault();
    }

    public PaintState(PaintState copy)
    {
        fillSet = copy.fillSet;
        strokeSet = copy.strokeSet;

        fillPaint = new Paint(copy.fillPaint);
        strokePaint = new Paint(copy.strokePaint);

        // Null servers stay null in the copy; present ones go through the Bounds copy constructor.
        if (copy.fillServer != null)
            fillServer = new Bounds(copy.fillServer);
        if (copy.strokeServer != null)
            strokeServer = new Bounds(copy.strokeServer);

        hasAlpha = copy.hasAlpha;

        try
        {
            state = (StyleAttributes) copy.state.clone();
        } catch (CloneNotSupportedException e)
        {
            // If cloning the style attributes fails, the error is logged and the copy falls back
            // to the defaults a new instance gets, so state is never left null.
            Log.e("SVGAndroidRenderer", "Unexpected clone error", e);
            state = StyleAttributes.createDefault();
        }
    }
}
