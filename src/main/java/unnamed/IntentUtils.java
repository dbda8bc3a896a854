package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.List;

/** Which installed activities can open a link. */
public final class IntentUtils {
    private IntentUtils() {
    }

    /** The activities that answer a view intent for the URI text. */
    public static List<ResolveInfo> findHandlers(Context context, String uriText) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriText));
        return context.getPackageManager().queryIntentActivities(intent, 0);
    }
}
