/*
 * Turns a finished activity's result code and returned intent into an ActivityResult object, as
 * its result-parsing contract requires.
 */
package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ActivityResultParser extends ResultParsingContract {
    @Override
    public final Object parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    public ActivityResultParser() {
        super();
    }
}
