/*
 * Receives connection failures for one API key. onConnectionFailed posts a
 * ConnectionFailureRunnable to the owner's handler, and handleSignInFailure looks up the holder
 * registered for the key, checks it is on that handler's thread, logs the failure and passes it to
 * the holder.
 */
package unnamed;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Scope;

import java.util.Set;

public final class SignInCallbacks implements com.google.android.gms.common.api.GoogleApiClient.OnConnectionFailedListener {
    public final ClientOwner owner;
    public final ApiKey<?> apiKey;
    public com.google.android.gms.common.internal.b clientSettings;
    public final ApiClient client;
    public Set<Scope> scopes;
    public boolean signInInProgress;

    public SignInCallbacks(ClientOwner owner, ApiClient client, ApiKey<?> apiKey) {
        this.owner = owner;
        this.clientSettings = null;
        this.scopes = null;
        this.signInInProgress = false;
        this.client = client;
        this.apiKey = apiKey;
    }

    @Override
    public final void onConnectionFailed(ConnectionResult result) {
        this.owner.handler.post(new ConnectionFailureRunnable(this, result));
    }

    public final void handleSignInFailure(ConnectionResult result) {
        ApiKey<?> apiKey = this.apiKey;
        SignInHolder holder = (SignInHolder) this.owner.clients.get(apiKey);
        // When no holder is registered for the key, the failure is dropped without logging.
        if (holder != null) {
            Preconditions.checkHandlerThread(holder.owner.handler);

            ApiClient apiClient = holder.client;
            String name = apiClient.getClass().getName();
            String s = String.valueOf(result);
            int length = name.length();
            int length1 = s.length();
            // The capacity is the two lengths plus 25, which is the total length of the fixed
            // text: "onSignInFailed for " has 19 characters and " with " has 6.
            StringBuilder builder = new StringBuilder(length + 25 + length1);

            apiClient.logMessage(StringBuilderUtils.joinParts(builder,
                    "onSignInFailed for ", name, " with ", s));
            holder.handleFailure(result, null);
        }
    }
}
