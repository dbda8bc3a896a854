/*
 * Thin wrappers over platform text calls: the digit strings of ICU decimal symbols, setting a
 * TextView's first-baseline-to-top height, and reading an AppCompatTextView's precomputed text
 * parameters.
 */
package unnamed;

import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public final class TextLayoutHelper {
    public static String[] getDigitStrings(final DecimalFormatSymbols symbols) {
        return symbols.getDigitStrings();
    }

    public static void setBaselineHeight(final TextView textView, final int height) {
        textView.setFirstBaselineToTopHeight(height);
    }

    public static PrecomputedText.Params getTextMetricsParams(final AppCompatTextView appCompatTextView) {
        return appCompatTextView.getTextMetricsParams();
    }
}
