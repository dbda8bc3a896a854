package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Base of the copy of the library's "request multiple permissions" contract
 * (RequestPermissionsContract): the request intent as the library builds it, and the library's
 * parseResult(resultCode, intent) handed to the copy's parseResult(intent, resultCode).
 */
public abstract class PermissionsResultContract extends ActivityResultContract<String[], Object> {
    /** kind: the number the merged base of the first commit took; it selects nothing here. */
    public PermissionsResultContract(int kind) {
    }

    @Override
    public Intent createIntent(Context context, String[] permissions) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", permissions);
    }

    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return parseResult(intent, resultCode);
    }

    public abstract Object parseResult(Intent intent, int resultCode);
}
