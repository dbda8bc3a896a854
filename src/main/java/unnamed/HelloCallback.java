package unnamed;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * The answer of an OkHttpRequester call: a response hands its status code and body text to the
 * success listener, a failed call hands its message to the failure listener.
 */
public final class HelloCallback implements Callback {
    public final Function22<? super Integer, ? super String, Unit> onSuccess;
    public final OkHttpRequester requester;
    public final Function1<? super String, Unit> onFailure;

    public HelloCallback(Function22<? super Integer, ? super String, Unit> onSuccess, OkHttpRequester requester, Function1<? super String, Unit> onFailure) {
        this.onSuccess = onSuccess;
        this.requester = requester;
        this.onFailure = onFailure;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.onFailure.invoke(String.valueOf(e.getMessage()));
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        try {
            ResponseBody body = response.body();
            this.onSuccess.invoke(response.code(), body != null ? body.string() : "");
        } finally {
            response.close();
        }
    }
}
