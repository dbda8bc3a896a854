package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * A column of rows, one per field. A click on a row opens its editor (DispatchTask kind 20); the
 * value chosen there is stored in values and the rows are shown again.
 */
public class FieldEditorFragment extends Fragment {
    public final List<EditableField> fields = new ArrayList<>();
    /** The value entered for each field; a field without one has no entry. */
    public final Map<EditableField, String> values = new LinkedHashMap<>();
    public View container;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        LinearLayout column = new LinearLayout(inflater.getContext());
        column.setOrientation(LinearLayout.VERTICAL);
        this.container = column;
        refresh();
        return column;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.container = null;
    }

    public final Activity hostActivity() {
        return requireActivity();
    }

    /** Builds the rows again from fields and values. */
    public void refresh() {
        if (!(this.container instanceof LinearLayout)) {
            return;
        }
        LinearLayout column = (LinearLayout) this.container;
        column.removeAllViews();
        for (EditableField field : this.fields) {
            Button row = new Button(column.getContext());
            row.setTag(field.tag);
            String value = this.values.get(field);
            if (value != null && field.options != null) {
                Map<String, String> options = field.options.invoke();
                if (options != null && options.containsKey(value)) {
                    value = options.get(value);
                }
            }
            String title = field.title.invoke();
            row.setText(value == null ? title : title + ": " + value);
            row.setOnClickListener(v -> new DispatchTask(this, field, 20).invoke());
            column.addView(row);
        }
    }
}
