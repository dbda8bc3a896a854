package unnamed;

import android.app.Activity;
import android.widget.TextView;

import studio.daldefen.ottnavigator.R;

/** A dialog that shows a text the server sent (backup codes, account info) under a title. */
public final class ServiceBinder3 extends ThemedDialog {
    public final String title;
    public final String text;
    /** Whether the text can be selected and copied. */
    public final boolean selectable;

    public ServiceBinder3(String title, String text, boolean selectable) {
        super(0);
        this.title = title;
        this.text = text;
        this.selectable = selectable;
    }

    @Override
    public final int getLayoutId() {
        return R.layout.dlg_text_info;
    }

    public final void show(Activity activity) {
        show2(activity);
        ((TextView) this.dialog.findViewById(R.id.title)).setText(this.title);
        TextView textView = this.dialog.findViewById(R.id.info_text);
        textView.setText(this.text);
        textView.setTextIsSelectable(this.selectable);
        this.dialog.findViewById(R.id.btn_close).setOnClickListener(view -> dismissDialog());
    }
}
