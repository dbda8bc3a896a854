package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;

public final class TextViewHolder extends RecyclerView.ViewHolder {

    public View.OnClickListener listener;
    public final TextView textView;

    public TextViewHolder(View view) {
        super(view);
        // The item view must itself be a TextView, or this cast fails.
        this.textView = (TextView) view;
    }
}
