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

// AppSetIdClient implementation
public final class AppSetIdProvider extends st1 implements AppSetIdClient {
public static final sb<c_> API;
public final Context context;
public final ut1 availability;

static {
SubKeyType builder = new SubKeyType();
ClientFactory factory = new ClientFactory();
API = new sb<>("AppSet.API", factory, builder);
}

public AppSetIdProvider(Context context, ut1 availability) {
super(context, API, c.a, Base64Codec.DEFAULT);

this.context = context;
this.availability = availability;
}

@Override
public final Task<AppSetIdInfo> getAppSetIdInfo() {
Context context = this.context;
if (availability.b(212800000, context) == 0) {
Base64Codec builder = TaskApiCalls.builder();
Feature[] features = new Feature[]{ zze.zza };
builder.features = features;
Bits64 lambda = new Bits64(this);
builder.run = lambda;
builder.autoResolve = false;
builder.featureId = 27601;
return c(0, builder.build());
}

return Tasks.forException(new ApiException(new Status(17, null)));
}
}
