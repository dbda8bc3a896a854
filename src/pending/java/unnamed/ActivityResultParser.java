package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;

public final class ActivityResultParser extends BigIntegers {
    @Override
    public final Object parseResult(Intent intent, int resultCode) {
        return new ActivityResult(intent, resultCode);
    }

    public ActivityResultParser() {
        super(0);
    }
}
