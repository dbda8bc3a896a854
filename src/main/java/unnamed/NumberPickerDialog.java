package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.LongRange;

/**
 * Picks a signed value (a time offset) with a row of minus/plus buttons per step, kept within
 * {@code range}. OK hands the value to {@code onApply}; each change goes to {@code onChange} at once;
 * {@code onDone} runs when the dialog closes. The last argument is the Kotlin default-argument mask
 * of the callers; the arguments they leave out are passed as null.
 */
public final class NumberPickerDialog {
    public final String title;
    public long value;
    public final List<NumberPickerDialog$Step> steps;
    public final LongRange range;
    public final Function0 onDone;
    public final String key;
    public final Function1 onApply;
    public final Function1 onChange;
    public AlertDialog dialog;

    public NumberPickerDialog(String title, long value, List<NumberPickerDialog$Step> steps, LongRange range,
                              Function0 onDone, String key, Function1 onApply, Function1 onChange, int mask) {
        this.title = title;
        this.value = value;
        this.steps = steps;
        this.range = range;
        this.onDone = onDone;
        this.key = key;
        this.onApply = onApply;
        this.onChange = onChange;
    }

    /** Text of the value: sign, then each step's share with its label, largest unit first. */
    public String format(long v) {
        StringBuilder sb = new StringBuilder(v < 0 ? "-" : "+");
        long rest = Math.abs(v);
        for (int i = 0; i < steps.size(); i++) {
            NumberPickerDialog$Step step = steps.get(i);
            long part = rest / step.unit;
            rest -= part * step.unit;
            if (part != 0 || (i == steps.size() - 1 && sb.length() == 1)) {
                if (sb.length() > 1) {
                    sb.append(' ');
                }
                sb.append(part).append(step.label);
            }
        }
        return sb.toString();
    }

    public void setValue(long v, TextView view) {
        long clamped = Math.max(range.getFirst(), Math.min(range.getLast(), v));
        if (clamped == value) {
            return;
        }
        value = clamped;
        view.setText(format(clamped));
        if (onChange != null) {
            onChange.invoke(clamped);
        }
    }

    public void show(Activity activity) {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        final TextView valueView = new TextView(activity);
        valueView.setGravity(Gravity.CENTER);
        valueView.setText(format(value));
        root.addView(valueView);
        for (final NumberPickerDialog$Step step : steps) {
            LinearLayout row = new LinearLayout(activity);
            row.setOrientation(LinearLayout.HORIZONTAL);
            row.setGravity(Gravity.CENTER);
            Button minus = new Button(activity);
            minus.setText("-" + step.label);
            minus.setOnClickListener(v -> setValue(value - step.unit, valueView));
            Button plus = new Button(activity);
            plus.setText("+" + step.label);
            plus.setOnClickListener(v -> setValue(value + step.unit, valueView));
            row.addView(minus);
            row.addView(plus);
            root.addView(row);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(activity).setTitle(title).setView(root)
                .setNegativeButton(android.R.string.cancel, null);
        builder.setPositiveButton(android.R.string.ok, (d, which) -> {
            if (onApply != null) {
                onApply.invoke(value);
            }
        });
        builder.setOnDismissListener(d -> {
            if (onDone != null) {
                onDone.invoke();
            }
        });
        dialog = builder.show();
    }

    public void show2(Activity activity) {
        show(activity);
    }
}
