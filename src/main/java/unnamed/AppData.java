package unnamed;

import androidx.lifecycle.MutableLiveData;

/** Services the settings screens reach; here billing. */
public final class AppData {
    private static final Billing BILLING = new Billing();

    private AppData() {
    }

    public static Billing billing() {
        return BILLING;
    }

    /**
     * Billing stand-in: the store is not reached, so no product is ever offered and the user
     * stays unpaid.
     */
    public static final class Billing {
        public final MutableLiveData<Object> product = new MutableLiveData<>();
    }
}
