/*
 * Serializable wrapper around a CastMediaOptions that mirrors a present Optional: equality is by
 * identity of the wrapped options, and toString renders Optional.of(...).
 */
package unnamed;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.io.Serializable;

import javax.annotation.CheckForNull;

public final class OptionalMediaOptions implements Serializable {
    public final CastMediaOptions options;

    public OptionalMediaOptions(CastMediaOptions castMediaOptions) {
        this.options = castMediaOptions;
    }

    @Override
    public final boolean equals(@CheckForNull Object obj) {
        if (!(obj instanceof OptionalMediaOptions)) {
            return false;
        }
        return this.options == ((OptionalMediaOptions) obj).options;
    }

    @Override
    public final int hashCode() {
        // Identical options share a hash, so this stays consistent with the identity-based equals;
        // a null options would throw here.
        return this.options.hashCode() + 1502476572;
    }

    @Override
    public final String toString() {
        String castMediaOptions = this.options.toString();
        int length = castMediaOptions.length();
        // The 13 covers "Optional.of(" (12 chars) plus ")". Options that print as "abc" give a
        // capacity of 16 and exactly "Optional.of(abc)".
        StringBuilder stringBuilder = new StringBuilder(length + 13);
        stringBuilder.append("Optional.of(");
        stringBuilder.append(castMediaOptions);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
