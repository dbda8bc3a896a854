package studio.daldefen.ottnavigator.ui.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import unnamed.ChapterNode;
import unnamed.ItemClickListener3;
import unnamed.ItemState;

/**
 * A plain item of a list: shows the title of the bound item; a click hands its catalog node to
 * onItemClick (through ItemClickListener3's last branch).
 */
public class ItemView extends AppCompatTextView {
    public Function1<? super ChapterNode, Unit> onItemClick;
    public ItemState state;

    public ItemView(Context context) {
        super(context);
    }

    public ItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void bind(ItemState item) {
        this.state = item;
        setText(item.title);
        setOnClickListener(new ItemClickListener3(this, item.node, 6));
    }
}
