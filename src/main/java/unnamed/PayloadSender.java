package unnamed;

import kotlin.Unit;

import android.os.Handler;
import android.util.Base64;

import java.util.Collections;

public final class PayloadSender implements Function0 {
    public final TaskHost callback;
    public final Account2 payload;

    public PayloadSender(Account2 payload, TaskHost callback) {
        this.payload = payload;
        this.callback = callback;
    }

    @Override
    public final Object invoke() {
        TaskHost callback = this.callback;
        Account2 account = this.payload;
        String encoded;
        try {
            AccountManager accountManager = AccountManager.INSTANCE;
            String toEncode = AccountManager.serializeAccounts(Collections.singletonList(account));
            // The shared-config cipher is hidden in this copy (Codec.configKey is null), so encrypt
            // gives null and the payload takes the failure path below.
            // Flags 11 combine URL_SAFE, NO_WRAP and NO_PADDING, so the text has no line breaks or
            // trailing '=' padding.
            encoded = Base64.encodeToString(Closeables.encrypt(Codec.configKey, toEncode.getBytes(java.nio.charset.StandardCharsets.UTF_8)), 11);
        } catch (Exception e) {
            Logger5 handlerHolder = Clock.mainHandler;
            // Any failure while building or encoding the payload is reported and sent down the
            // failure path below instead of being thrown.
            Clock.reportError(e, null);
            encoded = null;
        }

        // Payloads that failed to encode or exceed 5120 characters are not sent
        if (encoded != null && encoded.length() <= 5120) {
            // The account name is capped at 256 characters before use as the key.
            String key = Strings.truncate(256, account.name);
            ResultFunction out = new ResultFunction(0, callback);
            Logger5 handlerHolder = Clock.mainHandler;
            Clock.execute(new PayloadUploadTask(key, encoded, out));
        } else {
            Logger5 handlerHolder = Clock.mainHandler;
            long delay = Integer.valueOf(-1).longValue();
            // The failure callback is posted to the handler, so it never runs inside invoke.
            TaskHost.ResultTask failure = new TaskHost.ResultTask(false, callback, null);
            if (delay <= 0L) {
                ((Handler) Clock.mainHandler.getValue()).post(failure);
            } else {
                ((Handler) Clock.mainHandler.getValue()).postDelayed(failure, delay);
            }
        }

        return Unit.INSTANCE;
    }
}
