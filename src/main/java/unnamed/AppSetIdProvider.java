/*
 * Google Play services client that hands out the app set ID info as a Task. A static API
 * descriptor is built once from a client key and a client builder and passed to the GoogleApi
 * superclass. getAppSetIdInfo then either submits a read call to Play services or returns an
 * already-failed task, depending on an availability check.
 */
package unnamed;

import com.google.android.gms.common.api.ApiException;

import android.content.Context;

import com.google.android.gms.appset.AppSetIdClient;
import com.google.android.gms.appset.AppSetIdInfo;
import com.google.android.gms.appset.zze;
import com.google.android.gms.common.Feature;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.internal.appset.AppSetClientBuilderBridge;

// AppSetIdClient implementation
public final class AppSetIdProvider extends GoogleApi<Api.ApiOptions.NoOptions> implements AppSetIdClient {
/**
 * Shared by every instance and passed to the superclass constructor, so it must exist before any
 * instance is built; the static initializer sets it up.
 */
public static final Api<Api.ApiOptions.NoOptions> API;
public final Context context;
public final GoogleApiAvailabilityLight availability;

static {
Api.ClientKey builder = new Api.ClientKey();
Api.AbstractClientBuilder factory = AppSetClientBuilderBridge.clientBuilder();
API = new Api<>("AppSet.API", factory, builder);
}

public AppSetIdProvider(Context context, GoogleApiAvailabilityLight availability) {
super(context, API, Api.ApiOptions.NO_OPTIONS, GoogleApi.Settings.DEFAULT_SETTINGS);

this.context = context;
this.availability = availability;
}

@Override
public final Task<AppSetIdInfo> getAppSetIdInfo() {
Context context = this.context;
// Only result 0 (success) from the availability check lets the call go to Play services; the
// second argument is the fixed minimum passed to that check. Any other result skips the call.
if (availability.isGooglePlayServicesAvailable(context, 212800000) == 0) {
TaskApiCallSpec builder = new TaskApiCallSpec();
Feature[] features = new Feature[]{ zze.zza };
builder.features = features;
AppSetIdCall lambda = new AppSetIdCall(this);
builder.run = lambda;
// The built call requires the listed feature, runs AppSetIdCall against this client, does not try
// to auto-resolve a missing feature, and carries a fixed feature id.
builder.autoResolve = false;
builder.featureId = 27601;
return doRead(builder.build());
}

// Failure is reported through the returned Task rather than thrown, so callers see an ApiException
// carrying status code 17.
return Tasks.forException(new ApiException(new Status(17, null)));
}
}
