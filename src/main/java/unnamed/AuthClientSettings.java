/*
 * Builds an immutable bundle of auth settings from an account, a scope set, a package name and a
 * host name. The constructor also fixes the options map to an empty map and the resolved options
 * to DefaultOptions.DEFAULT. It then derives allScopes from the requested scopes. The settings
 * cannot be changed after construction, apart from the mutable sessionId.
 */
package unnamed;

import android.accounts.Account;

import androidx.annotation.RecentlyNonNull;

import com.google.android.gms.common.api.Scope;


import java.util.Collections;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.annotation.Nullable;

public final class AuthClientSettings {
    public final DefaultOptions resolvedOptions;
    public Integer sessionId;

    @Nullable
    public final Account account;
    public final Set<Scope> allScopes;

    public final Set<Scope> scopes;
    public final Map<com.google.android.gms.common.api.Api<?>, com.google.android.gms.common.api.Api.ApiOptions> optionsByApi;
    public final String hostName;
    public final String packageName;

    public AuthClientSettings(@Nullable Account account, @RecentlyNonNull Set<Scope> scopes, @RecentlyNonNull String packageName, @RecentlyNonNull String hostName) {
        this.account = account;
        // A null scope set becomes the shared empty set; otherwise the field is a read-only view,
        // so later changes to the caller's set still show through it.
        this.scopes = scopes == null ? Collections.emptySet() : Collections.unmodifiableSet(scopes);
        this.optionsByApi = Collections.emptyMap();
        this.packageName = packageName;
        this.hostName = hostName;
        this.resolvedOptions = DefaultOptions.DEFAULT;
        // allScopes starts as a mutable copy of scopes and is wrapped read-only once it is filled.
        HashSet hashSet = new HashSet(this.scopes);
        for (com.google.android.gms.common.api.Api.ApiOptions options : this.optionsByApi.values()) {
            options.getClass();
            hashSet.addAll(null);
        }
        this.allScopes = Collections.unmodifiableSet(hashSet);
    }
}
