/*
 * A field-less options object for a Google Play services API, with one shared DEFAULT instance.
 * hashCode hashes a fixed array, so every instance hashes alike. equals rejects anything that is
 * not a DefaultOptions and otherwise returns the result of Equality.equal on null pairs.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import java.util.Arrays;

public final class DefaultOptions implements com.google.android.gms.common.api.Api.ApiOptions.Optional {
    @RecentlyNonNull
    public static final DefaultOptions DEFAULT = new DefaultOptions(0);

    public DefaultOptions() {
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof DefaultOptions)) {
            return false;
        }
        return Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null) && Equality.equal(null, null);
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{Boolean.FALSE, Boolean.FALSE, null, Boolean.FALSE, Boolean.FALSE, null, null, null, null});
    }

    /**
     * The int argument is ignored; this constructor only serves DEFAULT.
     */
    public DefaultOptions(int i) {
    }
}
