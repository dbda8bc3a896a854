package unnamed;

import okhttp3.OkHttpClient;

/** Makes the HTTP client the cast server fetches its sources with (lazily, once). */
public final class ClientFactory implements kotlin.jvm.functions.Function0<OkHttpClient> {
    public final int kind;

    public ClientFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final OkHttpClient invoke() {
        return new OkHttpClient();
    }
}
