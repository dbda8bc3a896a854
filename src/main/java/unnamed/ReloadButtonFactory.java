/*
 * Turns an EpgState into the buttons to show. When the status has ordinal 3, the result is one
 * reload ReportButton; otherwise it is an empty list.
 */
package unnamed;

import kotlin.collections.EmptyList;

import kotlin.jvm.functions.Function1;
import android.content.Context;

import java.util.Collections;
import java.util.List;

import studio.daldefen.ottnavigator.App;
import studio.daldefen.ottnavigator.R;

public final class ReloadButtonFactory implements Function1 {
    public static final ReloadButtonFactory INSTANCE = new ReloadButtonFactory();

    @Override
    public final Object invoke(Object obj) {
        LoadPhase status = ((EpgState) obj).status;
        // The check depends on the declaration order of the LoadPhase constants. Reordering them
        // changes which phase shows the button.
        if (status != null && status.ordinal() == 3) {
            Context context = App.appContext;
            return Collections.singletonList(new ReportButton(context.getString(R.string.load_btn_reload), false,  ActivityCallback3.INSTANCE));
        }
        return EmptyList.INSTANCE;
    }
}
