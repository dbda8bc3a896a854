/*
 * Mutable holder for an account, scope set, package name and host name, the same four values the
 * AuthClientSettings constructor takes.
 */
package unnamed;

import android.accounts.Account;

import androidx.collection.ArraySet;

import com.google.android.gms.common.api.Scope;

import javax.annotation.Nullable;

public final class AuthClientSettingsBuilder {
    @Nullable
    public Account account;
    public ArraySet<Scope> scopes;
    public String packageName;
    public String hostName;
}
