/*
 * Unchecked exception that carries the Play services Feature that was unavailable. Its message is
 * "Missing " followed by String.valueOf(feature), so a null feature gives "Missing null".
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.Feature;

public final class MissingFeatureException extends UnsupportedOperationException
{
    public final Feature feature;
    
    public MissingFeatureException(@RecentlyNonNull final Feature feature) {
        this.feature = feature;
    }
    
    @RecentlyNonNull
    @Override
    public final String getMessage() {
        final String value = String.valueOf(this.feature);
        // The capacity is the value length plus 8, the exact length of "Missing ", so the builder
        // never needs to grow.
        final StringBuilder sb = new StringBuilder(value.length() + 8);
        sb.append("Missing ");
        sb.append(value);
        return sb.toString();
    }
}
