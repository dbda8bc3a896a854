/*
 * Final Android DataSetObservable subclass that adds no members and keeps the inherited observer
 * registration and notifications.
 */
package unnamed;

import android.database.DataSetObservable;

public final class DataSetNotifier extends DataSetObservable {
}
