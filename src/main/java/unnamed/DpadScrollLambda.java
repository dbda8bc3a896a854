/*
 * One Kotlin function object whose behaviour is chosen by mode. Mode 0 turns a selection into one
 * that points at index. Mode 1 passes the first index chapters of a list to a callback. Any other
 * mode forwards a focused item to a row presenter. The target is cast to whatever type the mode
 * expects, so a target that does not match its mode makes invoke throw ClassCastException.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import com.rubensousa.dpadrecyclerview.DpadRecyclerView;

import java.util.Iterator;
import java.util.List;

public final class DpadScrollLambda implements Function1 {
    public final int mode;
    public final int index;
    public final Object target;

    /**
     * Mind the argument order here: the first int is the index and the second is the mode.
     */
    public DpadScrollLambda(int i, int i2, Object obj) {
        this.mode = i2;
        this.index = i;
        this.target = obj;
    }

    /**
     * Always sets mode 2, which falls to the default presenter-focus branch.
     */
    public DpadScrollLambda(RowsPresenter rowsPresenter, int i) {
        this.mode = 2;
        this.target = rowsPresenter;
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DpadSelection helpers2 = (DpadSelection) obj;
                DpadRecyclerView dpadRecyclerView = (DpadRecyclerView) this.target;
                int ignored = DpadRecyclerView.c1;
                // An existing selection keeps its concrete type and is copied with both position
                // fields set to index.
                if (helpers2 instanceof GridSelection) {
                    return GridSelection.copy((GridSelection) helpers2, 0, this.index, this.index, 0, 9);
                }
                if (helpers2 instanceof LinearSelection) {
                    return LinearSelection.copy((LinearSelection) helpers2, 0, this.index, this.index, 9);
                }
                // When there is no recognised selection, a span count of 1 gives a linear
                // selection and any other count gives a grid one; for example, index 5 with one
                // span gives LinearSelection(0, 5, 5).
                return dpadRecyclerView.getSpanCount() == 1 ? new LinearSelection(0, this.index, this.index) : new GridSelection(0, this.index, this.index, 0);
            case 1:
                CallbackTask3 callbackTask3 = (CallbackTask3) this.target;
                // take limits the callback to the leading index entries of the list.
                Iterator iterator = ((Iterable) CollectionUtils.take((Iterable) (List) obj, this.index)).iterator();
                while (iterator.hasNext()) {
                    ChapterNode chapterNode = (ChapterNode) iterator.next();
                    callbackTask3.invoke(chapterNode);
                }
                return Unit.INSTANCE;
            default:
                RowsPresenter.onItemFocused((RowsPresenter) this.target, this.index, obj);
                return Unit.INSTANCE;
        }
    }
}
