/*
 * Builds an Android RemoteAction from an icon, a title, a content description and the
 * PendingIntent it fires, passing the arguments through unchanged.
 */
package unnamed;

import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.drawable.Icon;

public final class RemoteActionFactory {
    public static RemoteAction create(
        Icon icon,
        String title,
        String contentDescription,
        PendingIntent pendingIntent
    ) {
        return new RemoteAction(icon, title, contentDescription, pendingIntent);
    }
}
