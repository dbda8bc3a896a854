package com.huawei.hms.account.sdk.entity;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Stand-in for com.huawei.hms.account.sdk.entity.SignInOptions of the Huawei HMS account SDK,
 * which is not served: the scopes of a sign-in, which a caller can add to.
 */
public class SignInOptions {
    private final Set<String> scopes;

    SignInOptions(Set<String> scopes) {
        this.scopes = scopes;
    }

    public Set<String> getScopes() {
        return scopes;
    }

    /** Collects the asked-for items as scopes (names chosen here; the SDK's scope strings are not in this copy). */
    public static class Builder {
        private final Set<String> scopes = new LinkedHashSet<>();

        public Builder requestAccessToken() {
            scopes.add("accessToken");
            return this;
        }

        public Builder requestCountryCode() {
            scopes.add("countryCode");
            return this;
        }

        public Builder requestUid() {
            scopes.add("uid");
            return this;
        }

        public SignInOptions build() {
            return new SignInOptions(scopes);
        }
    }
}
