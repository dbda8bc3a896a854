/*
 * Holds a fixed-size list of three authorization error message strings.
 */
package unnamed;

import java.util.Arrays;
import java.util.List;

public final class AuthErrors {
    public static final List<String> ERROR_MESSAGES = Arrays.asList("Authorization failed", "Access denied", "device_id mismatch");
}
