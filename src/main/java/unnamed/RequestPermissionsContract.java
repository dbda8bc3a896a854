/*
 * Turns the result of a multiple-permission request into pairs of permission name and granted
 * flag. parseResult reads the two androidx extras only when the result code is -1
 * (Activity.RESULT_OK) and an intent is present. Otherwise it returns EmptyMaps.b.
 */
package unnamed;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Iterator;

public final class RequestPermissionsContract extends PermissionsResultContract {
    @Override
    public final Object parseResult(Intent intent, int i) {
        if (i == -1 && intent != null) {
            String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
            int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
            if (intArrayExtra != null && stringArrayExtra != null) {
                ArrayList arrayList = new ArrayList(intArrayExtra.length);
                for (int i2 : intArrayExtra) {
                    // A grant code of 0 is PackageManager.PERMISSION_GRANTED; any other code
                    // becomes false.
                    arrayList.add(Boolean.valueOf(i2 == 0));
                }
                Iterable permissions = ArrayUtils.nonNullList(stringArrayExtra);
                Iterator it = permissions.iterator();
                Iterator it2 = arrayList.iterator();
                ArrayList arrayList2 = new ArrayList(Math.min(IterableUtils.sizeOf(permissions, 10), IterableUtils.sizeOf(arrayList, 10)));
                // Zips to the shorter of the two lists, so surplus names or codes are dropped.
                while (it.hasNext() && it2.hasNext()) {
                    arrayList2.add(new Pair3(it.next(), it2.next()));
                }
                return ListUtils.U(arrayList2);
            }
        }
        return EmptyMaps.b;
    }

    public RequestPermissionsContract() {
        super(0);
    }
}
