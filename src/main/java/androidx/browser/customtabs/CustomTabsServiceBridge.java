package androidx.browser.customtabs;

import android.os.IBinder;
import android.os.IInterface;

import androidx.collection.SimpleArrayMap;

import java.lang.reflect.Field;

/**
 * Door to CustomTabsService's package-private death-recipient map and to a session token's
 * callback binder, which the copied session death recipient (SessionDeathRecipient, from the
 * library's cleanUpSession) uses when a client's binder dies.
 */
public final class CustomTabsServiceBridge {

    private CustomTabsServiceBridge() {
    }

    /**
     * The service that owns a binder stub made by CustomTabsService. The stub is the library's
     * anonymous inner class, so its outer instance is read by reflection from the synthetic
     * field "this$0".
     */
    public static CustomTabsService serviceOf(Object stub) {
        try {
            Field field = stub.getClass().getDeclaredField("this$0");
            field.setAccessible(true);
            return (CustomTabsService) field.get(stub);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("custom tabs stub has no outer service", e);
        }
    }

    /** The service's map from client binder to its death recipient (mDeathRecipientMap). */
    public static SimpleArrayMap<IBinder, IBinder.DeathRecipient> deathRecipients(CustomTabsService service) {
        return service.mDeathRecipientMap;
    }

    /** The session's callback binder interface (mCallbackBinder), or null. */
    public static IInterface callbackOf(CustomTabsSessionToken token) {
        return token.mCallbackBinder;
    }
}
