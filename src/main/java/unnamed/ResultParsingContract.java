package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

/**
 * Base of the copied activity-result contract ActivityResultParser, which keeps only the
 * parsing of a result into an ActivityResult. The contract's input and the intent it builds
 * from that input are not in this copy.
 */
public abstract class ResultParsingContract extends ActivityResultContract<Object, Object> {
    @Override
    public Intent createIntent(Context context, Object input) {
        throw new IllegalStateException("the intent of this activity-result contract is lost in this copy");
    }
}
