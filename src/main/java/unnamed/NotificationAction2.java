/*
 * Holds one notification action. The constructor stores the title, intent, inputs and flags, and
 * replaces a null bundle with an empty one. It also derives the deprecated iconResource from the
 * IconCompat. An icon whose type is unknown (-1) is asked for its platform Icon type on API 23 and
 * later: directly from API 28, and by reflection before that. Only a resolved type of 2 copies the
 * resource id.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompatBridge;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;
import androidx.core.graphics.drawable.IconCompatBridge;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class NotificationAction2 {
    public boolean allowGeneratedReplies = true;
    public final Bundle extras;
    /**
     * Stays 0 unless the icon resolves to type 2.
     */
    @Deprecated
    public int iconResource;
    public final PendingIntent actionIntent;
    public final CharSequence title;
    public IconCompat icon;
    public final boolean showsUserInterface;
    public final RemoteInput[] remoteInputs;

    public NotificationAction2(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle bundle, RemoteInput[] remoteInputArr, boolean allowsUserInterface, boolean isContextual) {
        this.icon = iconCompat;
        if (iconCompat != null) {
            int resolvedType = iconCompat.mType;
            // Below API 23 an unknown type stays -1, so no resource id is taken.
            if (resolvedType == -1) {
                if (Build.VERSION.SDK_INT >= 23) {
                    Object iconObject = IconCompatBridge.obj1(iconCompat);
                    if (Build.VERSION.SDK_INT >= 28) {
                        resolvedType = ((android.graphics.drawable.Icon) iconObject).getType();
                    } else {
                        // older platforms only expose Icon.getType() through reflection
                        try {
                            Method getTypeMethod = iconObject.getClass().getMethod("getType", new Class[0]);
                            resolvedType = (Integer) getTypeMethod.invoke(iconObject, new Object[0]);
                        } catch (IllegalAccessException ex) {
                            // Each reflection failure is logged and leaves the type at -1, so
                            // construction still completes, just without an icon resource.
                            Log.e("IconCompat", "Unable to get icon type " + iconObject, ex);
                            resolvedType = -1;
                        } catch (InvocationTargetException ex) {
                            Log.e("IconCompat", "Unable to get icon type " + iconObject, ex);
                            resolvedType = -1;
                        } catch (NoSuchMethodException ex) {
                            Log.e("IconCompat", "Unable to get icon type " + iconObject, ex);
                            resolvedType = -1;
                        }
                    }
                }
            }
            // 2 is the platform's Icon.TYPE_RESOURCE value.
            if (resolvedType == 2) {
                iconResource = iconCompat.getResId();
            }
        }
        this.title = NotificationCompatBridge.limitCharSequenceLength(charSequence);
        this.actionIntent = pendingIntent;
        this.extras = bundle == null ? new Bundle() : bundle;
        this.remoteInputs = remoteInputArr;
        this.showsUserInterface = allowsUserInterface;
        this.allowGeneratedReplies = isContextual;
    }
}
