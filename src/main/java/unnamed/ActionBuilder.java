/*
 * Gathers the parts of a notification action and turns them into a NotificationAction2 through
 * build(). The int constructor makes a resource icon only for a nonzero id and starts with an
 * empty Bundle. Both paths end in the four-argument constructor, which sets remoteInputs to null,
 * so build() passes a null input array on.
 */
package unnamed;

import android.app.PendingIntent;
import android.os.Bundle;

import androidx.core.app.NotificationCompatBridge;
import androidx.core.app.RemoteInput;
import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;

public final class ActionBuilder {
    public boolean allowGeneratedReplies;
    public final Bundle extras;
    public final CharSequence title;
    public final PendingIntent actionIntent;
    public final IconCompat icon;
    public final ArrayList<RemoteInput> remoteInputs;
    public boolean showsUserInterface;

    public ActionBuilder(IconCompat iconCompat, CharSequence charSequence, PendingIntent pendingIntent, Bundle extras) {
        // Both flags start true, and build() passes them into the action it creates.
        this.allowGeneratedReplies = true;
        this.showsUserInterface = true;
        this.icon = iconCompat;
        this.title = NotificationCompatBridge.limitCharSequenceLength(charSequence);
        this.actionIntent = pendingIntent;
        this.extras = extras;
        this.remoteInputs = null;
        this.allowGeneratedReplies = true;
        this.showsUserInterface = true;
    }

    public ActionBuilder(int i, String str, PendingIntent pendingIntent) {
        this((i != 0 ? IconCompat.createWithResource(null, "", i) : null), str, pendingIntent, new Bundle());
    }

    public final NotificationAction2 build() {
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        ArrayList<RemoteInput> arrayList3 = this.remoteInputs;
        // A null list gives no inputs. Each input is null-checked by getClass() before it is
        // added, so a null element throws instead of being copied.
        if (arrayList3 != null) {
            for (RemoteInput input : arrayList3) {
                input.getClass();
                arrayList2.add(input);
            }
        }
        RemoteInput[] inputArr = arrayList.isEmpty() ? null : (RemoteInput[]) arrayList.toArray(new RemoteInput[arrayList.size()]);
        // An empty list becomes null, not a zero-length array.
        RemoteInput[] inputArr2 = arrayList2.isEmpty() ? null : (RemoteInput[]) arrayList2.toArray(new RemoteInput[arrayList2.size()]);
        return new NotificationAction2(this.icon, this.title, this.actionIntent, this.extras, inputArr2, this.allowGeneratedReplies, this.showsUserInterface);
    }
}
