package unnamed;

import kotlin.jvm.functions.Function1;

/**
 * A selection over a list of elements: selectedFilter tells whether an element is selected.
 * SwitchFunctionAlt kind 1 counts the selected elements for the "select all" item (checked, unchecked
 * or partial); kind 6 hands the model to the invert-selection action.
 */
public final class SelectionModel {
    public final Function1 selectedFilter;

    public SelectionModel(Function1 selectedFilter) {
        this.selectedFilter = selectedFilter;
    }
}
