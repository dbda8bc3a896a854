package unnamed;

import com.google.android.gms.common.api.Api;

/**
 * Adds nothing; all behaviour comes from the library's client key, restricted to API clients.
 */
public final class SubKeyType<C extends Api.Client> extends Api.AnyClientKey<C> {
}
