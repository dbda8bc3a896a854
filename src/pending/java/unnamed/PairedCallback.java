/*
 * Two untyped values are cast according to the method called: onEvent passes them as a g0 and a
 * List to g0.a with the event and value, and invoke passes a position and items to the item view's
 * onItemsChanged.
 */
package unnamed;

import java.util.List;

// Holds two values for whichever of the two callbacks is used
public final class PairedCallback implements AdsResultCallback, ListenerEvent {

    public final Object first;
    public final Object second;

    public PairedCallback(Object firstObject, Object secondObject) {
        this.first = firstObject;
        this.second = secondObject;
    }

    @Override
    public void onEvent(com.applovin.impl.n2 event, com.applovin.impl.v2 value) {
        com.applovin.impl.g0.a((com.applovin.impl.g0) first, (List) second, event, value);
    }

    @Override
    public void invoke(Object itemView) {
        // A value of the wrong type throws ClassCastException here, so each instance must be built
        // with the pair its callback expects.
        ItemPosition state = (ItemPosition) first;
        ItemArrayWrapper homeItems = (ItemArrayWrapper) second;
        ((AbstractFieldElement) itemView).onItemsChanged(state.position, homeItems);
    }
}
