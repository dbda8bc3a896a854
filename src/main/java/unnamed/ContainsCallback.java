/*
 * Sets a SheetItem's check state to whether langTag is in langList, then returns Unit. Both values
 * are captured at construction.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import java.util.ArrayList;

public final class ContainsCallback implements Function1 {
    public final ArrayList<String> $langList;
    public final String $langTag;

    public ContainsCallback(String langTag, ArrayList langList) {
        this.$langList = langList;
        this.$langTag = langTag;
    }

    @Override
    public final Object invoke(Object o) {
        ((SheetItem) o).setCheckState(this.$langList.contains(this.$langTag));
        return Unit.INSTANCE;
    }
}
