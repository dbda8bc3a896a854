package unnamed;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Hands a stream to another app's player: a view intent for the URL as video, with its title;
 * with chooser set the system app chooser is shown even when a default app is set.
 */
public final class ExternalPlayer {
    public static final class Request {
        public final Context context;
        public final boolean chooser;
        public String url;
        public String title;

        public Request(Context context, boolean chooser) {
            this.context = context;
            this.chooser = chooser;
        }

        public final void setUrl(String url) {
            this.url = url;
        }
    }

    /** False when no app takes the intent. */
    public static boolean launch(Request request, int defaults) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.parse(request.url), "video/*");
        if (request.title != null) {
            intent.putExtra(Intent.EXTRA_TITLE, request.title);
            intent.putExtra("title", request.title);
        }
        Intent target = request.chooser ? Intent.createChooser(intent, request.title) : intent;
        if (!(request.context instanceof Activity)) {
            target.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            request.context.startActivity(target);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }
}
