package unnamed;

import android.app.Activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The app store the premium offer is bought through. purchaseAction starts the store's purchase
 * flow from an activity; it is null when the device has no store the program can sell through.
 */
public final class StoreClient {
    public Function1<Activity, Unit> purchaseAction;
}
