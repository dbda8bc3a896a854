/*
 * Callback with two modes around one shared BooleanHolder. Mode 0 adds a switch item titled from a
 * string resource to a DialogBuilder, wiring both of its callbacks to the holder; any other mode
 * receives a JSONArray and marks the holder true when the array has at least one element.
 */
package unnamed;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import org.json.JSONArray;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class LibraryChecklistAction implements Function1 {
    public final int mode;
    public final BooleanHolder state;

    public LibraryChecklistAction(BooleanHolder booleanHolder, int i) {
        this.mode = i;
        this.state = booleanHolder;
    }

    @Override // unnamed.Function1
    public final Object invoke(Object obj) {
        switch (this.mode) {
            case 0:
                DialogBuilder dialogBuilder = (DialogBuilder) obj;
                Context context = App.appContext;
                String title = (context == null ? null : context).getString(R.string.checklist_also_library);
                boolean checked = this.state.value;
                // The checkbox starts from state.value, and both callbacks share the same holder.
                // The last int tells addItem which arguments keep their defaults.
                DialogBuilder.addItem(dialogBuilder, title, null, new SwitchLambda(
                    11, this.state), false, false, null, null, null, null, null, checked, false, null, null, false, null, null, null, new LibraryActionDispatch(16, this.state), 523258);
                return Unit.INSTANCE;
            default:
                // An empty array leaves the holder unchanged, so this mode can turn it on but
                // never back off.
                if (((JSONArray) obj).length() > 0) {
                    this.state.value = true;
                }
                return Unit.INSTANCE;
        }
    }
}
