/*
 * Runs after a connection attempt, on behalf of a sign-in manager. It looks up the manager's API
 * connection by key and reports a failing result to it. On a zero result, it connects the client
 * to its service, or, if the client is already connected, connects it with the manager's client
 * settings and scopes. Nothing happens when no connection is registered for the key.
 */
package unnamed;

import android.util.Log;

import com.google.android.gms.common.ConnectionResult;

public final class ConnectionFailureRunnable implements Runnable {
    public final SignInCallbacks manager;
    public final ConnectionResult result;

    public ConnectionFailureRunnable(SignInCallbacks manager, ConnectionResult result) {
        this.manager = manager;
        this.result = result;
    }

    @Override
    public final void run() {
        SignInCallbacks manager = this.manager;
        BufferUtils client = manager.client;
        ApiConnection connection = (ApiConnection) manager.owner.connections.get(manager.apiKey);
        if (connection != null) {
            ConnectionResult connectionResult = this.result;
            int statusCode = connectionResult.c;
            // The result's c value is read here, and any value but 0 is reported as a failure
            // without touching the client.
            if (statusCode != 0) {
                connection.notifyFailure(connectionResult, null);
                return;
            }
            // The flag is set before any connect attempt.
            manager.signInInProgress = true;
            if (!client.isConnected()) {
                // An unconnected client first connects with its own service request and null
                // settings, then returns.
                try {
                    client.connectToService(null, client.getServiceRequest());
                    return;
                } catch (SecurityException e) {
                    // If the broker refuses, the client is disconnected and the connection is told
                    // of failure with a new ConnectionResult(10).
                    Log.e("GoogleApiManager", "Failed to get service from broker. ", e);
                    client.disconnect("Failed to get service from broker.");
                    connection.notifyFailure(new ConnectionResult(10), null);
                    return;
                }
            }
            if (!manager.signInInProgress) {
                return;
            }
            com.google.android.gms.common.internal.b clientSettings = manager.clientSettings;
            // Without client settings the already-connected client is left as it is.
            if (clientSettings == null) {
                return;
            }
            client.connectToService(clientSettings, manager.scopes);
        }
    }
}
