/*
 * Indexed list of Locale values that also carries a name and a data object.
 */
package unnamed;

import java.util.Locale;

public interface LocaleList2 {
    String getName();

    Object getData();

    Locale get(int i);

    boolean isEmpty();

    int size();
}
